/*
 * Provides a FirebaseAnalyticsLog by passing an Android Context to the module's
 * provideFirebaseAnalyticsLog. The static method is the single path into the module, and get()
 * only resolves the context before calling it.
 */
package com.lorrerio.v2.dagger.modules;

import android.content.Context;

import com.lorrerio.v2.services.analytic.firebaseanalytics.FirebaseAnalyticsLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsInfrastructureModule_ProvideFirebaseAnalyticsLog$app_euReleaseFactory implements Factory<FirebaseAnalyticsLog> {
  private final AnalyticsInfrastructureModule module;

  private final Provider<Context> context;

  public AnalyticsInfrastructureModule_ProvideFirebaseAnalyticsLog$app_euReleaseFactory(
      AnalyticsInfrastructureModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static AnalyticsInfrastructureModule_ProvideFirebaseAnalyticsLog$app_euReleaseFactory create(
      AnalyticsInfrastructureModule module, Provider<Context> context) {
    return new AnalyticsInfrastructureModule_ProvideFirebaseAnalyticsLog$app_euReleaseFactory(module, context);
  }

  public static FirebaseAnalyticsLog provideFirebaseAnalyticsLog(
      AnalyticsInfrastructureModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsLog(context));
  }

  @Override
  public FirebaseAnalyticsLog get() {
    // The module is called again on every get(), so this class does not decide whether the same
    // log is reused. A null return fails in checkNotNullFromProvides.
    return provideFirebaseAnalyticsLog(module, context.get());
  }
}
