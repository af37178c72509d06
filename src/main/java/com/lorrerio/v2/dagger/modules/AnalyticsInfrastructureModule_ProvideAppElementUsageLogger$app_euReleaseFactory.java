/*
 * Wires an AppElementsUsageLogger from a TagsCollector and a GenericRepository of AppElementsUsage
 * by calling the module's provideAppElementUsageLogger. The repository type is the one produced by
 * AnalyticsInfrastructureModule_ProvideAppElementsUsageRepositoryFactory, so the two factories
 * chain when the graph binds that repository. get() resolves both providers, and the static method
 * checks the module result for null.
 */
package com.lorrerio.v2.dagger.modules;

import com.lorrerio.infrastructure.GenericRepository;
import com.lorrerio.v2.services.analytic.screenlogger.AppElementsUsage;
import com.lorrerio.v2.services.analytic.screenlogger.AppElementsUsageLogger;
import com.lorrerio.v2.services.analytic.tagscollector.TagsCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsInfrastructureModule_ProvideAppElementUsageLogger$app_euReleaseFactory implements Factory<AppElementsUsageLogger> {
  private final AnalyticsInfrastructureModule module;

  private final Provider<TagsCollector> tagsCollector;

  /**
   * Typed on the parameterised GenericRepository<AppElementsUsage>, so the binding it draws from
   * must match that exact type.
   */
  private final Provider<GenericRepository<AppElementsUsage>> repository;

  public AnalyticsInfrastructureModule_ProvideAppElementUsageLogger$app_euReleaseFactory(
      AnalyticsInfrastructureModule module, Provider<TagsCollector> tagsCollector,
      Provider<GenericRepository<AppElementsUsage>> repository) {
    this.module = module;
    this.tagsCollector = tagsCollector;
    this.repository = repository;
  }

  public static AnalyticsInfrastructureModule_ProvideAppElementUsageLogger$app_euReleaseFactory create(
      AnalyticsInfrastructureModule module, Provider<TagsCollector> tagsCollector,
      Provider<GenericRepository<AppElementsUsage>> repository) {
    return new AnalyticsInfrastructureModule_ProvideAppElementUsageLogger$app_euReleaseFactory(module, tagsCollector, repository);
  }

  public static AppElementsUsageLogger provideAppElementUsageLogger(
      AnalyticsInfrastructureModule instance, TagsCollector tagsCollector,
      GenericRepository<AppElementsUsage> repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppElementUsageLogger(tagsCollector, repository));
  }

  @Override
  public AppElementsUsageLogger get() {
    // The tags collector is resolved first and the repository second, both anew on each call.
    return provideAppElementUsageLogger(module, tagsCollector.get(), repository.get());
  }
}
