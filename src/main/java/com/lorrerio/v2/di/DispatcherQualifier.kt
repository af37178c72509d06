package com.lorrerio.v2.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** Koin qualifier of the CoroutineDispatcher that background work runs on. */
fun dispatcherQualifier(): Qualifier = named("dispatcher")
