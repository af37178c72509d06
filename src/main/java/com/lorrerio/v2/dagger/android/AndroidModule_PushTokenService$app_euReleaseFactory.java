/*
 * Dagger factory that produces a PushTokenService by pulling a PushTokenRepository, CrashLogger
 * and Context from their providers and passing them to the Android module's provider method. get()
 * delegates to the static provideInstance, which callers can also use directly with
 * already-resolved dependencies.
 */
package com.lorrerio.v2.dagger.android;

import android.content.Context;

import com.lorrerio.pushnotification.PushTokenService;
import com.lorrerio.v2.services.crashlogger.CrashLogger;
import com.lorrerio.v2.services.pushnotification.PushTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_PushTokenService$app_euReleaseFactory implements Factory<PushTokenService> {
    private final Provider<Context> contextProvider;
    private final Provider<CrashLogger> crashLoggerProvider;
    private final AndroidModule module;
    private final Provider<PushTokenRepository> pushTokenRepositoryProvider;

    /**
     * Stores the module and providers without resolving them; nothing is fetched until get() is
     * called.
     */
    public AndroidModule_PushTokenService$app_euReleaseFactory(AndroidModule androidModule, Provider<PushTokenRepository> pushTokenRepositoryProvider, Provider<CrashLogger> crashLoggerProvider, Provider<Context> contextProvider) {
        this.module = androidModule;
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
        this.crashLoggerProvider = crashLoggerProvider;
        this.contextProvider = contextProvider;
    }

    public static AndroidModule_PushTokenService$app_euReleaseFactory create(AndroidModule androidModule, Provider<PushTokenRepository> pushTokenRepositoryProvider, Provider<CrashLogger> crashLoggerProvider, Provider<Context> contextProvider) {
        return new AndroidModule_PushTokenService$app_euReleaseFactory(androidModule, pushTokenRepositoryProvider, crashLoggerProvider, contextProvider);
    }

    /**
     * The module method's result goes through checkNotNullFromProvides, which throws a
     * NullPointerException if the module returns null instead of an instance.
     */
    public static PushTokenService provideInstance(AndroidModule androidModule, PushTokenRepository pushTokenRepository, CrashLogger crashLogger, Context context) {
        return Preconditions.checkNotNullFromProvides(androidModule.pushTokenService$app_euRelease(pushTokenRepository, crashLogger, context));
    }

    @Override // javax.inject.Provider
    public PushTokenService get() {
        // Each call asks every provider for a value and calls the module method again; any reuse
        // of instances depends on the providers and the module, not on this factory.
        return provideInstance(this.module, this.pushTokenRepositoryProvider.get(), this.crashLoggerProvider.get(), this.contextProvider.get());
    }
}
