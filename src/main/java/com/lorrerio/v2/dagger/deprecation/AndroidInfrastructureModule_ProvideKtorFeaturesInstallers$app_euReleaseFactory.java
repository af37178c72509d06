/*
 * Dagger factory that supplies a KtorFeatureInstaller by calling the infrastructure module's
 * provider method; create() and the constructor only capture the module, and get() forwards to the
 * static provideInstance.
 */
package com.lorrerio.v2.dagger.deprecation;

import com.lorrerio.v2.infrastructure.clients.ktor.KtorFeatureInstaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidInfrastructureModule_ProvideKtorFeaturesInstallers$app_euReleaseFactory implements Factory<KtorFeatureInstaller> {
    private final AndroidInfrastructureModule module;

    public AndroidInfrastructureModule_ProvideKtorFeaturesInstallers$app_euReleaseFactory(AndroidInfrastructureModule androidInfrastructureModule) {
        this.module = androidInfrastructureModule;
    }

    public static AndroidInfrastructureModule_ProvideKtorFeaturesInstallers$app_euReleaseFactory create(AndroidInfrastructureModule androidInfrastructureModule) {
        return new AndroidInfrastructureModule_ProvideKtorFeaturesInstallers$app_euReleaseFactory(androidInfrastructureModule);
    }

    public static KtorFeatureInstaller provideInstance(AndroidInfrastructureModule androidInfrastructureModule) {
        // Fails with a NullPointerException if the module returns null, so consumers never receive
        // a null installer.
        return Preconditions.checkNotNullFromProvides(androidInfrastructureModule.provideKtorFeaturesInstallers$app_euRelease());
    }

    @Override // javax.inject.Provider
    public KtorFeatureInstaller get() {
        // No caching happens here: each get() calls the module method again.
        return provideInstance(this.module);
    }
}
