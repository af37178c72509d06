/*
 * Builds FlightsAnalytics values by collecting thirteen dependencies and handing them to
 * AnalyticModule.provideFlightsAnalyticLog. The dependencies include several log services, a tags
 * collector, an event bus, application services, an airports-usage repository, schedulers, a crash
 * logger and coroutine dispatchers. The constructor and create only store the providers. get()
 * resolves them all in declaration order and forwards the values to the static
 * provideFlightsAnalyticLog, which calls the module and refuses a null result.
 */
package com.lorrerio.v2.dagger.modules;

import com.lorrerio.application.EskyApplicationServices;
import com.lorrerio.v2.services.analytic.FacebookLog;
import com.lorrerio.v2.services.analytic.TomCatalystLog;
import com.lorrerio.v2.services.analytic.firebaseanalytics.FirebaseAnalyticsLog;
import com.lorrerio.v2.services.analytic.flights.FlightsAnalytics;
import com.lorrerio.v2.services.analytic.ipressoAnalytics.IpressoApi;
import com.lorrerio.v2.services.analytic.tagscollector.TagsCollector;
import com.lorrerio.v2.services.crashlogger.CrashLogger;
import com.lorrerio.v2.services.criteo.CriteoAnalytics;
import com.lorrerio.v2.services.eventbus.GreenBus;
import com.lorrerio.v2.services.kochava.KochavaLog;
import com.lorrerio.v2.thirdparties.flights.PreferencesAirportsUsageRepository;
import com.lorrerio.v2.utils.coroutines.ApplicationDispatchers;
import com.lorrerio.v2.utils.rx.ApplicationSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvideFlightsAnalyticLogFactory implements Factory<FlightsAnalytics> {
  /**
   * The module whose instance method does the actual building. A null module surfaces as a
   * NullPointerException on the first get() rather than at construction.
   */
  private final AnalyticModule module;

  private final Provider<FacebookLog> facebookLog;

  private final Provider<TomCatalystLog> tomCatalystLog;

  private final Provider<KochavaLog> kochavaLog;

  private final Provider<TagsCollector> tagsCollector;

  private final Provider<GreenBus> greenBus;

  private final Provider<IpressoApi> ipressoApi;

  private final Provider<FirebaseAnalyticsLog> firebaseAnalyticsLog;

  private final Provider<EskyApplicationServices> applicationServices;

  private final Provider<PreferencesAirportsUsageRepository> airportsUsageRepository;

  private final Provider<ApplicationSchedulers> schedulers;

  private final Provider<CriteoAnalytics> criteoAnalytics;

  private final Provider<CrashLogger> crashLogger;

  private final Provider<ApplicationDispatchers> dispatchers;

  /**
   * Stores all fourteen arguments as given. No provider is called here, so constructing the
   * factory cannot trigger building any analytics dependency.
   */
  public AnalyticModule_ProvideFlightsAnalyticLogFactory(AnalyticModule module,
      Provider<FacebookLog> facebookLog, Provider<TomCatalystLog> tomCatalystLog,
      Provider<KochavaLog> kochavaLog, Provider<TagsCollector> tagsCollector,
      Provider<GreenBus> greenBus, Provider<IpressoApi> ipressoApi,
      Provider<FirebaseAnalyticsLog> firebaseAnalyticsLog,
      Provider<EskyApplicationServices> applicationServices,
      Provider<PreferencesAirportsUsageRepository> airportsUsageRepository,
      Provider<ApplicationSchedulers> schedulers, Provider<CriteoAnalytics> criteoAnalytics,
      Provider<CrashLogger> crashLogger, Provider<ApplicationDispatchers> dispatchers) {
    this.module = module;
    this.facebookLog = facebookLog;
    this.tomCatalystLog = tomCatalystLog;
    this.kochavaLog = kochavaLog;
    this.tagsCollector = tagsCollector;
    this.greenBus = greenBus;
    this.ipressoApi = ipressoApi;
    this.firebaseAnalyticsLog = firebaseAnalyticsLog;
    this.applicationServices = applicationServices;
    this.airportsUsageRepository = airportsUsageRepository;
    this.schedulers = schedulers;
    this.criteoAnalytics = criteoAnalytics;
    this.crashLogger = crashLogger;
    this.dispatchers = dispatchers;
  }

  public static AnalyticModule_ProvideFlightsAnalyticLogFactory create(AnalyticModule module,
      Provider<FacebookLog> facebookLog, Provider<TomCatalystLog> tomCatalystLog,
      Provider<KochavaLog> kochavaLog, Provider<TagsCollector> tagsCollector,
      Provider<GreenBus> greenBus, Provider<IpressoApi> ipressoApi,
      Provider<FirebaseAnalyticsLog> firebaseAnalyticsLog,
      Provider<EskyApplicationServices> applicationServices,
      Provider<PreferencesAirportsUsageRepository> airportsUsageRepository,
      Provider<ApplicationSchedulers> schedulers, Provider<CriteoAnalytics> criteoAnalytics,
      Provider<CrashLogger> crashLogger, Provider<ApplicationDispatchers> dispatchers) {
    // Argument order matches the constructor. The thirteen Provider parameters all carry distinct
    // types, so a misplaced argument here is a compile error rather than a silent swap.
    return new AnalyticModule_ProvideFlightsAnalyticLogFactory(module, facebookLog, tomCatalystLog, kochavaLog, tagsCollector, greenBus, ipressoApi, firebaseAnalyticsLog, applicationServices, airportsUsageRepository, schedulers, criteoAnalytics, crashLogger, dispatchers);
  }

  /**
   * Takes already resolved values, so a caller holding instances can bypass the providers. The
   * parameters follow the constructor's provider order, and the module receives them in that same
   * order.
   */
  public static FlightsAnalytics provideFlightsAnalyticLog(AnalyticModule instance,
      FacebookLog facebookLog, TomCatalystLog tomCatalystLog, KochavaLog kochavaLog,
      TagsCollector tagsCollector, GreenBus greenBus, IpressoApi ipressoApi,
      FirebaseAnalyticsLog firebaseAnalyticsLog, EskyApplicationServices applicationServices,
      PreferencesAirportsUsageRepository airportsUsageRepository, ApplicationSchedulers schedulers,
      CriteoAnalytics criteoAnalytics, CrashLogger crashLogger, ApplicationDispatchers dispatchers) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // FlightsAnalytics obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFlightsAnalyticLog(facebookLog, tomCatalystLog, kochavaLog, tagsCollector, greenBus, ipressoApi, firebaseAnalyticsLog, applicationServices, airportsUsageRepository, schedulers, criteoAnalytics, crashLogger, dispatchers));
  }

  @Override
  public FlightsAnalytics get() {
    // Resolves all thirteen providers on every call, from facebookLog through dispatchers, before
    // the module runs. If one provider throws, those after it are not called and the module is not
    // reached. Since all thirteen static parameter types differ, swapping two arguments here would
    // not compile.
    return provideFlightsAnalyticLog(module, facebookLog.get(), tomCatalystLog.get(), kochavaLog.get(), tagsCollector.get(), greenBus.get(), ipressoApi.get(), firebaseAnalyticsLog.get(), applicationServices.get(), airportsUsageRepository.get(), schedulers.get(), criteoAnalytics.get(), crashLogger.get(), dispatchers.get());
  }
}
