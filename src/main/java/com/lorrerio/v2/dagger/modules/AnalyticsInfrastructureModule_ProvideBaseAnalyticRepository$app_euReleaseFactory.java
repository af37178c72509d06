/*
 * Supplies a GenericRepository of BaseAnalyticData built from a SharedPreferences instance by the
 * module's provideBaseAnalyticRepository. get() resolves the preferences provider and forwards it,
 * with the module, to the static method, which rejects a null result.
 */
package com.lorrerio.v2.dagger.modules;

import android.content.SharedPreferences;

import com.lorrerio.infrastructure.GenericRepository;
import com.lorrerio.v2.services.analytic.general.BaseAnalyticData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the AppElementsUsage repository factory, this one takes SharedPreferences rather than a
 * Context. Its output type is the one the HotelsTomCatalystLogV2 factory needs for its repository
 * argument.
 */
public final class AnalyticsInfrastructureModule_ProvideBaseAnalyticRepository$app_euReleaseFactory implements Factory<GenericRepository<BaseAnalyticData>> {
  private final AnalyticsInfrastructureModule module;

  private final Provider<SharedPreferences> sharedPreferences;

  public AnalyticsInfrastructureModule_ProvideBaseAnalyticRepository$app_euReleaseFactory(
      AnalyticsInfrastructureModule module, Provider<SharedPreferences> sharedPreferences) {
    this.module = module;
    this.sharedPreferences = sharedPreferences;
  }

  public static AnalyticsInfrastructureModule_ProvideBaseAnalyticRepository$app_euReleaseFactory create(
      AnalyticsInfrastructureModule module, Provider<SharedPreferences> sharedPreferences) {
    return new AnalyticsInfrastructureModule_ProvideBaseAnalyticRepository$app_euReleaseFactory(module, sharedPreferences);
  }

  public static GenericRepository<BaseAnalyticData> provideBaseAnalyticRepository(
      AnalyticsInfrastructureModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseAnalyticRepository(sharedPreferences));
  }

  @Override
  public GenericRepository<BaseAnalyticData> get() {
    return provideBaseAnalyticRepository(module, sharedPreferences.get());
  }
}
