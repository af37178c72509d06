package com.lorrerio.infrastructure.environment

/** The server environment the app talks to. */
sealed class Environment {
    object Production : Environment()
    object Staging : Environment()

    /** Production host names followed by [hostSuffix], e.g. a test server's ":port". */
    data class Custom(private val hostSuffix: String) : Environment() {
        fun getHostSuffix(): String = hostSuffix
    }
}
