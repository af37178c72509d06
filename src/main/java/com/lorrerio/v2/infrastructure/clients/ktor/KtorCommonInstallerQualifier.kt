package com.lorrerio.v2.infrastructure.clients.ktor

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

/**
 * Created once when the file's class loads, so every read returns the same StringQualifier.
 */
val qualifier: StringQualifier = named("KtorCommonInstallerQualifier")
