/*
 * Builds a PreferencesAirportsUsageRepository from an Android Context and a CrashLogger through
 * the module's preferencesAirportsUsageRepository method. The factory stores its two providers and
 * resolves them in get(). It routes the values through the static provider method, which throws on
 * a null module result.
 */
package com.lorrerio.v2.dagger.modules;

import android.content.Context;

import com.lorrerio.v2.services.crashlogger.CrashLogger;
import com.lorrerio.v2.thirdparties.flights.PreferencesAirportsUsageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsInfrastructureModule_PreferencesAirportsUsageRepositoryFactory implements Factory<PreferencesAirportsUsageRepository> {
  private final AnalyticsInfrastructureModule module;

  private final Provider<Context> context;

  private final Provider<CrashLogger> crashLogger;

  public AnalyticsInfrastructureModule_PreferencesAirportsUsageRepositoryFactory(
      AnalyticsInfrastructureModule module, Provider<Context> context,
      Provider<CrashLogger> crashLogger) {
    this.module = module;
    this.context = context;
    this.crashLogger = crashLogger;
  }

  public static AnalyticsInfrastructureModule_PreferencesAirportsUsageRepositoryFactory create(
      AnalyticsInfrastructureModule module, Provider<Context> context,
      Provider<CrashLogger> crashLogger) {
    return new AnalyticsInfrastructureModule_PreferencesAirportsUsageRepositoryFactory(module, context, crashLogger);
  }

  public static PreferencesAirportsUsageRepository providePreferencesAirportsUsageRepository(
      AnalyticsInfrastructureModule instance, Context context, CrashLogger crashLogger) {
    // As with advertisingIdProvider, the module method lacks the provide prefix that this static
    // method uses.
    return Preconditions.checkNotNullFromProvides(instance.preferencesAirportsUsageRepository(context, crashLogger));
  }

  @Override
  public PreferencesAirportsUsageRepository get() {
    // The context is resolved before the crash logger. Each call goes through the module again,
    // with no caching in this class.
    return providePreferencesAirportsUsageRepository(module, context.get(), crashLogger.get());
  }
}
