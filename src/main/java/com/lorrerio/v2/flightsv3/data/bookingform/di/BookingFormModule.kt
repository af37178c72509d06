/*
 * Registers the booking form data layer with Koin, so that BookingFormRepository resolves to the
 * remote implementation.
 */
package com.lorrerio.v2.flightsv3.data.bookingform.di

import com.lorrerio.v2.flightsv3.data.bookingform.datasources.remote.BookingURLRemoteDataSource
import com.lorrerio.v2.flightsv3.data.bookingform.repositories.RemoteBookingFormRepository
import com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.local.QueryIDLocalDataSource
import com.lorrerio.v2.flightsv3.domain.bookingform.repositories.BookingFormRepository
import org.koin.dsl.module

val bookingFormModule = module {
    // factory builds a new instance on each lookup, and resolution fails at runtime if HttpClient
    // or HostResolver is not in the graph.
    factory { BookingURLRemoteDataSource(get(), get()) }
    factory<BookingFormRepository> { RemoteBookingFormRepository(get<BookingURLRemoteDataSource>(), get<QueryIDLocalDataSource>()) }
}
