/*
 * Hosts the React Native root component. When the launching intent carries a "notification"
 * bundle, selected fields from it become the component's initial properties. The delegate's
 * onCreate builds these props before calling super.onCreate, and getLaunchOptions returns them.
 * Without a notification extra they stay null.
 */
package com.dalnetix.FlemingtonChryslerJeepDodge;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript.
   * This is used to schedule rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "Mobileinstein";
  }

  /**
   * Returns the instance of the {@link ReactActivityDelegate}.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new NotificationActivityDelegate(this, getMainComponentName());
  }

  public static class NotificationActivityDelegate extends ReactActivityDelegate {
    private Bundle mInitialProps = null;
    @Nullable private final Activity mActivity;

    public NotificationActivityDelegate(Activity activity, String mainComponentName) {
      super(activity, mainComponentName);
      mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      // getBundleExtra returns null when the extra is absent, which leaves mInitialProps null.
      Bundle notification = mActivity.getIntent().getBundleExtra("notification");
      if (null != notification) {
        mInitialProps = new Bundle();
        // Missing keys in the notification bundle give null strings here rather than an error.
        mInitialProps.putString("pushId", notification.getString("id"));
        mInitialProps.putString("pushServerId", notification.getString("serverId"));
        mInitialProps.putString("pushAppId", notification.getString("appId"));
        mInitialProps.putString("pushPath", notification.getString("path"));
        mInitialProps.putString("pushMessage", notification.getString("message"));
        // getBoolean yields false when the key is absent.
        mInitialProps.putBoolean("pushUserInteraction", notification.getBoolean("userInteraction"));
      }
      // The props must be filled before this call, since the superclass loads the app here and
      // reads getLaunchOptions.
      super.onCreate(savedInstanceState);
    }

    @Override
    protected Bundle getLaunchOptions() {
      return mInitialProps;
    }
  }
}
