/*
 * Provides the OkHttpClient built by OkHttpModule.provideBaseOkHttpClient, whose only input is a
 * set of Interceptor objects. Unlike the authorized and unauthorized factories in this package, it
 * takes in no other OkHttpClient.
 */
package com.lorrerio.v2.dagger.deprecation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideBaseOkHttpClient$app_euReleaseFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<Set<Interceptor>> interceptors;

  public OkHttpModule_ProvideBaseOkHttpClient$app_euReleaseFactory(OkHttpModule module,
      Provider<Set<Interceptor>> interceptors) {
    this.module = module;
    this.interceptors = interceptors;
  }

  public static OkHttpModule_ProvideBaseOkHttpClient$app_euReleaseFactory create(OkHttpModule module,
      Provider<Set<Interceptor>> interceptors) {
    return new OkHttpModule_ProvideBaseOkHttpClient$app_euReleaseFactory(module, interceptors);
  }

  public static OkHttpClient provideBaseOkHttpClient(OkHttpModule instance,
      Set<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseOkHttpClient(interceptors));
  }

  @Override
  public OkHttpClient get() {
    // Each call reads the interceptor set afresh and calls the module again. A null return becomes
    // a NullPointerException from checkNotNullFromProvides rather than a null client.
    return provideBaseOkHttpClient(module, interceptors.get());
  }
}
