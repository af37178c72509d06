/*
 * Dagger factory that obtains an InstallReferrerProvider from AndroidModule, passing it a
 * CrashLogger, a Context and ApplicationDispatchers from injected providers. The constructor and
 * create only store the module and the three providers, and nothing is resolved until get. get
 * reads each provider and forwards the values to the static proxy, which can also be called
 * directly with ready values.
 */
package com.lorrerio.v2.dagger.android;

import android.content.Context;

import com.lorrerio.v2.services.crashlogger.CrashLogger;
import com.lorrerio.v2.services.installreferrer.InstallReferrerProvider;
import com.lorrerio.v2.utils.coroutines.ApplicationDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideInstallReferrerProvider$app_euReleaseFactory implements Factory<InstallReferrerProvider> {
    private final Provider<CrashLogger> crashLoggerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ApplicationDispatchers> dispatchersProvider;

    private final AndroidModule module;

    public AndroidModule_ProvideInstallReferrerProvider$app_euReleaseFactory(AndroidModule module,
        Provider<CrashLogger> crashLoggerProvider, Provider<Context> contextProvider,
        Provider<ApplicationDispatchers> dispatchersProvider) {
        this.module = module;
        this.crashLoggerProvider = crashLoggerProvider;
        this.contextProvider = contextProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public InstallReferrerProvider get() {
        // Java evaluates arguments left to right, so the providers are read in the order crash
        // logger, context, dispatchers, each once per call. The module method also runs again on
        // every call, so sharing one InstallReferrerProvider across callers depends on the
        // binding's scope rather than on this factory.
        return proxyProvideInstallReferrerProvider(module, crashLoggerProvider.get(), contextProvider.get(), dispatchersProvider.get());
    }

    /**
     * Equivalent to the constructor, offered as a static entry point that takes the same
     * arguments.
     */
    public static AndroidModule_ProvideInstallReferrerProvider$app_euReleaseFactory create(
        AndroidModule module, Provider<CrashLogger> crashLoggerProvider,
        Provider<Context> contextProvider, Provider<ApplicationDispatchers> dispatchersProvider) {
        return new AndroidModule_ProvideInstallReferrerProvider$app_euReleaseFactory(module, crashLoggerProvider, contextProvider, dispatchersProvider);
    }

    /**
     * The argument order follows the module method's parameters, so swapping two parameters of the
     * same type there would need the same change here. The module's result goes through
     * Preconditions.checkNotNullFromProvides before being returned.
     */
    public static InstallReferrerProvider proxyProvideInstallReferrerProvider(AndroidModule instance,
        CrashLogger crashLogger, Context context, ApplicationDispatchers dispatchers) {
        return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrerProvider$app_euRelease(crashLogger, context, dispatchers));
    }
}
