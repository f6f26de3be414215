/*
 * Routes process lifecycle events to AppOpenManager. Only ON_STOP is handled, by calling
 * onAppBackgrounded, and ON_ANY passes are ignored.
 */
package com.calmetia.fastvpn.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final AppOpenManager appOpenManager;

  AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // When a logger is present, approveCall stops the same method from being called twice for
      // one event. Without a logger the call goes straight through.
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        appOpenManager.onAppBackgrounded();
      }
      return;
    }
  }
}
