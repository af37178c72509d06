/*
 * Supplies an AdvertisingIdProvider by passing an Android Context to the module's
 * advertisingIdProvider method. get() resolves the context and calls the static
 * provideAdvertisingIdProvider, which wraps the module result in a null check.
 */
package com.lorrerio.v2.dagger.modules;

import android.content.Context;

import com.lorrerio.v2.advertisement.infrastructure.AdvertisingIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsInfrastructureModule_AdvertisingIdProviderFactory implements Factory<AdvertisingIdProvider> {
  private final AnalyticsInfrastructureModule module;

  private final Provider<Context> context;

  public AnalyticsInfrastructureModule_AdvertisingIdProviderFactory(AnalyticsInfrastructureModule module,
      Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static AdvertisingIdProvider provideAdvertisingIdProvider(
      AnalyticsInfrastructureModule instance, Context context) {
    // The module method is named advertisingIdProvider, without the provide prefix that only this
    // static wrapper carries, so a search for the module side must use the shorter name.
    return Preconditions.checkNotNullFromProvides(instance.advertisingIdProvider(context));
  }

  public static AnalyticsInfrastructureModule_AdvertisingIdProviderFactory create(
      AnalyticsInfrastructureModule module, Provider<Context> context) {
    return new AnalyticsInfrastructureModule_AdvertisingIdProviderFactory(module, context);
  }

  @Override
  public AdvertisingIdProvider get() {
    return provideAdvertisingIdProvider(module, context.get());
  }
}
