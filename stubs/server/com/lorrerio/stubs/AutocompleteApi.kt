/*
 * Stand-in for the autocomplete service's place lookup: a city or airport code becomes its city
 * and country, from the stub data set's airports.
 */
package com.lorrerio.stubs

class AutocompleteApi(server: StubServer) {
    private val airports = StubServer.table("airports.csv")

    init {
        server.route("/places/[^/]+") { exchange ->
            val code = exchange.requestURI.path.substringAfterLast('/')
            val byCity = StubServer.query(exchange)["type"] == "City"
            val airport = airports.firstOrNull { (if (byCity) it["city"] else it["code"]) == code }
            if (airport == null) StubServer.respond(exchange, "application/json", """{"error":"unknown place"}""", 404)
            else StubServer.respond(
                exchange, "application/json",
                """{"cityName":"${airport["cityName"]}","countryName":"${airport["countryName"]}","cityCode":"${airport["city"]}"}""",
            )
        }
    }
}
