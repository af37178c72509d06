/*
 * Stand-in for the places lookup behind the app's autocomplete pick: a code becomes the airport
 * (or its city) from the stub data set.
 */
package com.lorrerio.stubs

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PlacesApi(server: StubServer) {
    private val airports = StubServer.table("airports.csv")

    init {
        server.route("/gateway/v1/places/[^/]+") { exchange ->
            val code = exchange.requestURI.path.substringAfterLast('/')
            val airport = airports.firstOrNull { it["code"] == code } ?: airports.firstOrNull { it["city"] == code }
            if (airport == null) StubServer.respond(exchange, "application/json", """{"error":"not found"}""", 404)
            else StubServer.respond(exchange, "application/json", buildJsonObject {
                put("code", code)
                put("name", airport["name"])
                put("cityName", airport["cityName"])
                put("countryName", airport["countryName"])
            }.toString())
        }
    }
}
