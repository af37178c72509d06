/*
 * Static helpers that each put one dependency into a BaseActivity. Each calls the setter Kotlin
 * makes for the matching public lateinit var, so renaming such a property or narrowing its
 * visibility breaks this class. The helpers keep no state, and their order of use is not fixed
 * here.
 */
package com.lorrerio.v2.presentation.base;

import com.lorrerio.v2.presentation.common.UpdateAppPilot;
import com.lorrerio.v2.presentation.common.dialog.DialogsPilot;
import com.lorrerio.v2.presentation.shared.UIContext;
import com.lorrerio.v2.services.eventbus.GreenBus;

/** Dagger members injector of BaseActivity: one static setter a member. */
public final class BaseActivity_MembersInjector {
  /**
   * No instances; only the static methods are meant to be called.
   */
  private BaseActivity_MembersInjector() {
  }

  public static void injectGreenBus(BaseActivity instance, GreenBus greenBus) {
    instance.setGreenBus(greenBus);
  }

  public static void injectUiContext(BaseActivity instance, UIContext uiContext) {
    instance.setUiContext(uiContext);
  }

  public static void injectDialogsPilot(BaseActivity instance, DialogsPilot dialogsPilot) {
    instance.setDialogsPilot(dialogsPilot);
  }

  public static void injectUpdateAppPilot(BaseActivity instance, UpdateAppPilot updateAppPilot) {
    instance.setUpdateAppPilot(updateAppPilot);
  }

  public static void injectControlTower(BaseActivity instance, ControlTower controlTower) {
    instance.setControlTower(controlTower);
  }

  public static void injectBaseActivityService(BaseActivity instance, BaseActivityService baseActivityService) {
    instance.setBaseActivityService(baseActivityService);
  }
}
