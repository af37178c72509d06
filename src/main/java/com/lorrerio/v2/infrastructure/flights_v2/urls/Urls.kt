package com.lorrerio.v2.infrastructure.flights_v2.urls

import com.lorrerio.infrastructure.environment.Environment
import com.lorrerio.v2.infrastructure.ApplicationType
import com.lorrerio.v2.infrastructure.ApplicationTypeProvider
import com.lorrerio.v2.infrastructure.flights_v2.offer.remote.OfferRequestData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.path

/** The offer-search request: POST https://<api host>/flights/v2/search with the search id header and the JSON body. */
fun HttpRequestBuilder.configureRequest(
    environment: Environment,
    searchID: String,
    dto: OfferRequestData,
    applicationTypeProvider: ApplicationTypeProvider,
) {
    url {
        protocol = URLProtocol.HTTPS
        host = apiHost(environment, applicationTypeProvider.type).substringBefore(':')
        apiHost(environment, applicationTypeProvider.type).substringAfter(':', "").toIntOrNull()?.let { port = it }
        path("flights", "v2", "search")
    }
    header("X-Search-Id", searchID)
    contentType(ContentType.Application.Json)
    setBody(dto)
}

/** The logo of an airline, served by the same API host. */
fun airlineLogoUrl(airlineCode: String, environment: Environment): String =
    "https://${apiHost(environment, ApplicationType.ESKY)}/flights/v2/airlines/$airlineCode/logo.png"

private fun apiHost(environment: Environment, type: ApplicationType): String {
    val brand = when (type) {
        ApplicationType.ESKY -> "esky"
        ApplicationType.LORRERIO -> "lorrerio"
    }
    return when (environment) {
        is Environment.Production -> "flightsapi.$brand.com"
        is Environment.Staging -> "flightsapi.$brand.com.staging"
        is Environment.Custom -> "flightsapi.$brand.com${environment.getHostSuffix()}"
    }
}
