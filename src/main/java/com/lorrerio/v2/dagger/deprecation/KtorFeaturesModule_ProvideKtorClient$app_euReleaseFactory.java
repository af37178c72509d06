/*
 * Supplies Ktor HttpClient instances to a Dagger graph. It holds a KtorFeaturesModule and three
 * providers, and forwards their values to the module's provideKtorClient method. The instance
 * path, get(), pulls a PartnerDataProvider, the set of KtorFeatureInstaller objects and a
 * ChuckerInterceptor from their providers. It then hands them to the static provideKtorClient,
 * which is the one route into the module shared by get() and any caller holding plain values.
 */
package com.lorrerio.v2.dagger.deprecation;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.lorrerio.v2.infrastructure.clients.PartnerDataProvider;
import com.lorrerio.v2.infrastructure.clients.ktor.KtorFeatureInstaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import java.util.Set;

import javax.inject.Provider;

public final class KtorFeaturesModule_ProvideKtorClient$app_euReleaseFactory implements Factory<HttpClient> {
  private final KtorFeaturesModule module;

  private final Provider<PartnerDataProvider> partnerDataProvider;

  /**
   * Yields the whole set of feature installers as one value, which this class neither filters nor
   * reorders before handing it to the module.
   */
  private final Provider<Set<KtorFeatureInstaller>> ktorFeatureInstallers;

  private final Provider<ChuckerInterceptor> chuckerInterceptor;

  public KtorFeaturesModule_ProvideKtorClient$app_euReleaseFactory(KtorFeaturesModule module,
      Provider<PartnerDataProvider> partnerDataProvider,
      Provider<Set<KtorFeatureInstaller>> ktorFeatureInstallers,
      Provider<ChuckerInterceptor> chuckerInterceptor) {
    this.module = module;
    this.partnerDataProvider = partnerDataProvider;
    this.ktorFeatureInstallers = ktorFeatureInstallers;
    this.chuckerInterceptor = chuckerInterceptor;
  }

  /**
   * Only stores the module and the providers and calls none of them, so nothing is built until
   * get() runs.
   */
  public static KtorFeaturesModule_ProvideKtorClient$app_euReleaseFactory create(
      KtorFeaturesModule module, Provider<PartnerDataProvider> partnerDataProvider,
      Provider<Set<KtorFeatureInstaller>> ktorFeatureInstallers,
      Provider<ChuckerInterceptor> chuckerInterceptor) {
    return new KtorFeaturesModule_ProvideKtorClient$app_euReleaseFactory(module, partnerDataProvider, ktorFeatureInstallers, chuckerInterceptor);
  }

  /**
   * Static entry for callers that already hold plain values. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static HttpClient provideKtorClient(KtorFeaturesModule instance,
      PartnerDataProvider partnerDataProvider, Set<KtorFeatureInstaller> ktorFeatureInstallers,
      ChuckerInterceptor chuckerInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideKtorClient(partnerDataProvider, ktorFeatureInstallers, chuckerInterceptor));
  }

  @Override
  public HttpClient get() {
    // Keeps no cached client. Each call resolves all three providers again, left to right, and
    // calls the module again, so any reuse of one HttpClient is not decided in this class.
    return provideKtorClient(module, partnerDataProvider.get(), ktorFeatureInstallers.get(), chuckerInterceptor.get());
  }
}
