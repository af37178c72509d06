/*
 * Builds the offer-search request and airline logo URLs on the flights API host, which
 * HostResolver picks from the environment and the application type.
 */
package com.lorrerio.v2.infrastructure.flights_v2.urls

import com.lorrerio.infrastructure.environment.Environment
import com.lorrerio.infrastructure.environment.EnvironmentProvider
import com.lorrerio.v2.flightsv3.data.flightsearchresults.common.HostResolver
import com.lorrerio.v2.infrastructure.ApplicationType
import com.lorrerio.v2.infrastructure.ApplicationTypeProvider
import com.lorrerio.v2.infrastructure.flights_v2.offer.remote.OfferRequestData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom

/** The offer-search request: POST https://<flights API host>/flights/v2/search, the search id as a header, the JSON body. */
fun HttpRequestBuilder.configureRequest(
    environment: Environment,
    searchID: String,
    dto: OfferRequestData,
    applicationTypeProvider: ApplicationTypeProvider,
) {
    // takeFrom replaces the request's scheme, host and path with this address.
    url.takeFrom("https://${hostResolver(environment, applicationTypeProvider).buildHost()}/flights/v2/search")
    header("X-Search-Id", searchID)
    contentType(ContentType.Application.Json)
    // Ktor writes a non-String body only through an installed content converter, so the client
    // needs JSON content negotiation for OfferRequestData.
    setBody(dto)
}

/** The logo of an airline, served by the flights API host. */
fun airlineLogoUrl(airlineCode: String, environment: Environment): String =
    "https://${hostResolver(environment, object : ApplicationTypeProvider { override val type = ApplicationType.LORRERIO }).buildHost()}/flights/v2/airlines/$airlineCode/logo.png"

/**
 * Wraps the given environment in a provider. A new resolver is built on each call, so nothing is
 * cached between requests.
 */
private fun hostResolver(environment: Environment, applicationTypeProvider: ApplicationTypeProvider) =
    HostResolver(object : EnvironmentProvider { override val environment = environment }, applicationTypeProvider)
