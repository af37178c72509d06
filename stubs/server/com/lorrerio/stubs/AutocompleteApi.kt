/*
 * Stand-in for the autocomplete service, from the stub data set's airports:
 * `/places?query=&type=` lists the places whose code, name, city or country starts with the typed
 * text (or whose name contains it); `/places/{code}?type=` gives one place. type=City answers the
 * cities the airports lie in, type=Airport the airports.
 */
package com.lorrerio.stubs

class AutocompleteApi(server: StubServer) {
    private val airports = StubServer.table("airports.csv")

    init {
        server.route("/places") { exchange ->
            val query = StubServer.query(exchange)
            val text = query["query"].orEmpty().trim().lowercase()
            val found = places(query["type"]).filter { place ->
                text.isNotEmpty() && (listOf("code", "name", "cityName", "countryName").any { place[it]!!.lowercase().startsWith(text) } ||
                    text in place["name"]!!.lowercase())
            }
            StubServer.respond(exchange, "application/json", found.joinToString(",", "[", "]") { json(it) })
        }
        server.route("/places/[^/]+") { exchange ->
            val code = exchange.requestURI.path.substringAfterLast('/')
            val place = places(StubServer.query(exchange)["type"]).firstOrNull { it["code"] == code }
            if (place == null) StubServer.respond(exchange, "application/json", """{"error":"unknown place"}""", 404)
            else StubServer.respond(exchange, "application/json", json(place))
        }
    }

    private fun places(type: String?): List<Map<String, String>> =
        if (type == "City") airports.distinctBy { it["city"] }.map { it + mapOf("code" to it["city"]!!, "name" to it["cityName"]!!) }
        else airports

    private fun json(place: Map<String, String>): String =
        """{"code":"${place["code"]}","name":"${place["name"]}","cityName":"${place["cityName"]}","countryName":"${place["countryName"]}","cityCode":"${place["city"]}"}"""
}
