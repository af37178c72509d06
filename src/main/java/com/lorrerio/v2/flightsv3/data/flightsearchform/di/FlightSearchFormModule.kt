/*
 * Registers Koin singletons for the flight search form's persistence: a protobuf DataStore for the
 * search criteria, the criteria repository, and repositories for filter notifications and for
 * debug header and fare-family settings. The module is not created at start, so each binding is
 * built only when first requested, and the DataStore file is opened only then. Each binding
 * resolves its dependencies through get(), so a Context must be available in the Koin graph.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchform.di

import android.content.Context

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile

import com.lorrerio.v2.flightsv3.data.config.datasource.DebugFareFamiliesLocalDataStore
import com.lorrerio.v2.flightsv3.data.config.datasource.DebugHeaderLocalDataStore
import com.lorrerio.v2.flightsv3.data.config.repositories.DebugFareFamiliesRepository
import com.lorrerio.v2.flightsv3.data.config.repositories.DebugHeaderRepository
import com.lorrerio.v2.flightsv3.data.config.repositories.HeaderAccessibilityRepository
import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.FlightSearchCriteriaLocalDataSource
import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.serializer.FlightSearchCriteriaDTOSerializer
import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.serializer.flightSearchCriteriaDTODefault
import com.lorrerio.v2.flightsv3.data.flightsearchform.repositories.DefaultFlightSearchCriteriaRepository
import com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.local.FilterNotificationLocalDataSource
import com.lorrerio.v2.flightsv3.data.flightsearchresults.repositories.DefaultFiltersNotificationsRepository
import com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories.FiltersNotificationsRepository
import com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories.FlightSearchCriteriaRepository
import com.lorrerio.v2.flightsv3.domain.middlestep.repositories.FareFamiliesAccessibilityRepository

import org.koin.dsl.module

val flightSearchFormModule = module(createdAtStart = false) {

    single<FlightSearchCriteriaLocalDataSource> {
        FlightSearchCriteriaLocalDataSource(
            dataStore = DataStoreFactory.create(
                serializer = FlightSearchCriteriaDTOSerializer,
                corruptionHandler = ReplaceFileCorruptionHandler(
                    produceNewData = { flightSearchCriteriaDTODefault }
                ),
                produceFile = { get<Context>().dataStoreFile("flight_search_criteria") }
            )
        )
    }

    single<FlightSearchCriteriaRepository> {
        DefaultFlightSearchCriteriaRepository(get())
    }

    single<FiltersNotificationsRepository> {
        DefaultFiltersNotificationsRepository(FilterNotificationLocalDataSource.create(get()))
    }

    single<HeaderAccessibilityRepository> {
        // This module binds the debug implementations to the accessibility interfaces
        // unconditionally.
        DebugHeaderRepository(DebugHeaderLocalDataStore.create(get()))
    }

    single<FareFamiliesAccessibilityRepository> {
        DebugFareFamiliesRepository(DebugFareFamiliesLocalDataStore.create(get()))
    }
}
