/*
 * Registers the middle-step remote data source in Koin and binds MiddleStepRepository to its
 * remote implementation.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.di

import com.lorrerio.v2.flightsv3.data.middlestep.datasources.remote.MiddleStepRemoteDataSource
import com.lorrerio.v2.flightsv3.data.middlestep.repositories.RemoteMiddleStepRepository
import com.lorrerio.v2.flightsv3.domain.middlestep.repositories.MiddleStepRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val flightMiddleStepModule: Module = module {
    // factory builds a new instance on each lookup, and every get() is resolved by type.
    factory { MiddleStepRemoteDataSource(get(), get(), get(), get()) }
    factory<MiddleStepRepository> { RemoteMiddleStepRepository(get(), get(), get(), get()) }
}
