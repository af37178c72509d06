package com.lorrerio.v2.infrastructure.android.ktor

import com.lorrerio.v2.infrastructure.clients.ktor.KtorFeatureInstaller

/**
 * The block is empty, so this installer leaves the client configuration unchanged.
 */
fun ktorAndroidFeaturesInstallers(): KtorFeatureInstaller = KtorFeatureInstaller.create {
    // No Android-specific client features are installed.
}
