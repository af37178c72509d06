package com.lorrerio.infrastructure.environment

/** The server environment the app runs against. */
sealed class Environment {
    object Production : Environment()
}
