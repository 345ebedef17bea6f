/*
 * Exposes a React Native bridge method that starts another installed app by package name, using
 * the launch intent from the package manager. If that app has no launch intent, the JavaScript
 * callback is called with no arguments.
 */
package com.dalnetix.FlemingtonChryslerJeepDodge;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AppRunner extends ReactContextBaseJavaModule {
 
    AppRunner(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    public void run(String packageName, Callback cb)
    {
        ReactApplicationContext context = getReactApplicationContext();
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);

        if (launchIntent != null) {
            context.startActivity(launchIntent);//null pointer check in case package name was not found
        } else {
            // The callback runs only on failure. A successful launch never calls it, so JavaScript
            // cannot use it to learn of success.
            cb.invoke();
        }
    }

    @Override
    public String getName() {
        return "AppRunner";
    }
}
