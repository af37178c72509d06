/*
 * Provides the OkHttpClient made by OkHttpModule.provideUnauthorizedOkHttpClient from an incoming
 * OkHttpClient and a set of Interceptor objects. Its shape matches the authorized factory beside
 * it and only the module method it calls differs, so a wiring change to one should be checked
 * against the other.
 */
package com.lorrerio.v2.dagger.deprecation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideUnauthorizedOkHttpClient$app_euReleaseFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<OkHttpClient> okHttpClient;

  private final Provider<Set<Interceptor>> interceptors;

  public OkHttpModule_ProvideUnauthorizedOkHttpClient$app_euReleaseFactory(OkHttpModule module,
      Provider<OkHttpClient> okHttpClient, Provider<Set<Interceptor>> interceptors) {
    this.module = module;
    this.okHttpClient = okHttpClient;
    this.interceptors = interceptors;
  }

  public static OkHttpModule_ProvideUnauthorizedOkHttpClient$app_euReleaseFactory create(
      OkHttpModule module, Provider<OkHttpClient> okHttpClient,
      Provider<Set<Interceptor>> interceptors) {
    return new OkHttpModule_ProvideUnauthorizedOkHttpClient$app_euReleaseFactory(module, okHttpClient, interceptors);
  }

  public static OkHttpClient provideUnauthorizedOkHttpClient(OkHttpModule instance,
      OkHttpClient okHttpClient, Set<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnauthorizedOkHttpClient(okHttpClient, interceptors));
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved on every call, the client first and then the interceptor set,
    // because Java evaluates arguments left to right.
    return provideUnauthorizedOkHttpClient(module, okHttpClient.get(), interceptors.get());
  }
}
