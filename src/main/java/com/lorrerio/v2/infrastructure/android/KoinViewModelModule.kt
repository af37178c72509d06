/*
 * Binds a single ViewModelCrashLogger as the ViewModelLogger, with its CrashLogger resolved from
 * Koin.
 */
package com.lorrerio.v2.infrastructure.android

import com.lorrerio.v2.mvi.ViewModelLogger
import org.koin.dsl.module

val viewModelModule = module {
    single<ViewModelLogger> { ViewModelCrashLogger(get()) }
}
