/*
 * Dagger factory that supplies an OkHttp Interceptor by calling the infrastructure module's
 * logging interceptor method, with no other dependencies.
 */
package com.lorrerio.v2.dagger.deprecation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class AndroidInfrastructureModule_LoggingInterceptor$app_euReleaseFactory implements Factory<Interceptor> {
    private final AndroidInfrastructureModule module;

    public AndroidInfrastructureModule_LoggingInterceptor$app_euReleaseFactory(AndroidInfrastructureModule androidInfrastructureModule) {
        this.module = androidInfrastructureModule;
    }

    public static AndroidInfrastructureModule_LoggingInterceptor$app_euReleaseFactory create(AndroidInfrastructureModule androidInfrastructureModule) {
        return new AndroidInfrastructureModule_LoggingInterceptor$app_euReleaseFactory(androidInfrastructureModule);
    }

    public static Interceptor provideInstance(AndroidInfrastructureModule androidInfrastructureModule) {
        // A null result from the module raises a NullPointerException through
        // checkNotNullFromProvides rather than being injected.
        return Preconditions.checkNotNullFromProvides(androidInfrastructureModule.loggingInterceptor$app_euRelease());
    }

    @Override // javax.inject.Provider
    public Interceptor get() {
        // Invokes the module method on every call; this factory keeps no cached instance.
        return provideInstance(this.module);
    }
}
