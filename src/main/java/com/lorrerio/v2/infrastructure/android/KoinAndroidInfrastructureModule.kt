/*
 * Combines this module with the price-format, view-model and shared-preferences modules into a
 * single list, so they can all be loaded together.
 */
package com.lorrerio.v2.infrastructure.android

import com.lorrerio.v2.infrastructure.android.ktor.ktorAndroidFeaturesInstallers
import com.lorrerio.v2.infrastructure.android.ktor.qualifier
import com.lorrerio.v2.infrastructure.clients.ktor.KtorFeatureInstaller
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val androidInfrastructureModule: List<Module> = module {
    // Also bound to the plain KtorFeatureInstaller type, and a new installer is built on every
    // lookup.
    factory<KtorFeatureInstaller>(qualifier) {
        ktorAndroidFeaturesInstallers()
    } bind KtorFeatureInstaller::class

    // Level NONE logs no traffic; the same instance is also exposed as a generic OkHttp
    // Interceptor.
    factory<HttpLoggingInterceptor> {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    } bind Interceptor::class
} + priceFormatsAndroidModule + viewModelModule + sharedPreferencesModule
