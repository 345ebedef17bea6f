/*
 * Runs MainActivity and the AppRunner module under Robolectric. The start helper builds and sets
 * up the activity from an intent, then returns the first child of its content view as the React
 * root view; the first two tests check that view's module name and launch properties. The third
 * test takes AppRunner from the application's package list and registers a fake launcher activity
 * with the shadow package manager.
 */
package com.dalnetix.FlemingtonChryslerJeepDodge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Before
  public void setUp() {
    // Puts SoLoader in test mode so native libraries are not loaded on the JVM before any React
    // class runs.
    SoLoader.setInTestMode();
  }

  private ReactRootView start(Intent intent) {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // Assumes the React root view is the first child of the content frame; any other layout makes
    // this cast fail with a ClassCastException.
    return (ReactRootView) content.getChildAt(0);
  }

  @Test
  public void launcherStartHasNoLaunchProps() {
    ReactRootView root = start(new Intent(Intent.ACTION_MAIN));
    assertEquals("Mobileinstein", ReflectionHelpers.callInstanceMethod(root, "getJSModuleName"));
    // A plain launcher intent carries no notification extra, so the root view gets no app
    // properties at all.
    assertNull(root.getAppProperties());
  }

  @Test
  public void notificationExtraBecomesPushProps() {
    Bundle notification = new Bundle();
    notification.putString("id", "7");
    notification.putBoolean("userInteraction", true);
    Bundle props = start(new Intent().putExtra("notification", notification)).getAppProperties();
    assertEquals("7", props.getString("pushId"));
    assertTrue(props.getBoolean("pushUserInteraction"));
    // Only id and userInteraction were given, so pushPath stays absent; the notification keys
    // reappear under push-prefixed names.
    assertNull(props.getString("pushPath"));
  }

  @Test
  public void appRunnerStartsInstalledAppOrCallsBack() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // getPackages is protected, hence the reflective call.
    List<ReactPackage> packages = ReflectionHelpers.callInstanceMethod(app.getReactNativeHost(), "getPackages");
    AppRunner runner =
        (AppRunner) packages.get(1).createNativeModules(new ReactApplicationContext(app)).get(0);
    assertEquals("AppRunner", runner.getName());
    ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Main");
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    pm.addActivityIfNotPresent(maps);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    pm.addIntentFilterForActivity(maps, filter);
    // A one-element array lets the lambda count calls, since captured locals must be effectively
    // final.
    int[] calls = {0};
    Callback callback = args -> calls[0]++;
    runner.run("com.example.maps", callback);
    assertEquals(maps, shadowOf(app).getNextStartedActivity().getComponent());
    runner.run("com.example.absent", callback);
    assertNull(shadowOf(app).getNextStartedActivity());
    // The installed package starts its launcher activity without a callback, while the missing one
    // starts nothing and calls back once, so the count is exactly 1.
    assertEquals(1, calls[0]);
  }
}
