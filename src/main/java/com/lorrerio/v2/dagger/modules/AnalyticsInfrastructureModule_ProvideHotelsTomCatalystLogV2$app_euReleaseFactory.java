/*
 * Builds a HotelsTomCatalystLogV2 through the module's provideHotelsTomCatalystLogV2 from a
 * TomCatalystService, a GenericRepository of BaseAnalyticData and a TomCatalystSessionService. The
 * repository argument has the type produced by
 * AnalyticsInfrastructureModule_ProvideBaseAnalyticRepository$app_euReleaseFactory, so that
 * factory can feed this one. Construction and create only store providers, and all work happens in
 * get().
 */
package com.lorrerio.v2.dagger.modules;

import com.lorrerio.infrastructure.GenericRepository;
import com.lorrerio.v2.services.analytic.general.BaseAnalyticData;
import com.lorrerio.v2.services.analytic.hotels.v2.HotelsTomCatalystLogV2;
import com.lorrerio.v2.services.tomCatalyst.TomCatalystService;
import com.lorrerio.v2.services.tomCatalyst.TomCatalystSessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsInfrastructureModule_ProvideHotelsTomCatalystLogV2$app_euReleaseFactory implements Factory<HotelsTomCatalystLogV2> {
  private final AnalyticsInfrastructureModule module;

  private final Provider<TomCatalystService> tomCatalystService;

  /**
   * Parameterised on BaseAnalyticData, so a binding for a GenericRepository of another element
   * type will not satisfy it.
   */
  private final Provider<GenericRepository<BaseAnalyticData>> repository;

  private final Provider<TomCatalystSessionService> sessionService;

  public AnalyticsInfrastructureModule_ProvideHotelsTomCatalystLogV2$app_euReleaseFactory(
      AnalyticsInfrastructureModule module, Provider<TomCatalystService> tomCatalystService,
      Provider<GenericRepository<BaseAnalyticData>> repository,
      Provider<TomCatalystSessionService> sessionService) {
    this.module = module;
    this.tomCatalystService = tomCatalystService;
    this.repository = repository;
    this.sessionService = sessionService;
  }

  /**
   * Takes the same argument order as the constructor, and no provider is touched until get().
   */
  public static AnalyticsInfrastructureModule_ProvideHotelsTomCatalystLogV2$app_euReleaseFactory create(
      AnalyticsInfrastructureModule module, Provider<TomCatalystService> tomCatalystService,
      Provider<GenericRepository<BaseAnalyticData>> repository,
      Provider<TomCatalystSessionService> sessionService) {
    return new AnalyticsInfrastructureModule_ProvideHotelsTomCatalystLogV2$app_euReleaseFactory(module, tomCatalystService, repository, sessionService);
  }

  /**
   * Serves callers that already hold the values. The three arguments reach the module in the order
   * received, and a null module instance throws NullPointerException on the call.
   */
  public static HotelsTomCatalystLogV2 provideHotelsTomCatalystLogV2(
      AnalyticsInfrastructureModule instance, TomCatalystService tomCatalystService,
      GenericRepository<BaseAnalyticData> repository, TomCatalystSessionService sessionService) {
    return Preconditions.checkNotNullFromProvides(instance.provideHotelsTomCatalystLogV2(tomCatalystService, repository, sessionService));
  }

  @Override
  public HotelsTomCatalystLogV2 get() {
    // Resolves the three providers left to right on every call. A failure in any of them is thrown
    // before the module is reached, and the module's result passes through Preconditions.checkNotNullFromProvides.
    return provideHotelsTomCatalystLogV2(module, tomCatalystService.get(), repository.get(), sessionService.get());
  }
}
