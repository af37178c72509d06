/*
 * Provides a GenericRepository of AppElementsUsage that the module builds from an Android Context.
 * It holds only the module and a context provider. get() resolves the context and calls the static
 * provideAppElementsUsageRepository, which rejects a null repository with
 * checkNotNullFromProvides.
 */
package com.lorrerio.v2.dagger.modules;

import android.content.Context;

import com.lorrerio.infrastructure.GenericRepository;
import com.lorrerio.v2.services.analytic.screenlogger.AppElementsUsage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The bound type is the parameterised GenericRepository<AppElementsUsage>, exactly the type the
 * app-element usage logger factory in this package asks for.
 */
public final class AnalyticsInfrastructureModule_ProvideAppElementsUsageRepositoryFactory implements Factory<GenericRepository<AppElementsUsage>> {
  private final AnalyticsInfrastructureModule module;

  private final Provider<Context> context;

  public AnalyticsInfrastructureModule_ProvideAppElementsUsageRepositoryFactory(
      AnalyticsInfrastructureModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static AnalyticsInfrastructureModule_ProvideAppElementsUsageRepositoryFactory create(
      AnalyticsInfrastructureModule module, Provider<Context> context) {
    return new AnalyticsInfrastructureModule_ProvideAppElementsUsageRepositoryFactory(module, context);
  }

  public static GenericRepository<AppElementsUsage> provideAppElementsUsageRepository(
      AnalyticsInfrastructureModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppElementsUsageRepository(context));
  }

  @Override
  public GenericRepository<AppElementsUsage> get() {
    // No repository is kept here, so every call asks the module again.
    return provideAppElementsUsageRepository(module, context.get());
  }
}
