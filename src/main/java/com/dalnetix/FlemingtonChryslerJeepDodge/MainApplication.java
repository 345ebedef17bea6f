/*
 * Supplies the React Native host for the app process. It builds one host with developer support
 * off. Its package list pairs the core package with an inline package that exposes a single
 * AppRunner native module and no view managers.
 */
package com.dalnetix.FlemingtonChryslerJeepDodge;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // False turns off React Native developer support for this host.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // The AppRunner package must stay second in this list, because MainActivityTest fetches it
      // by index 1.
      return Arrays.asList(
          new MainReactPackage(),
          new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
              return Collections.singletonList(new AppRunner(reactContext));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
              return Collections.emptyList();
            }
          });
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
