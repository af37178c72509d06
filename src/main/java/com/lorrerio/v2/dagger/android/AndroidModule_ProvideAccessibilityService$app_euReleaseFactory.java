/*
 * Dagger factory that produces an AccessibilityApi by asking AndroidModule for one, passing it a
 * CrashLogger and a Context from injected providers. The constructor and create only store the
 * module and providers, and nothing is resolved until get. get reads both providers and forwards
 * the values to the static proxy, which can also be called directly with ready values.
 */
package com.lorrerio.v2.dagger.android;

import android.content.Context;

import com.lorrerio.service.accessibility.AccessibilityApi;
import com.lorrerio.v2.services.crashlogger.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAccessibilityService$app_euReleaseFactory implements Factory<AccessibilityApi> {
    private final Provider<CrashLogger> crashLoggerProvider;

    private final Provider<Context> contextProvider;

    private final AndroidModule module;

    public AndroidModule_ProvideAccessibilityService$app_euReleaseFactory(AndroidModule module,
        Provider<CrashLogger> crashLoggerProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.crashLoggerProvider = crashLoggerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AccessibilityApi get() {
        // Each call invokes both providers and the module method again. Whether callers share one
        // AccessibilityApi therefore depends on how the binding is scoped, not on this class.
        return proxyProvideAccessibilityService(module, crashLoggerProvider.get(), contextProvider.get());
    }

    public static AndroidModule_ProvideAccessibilityService$app_euReleaseFactory create(
        AndroidModule module, Provider<CrashLogger> crashLoggerProvider,
        Provider<Context> contextProvider) {
        return new AndroidModule_ProvideAccessibilityService$app_euReleaseFactory(module, crashLoggerProvider, contextProvider);
    }

    /**
     * The argument order follows the module method's parameters. The module's result goes through
     * Preconditions.checkNotNullFromProvides before being returned.
     */
    public static AccessibilityApi proxyProvideAccessibilityService(AndroidModule instance,
        CrashLogger crashLogger, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccessibilityService$app_euRelease(crashLogger, context));
    }
}
