package com.lorrerio.v2.infrastructure.clients.ktor

import io.ktor.client.HttpClientConfig

/** One block of HttpClient configuration (plugins, defaults), applied when the client is built. */
fun interface KtorFeatureInstaller {
    fun install(config: HttpClientConfig<*>)

    companion object {
        fun create(block: HttpClientConfig<*>.() -> Unit): KtorFeatureInstaller = KtorFeatureInstaller { it.block() }
    }
}
