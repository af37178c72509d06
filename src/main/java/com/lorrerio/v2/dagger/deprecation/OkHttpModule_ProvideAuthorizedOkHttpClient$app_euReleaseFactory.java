/*
 * Produces the OkHttpClient that OkHttpModule.provideAuthorizedOkHttpClient builds from another
 * OkHttpClient and a set of Interceptor objects. get() resolves both providers and passes them,
 * with the stored module, to the static method, which rejects a null module result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.lorrerio.v2.dagger.deprecation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideAuthorizedOkHttpClient$app_euReleaseFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  /**
   * Supplies an existing client that the module takes as input. It is resolved before the
   * interceptor set on every call.
   */
  private final Provider<OkHttpClient> okHttpClient;

  private final Provider<Set<Interceptor>> interceptors;

  public OkHttpModule_ProvideAuthorizedOkHttpClient$app_euReleaseFactory(OkHttpModule module,
      Provider<OkHttpClient> okHttpClient, Provider<Set<Interceptor>> interceptors) {
    this.module = module;
    this.okHttpClient = okHttpClient;
    this.interceptors = interceptors;
  }

  public static OkHttpModule_ProvideAuthorizedOkHttpClient$app_euReleaseFactory create(
      OkHttpModule module, Provider<OkHttpClient> okHttpClient,
      Provider<Set<Interceptor>> interceptors) {
    return new OkHttpModule_ProvideAuthorizedOkHttpClient$app_euReleaseFactory(module, okHttpClient, interceptors);
  }

  public static OkHttpClient provideAuthorizedOkHttpClient(OkHttpModule instance,
      OkHttpClient okHttpClient, Set<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizedOkHttpClient(okHttpClient, interceptors));
  }

  @Override
  public OkHttpClient get() {
    return provideAuthorizedOkHttpClient(module, okHttpClient.get(), interceptors.get());
  }
}
