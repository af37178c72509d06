/*
 * Stand-in for the autocomplete service: `GET /autocomplete/places?query=&type=` lists the places
 * whose code, name, city or country starts with (or whose name contains) the typed text, and
 * `GET /autocomplete/places/{code}?type=` gives one place; both computed from airports.csv.
 * type=Airport answers airports, type=City the cities the airports lie in.
 */
package com.lorrerio.stubs

import com.sun.net.httpserver.HttpExchange

object AutocompleteRoutes {
    fun handle(exchange: HttpExchange) {
        val query = StubServer.query(exchange)
        val type = query["type"] ?: "Airport"
        val places = places(type)
        val code = exchange.requestURI.path.removePrefix("/autocomplete/places").trim('/')
        if (code.isEmpty()) {
            val text = query["query"].orEmpty().trim().lowercase()
            val found = places.filter { place ->
                text.isNotEmpty() && (listOf("code", "name", "cityName", "countryName").any { place[it]!!.lowercase().startsWith(text) } ||
                    text in place["name"]!!.lowercase())
            }
            StubServer.respond(exchange, "application/json", found.joinToString(",", "[", "]") { json(it, type) })
        } else {
            val place = places.firstOrNull { it["code"].equals(code, ignoreCase = true) }
            if (place == null) StubServer.respond(exchange, "application/json", "{}", 404)
            else StubServer.respond(exchange, "application/json", json(place, type))
        }
    }

    private fun places(type: String): List<Map<String, String>> {
        val airports = StubServer.table("airports.csv")
        return if (type == "City") airports.distinctBy { it["city"] }.map { it + mapOf("code" to it["city"]!!, "name" to it["cityName"]!!) }
        else airports
    }

    private fun json(place: Map<String, String>, type: String): String =
        """{"code":"${place["code"]}","type":"$type",""" +
            """"name":"${place["name"]}","cityName":"${place["cityName"]}","countryName":"${place["countryName"]}","localizedName":"${place["code"]}"}"""
}
