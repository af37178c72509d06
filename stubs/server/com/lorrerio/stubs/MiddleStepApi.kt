/*
 * Stand-in for the flight search gateway's middle step and booking URL (the app's flightsv3 offer
 * details and booking form): both are computed from the offer the results of a query returned
 * (its flight block id names the flights and dates) and from the query's class and passengers.
 * The booking form itself is a small page that calls the app's JavaScript bridge.
 */
package com.lorrerio.stubs

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.add

class MiddleStepApi(server: StubServer, private val search: FlightSearchApi) {
    private val airports = StubServer.table("airports.csv").associateBy { it["code"]!! }
    private val airlines = StubServer.table("airlines.csv").associateBy { it["code"]!! }
    private val routes = StubServer.table("routes.csv").associateBy { it["route"]!! }
    private val flights = StubServer.table("flights.csv").associateBy { it["flight"]!! }
    private val prices = StubServer.table("prices.csv")

    init {
        server.route("/gateway/v1/flights/[^/]+/middlestep/.+") { exchange ->
            val parts = exchange.requestURI.path.split('/')
            val answer = search.queries[parts[4]]?.let { middleStep(it, decode(parts[6])) }
            if (answer == null) StubServer.respond(exchange, "application/json", """{"error":"not found"}""", 404)
            else StubServer.respond(exchange, "application/json", answer.toString())
        }
        server.route("/gateway/v1/flights/queries/[^/]+/flightblocks/[^/]+/pricing/url") { exchange ->
            val block = decode(exchange.requestURI.path.split('/')[7])
            val offers = exchange.requestURI.rawQuery.orEmpty().split('&')
                .filter { it.startsWith("legOfferIds=") }.map { decode(it.substringAfter('=')) }
            val host = exchange.requestHeaders.getFirst("Host")
            val url = "https://$host/booking/form/${encode(block)}?offers=${encode(offers.joinToString(","))}"
            StubServer.respond(exchange, "application/json", buildJsonObject { put("href", url) }.toString())
        }
        server.route("/booking/form/.+") { exchange -> StubServer.respond(exchange, "text/html", bookingPage(decode(exchange.requestURI.path.substringAfterLast('/')))) }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8")

    /** The block id is "<flight>-<date>" for every leg, joined by "_". */
    private fun legs(block: String) = block.split('_').map { leg -> flights.getValue(leg.substringBefore('-')) to LocalDate.parse(leg.substringAfter('-')) }

    private fun middleStep(query: JsonObject, block: String): JsonObject {
        val flightClass = query["serviceClass"]!!.jsonPrimitive.content
        val passengers = query["passengers"]!!.jsonObject
        val paying = listOf("adults", "youths", "children").sumOf { passengers[it]!!.jsonPrimitive.int }
        val legs = legs(block)
        val priced = legs.map { (flight, _) -> prices.first { it["flight"] == flight["flight"] && it["class"] == flightClass } }
        val business = flightClass == "Business" || flightClass == "First"
        return buildJsonObject {
            putJsonArray("journey") {
                legs.forEachIndexed { index, (flight, date) ->
                    val route = routes.getValue(flight["route"]!!)
                    val departure = date.atTime(LocalTime.parse(flight["departure"]))
                    val arrival = departure.plusMinutes(flight["duration"]!!.toLong())
                    add(buildJsonObject {
                        putJsonObject("from") { put("city", city(route["from"]!!)) }
                        putJsonObject("to") { put("city", city(route["to"]!!)) }
                        // The stay between the leg before and this one, where the leg before arrived.
                        val previous = legs.getOrNull(index - 1)
                        if (previous != null) putJsonObject("stay") {
                            put("nights", (date.toEpochDay() - previous.second.toEpochDay()).toInt())
                            put("city", city(routes.getValue(previous.first["route"]!!)["to"]!!))
                        } else put("stay", null as String?)
                        put("duration", flight["duration"]!!.toInt())
                        put("transferCount", 0)
                        putJsonArray("segments") {
                            add(buildJsonObject {
                                put("from", end(route["from"]!!, departure.toString()))
                                put("to", end(route["to"]!!, arrival.toString()))
                                putJsonObject("airline") {
                                    put("code", flight["airline"])
                                    put("name", airlines[flight["airline"]]?.get("name"))
                                    put("logoUrl", null as String?)
                                }
                                put("duration", flight["duration"]!!.toInt())
                                put("flightNumber", flight["flight"])
                                putJsonObject("flightProperties") { put("aircraft", null as String?); put("layout", null as String?) }
                                putJsonArray("flightAmenities") {
                                    add(amenity("beverages", if (business) "alcoholic" else "nonAlcoholic"))
                                    if (business) add(amenity("freshFood", "meal"))
                                }
                                put("transfer", null as String?)
                                putJsonArray("stopovers") {}
                                put("providerCode", 1)
                            })
                        }
                    })
                }
            }
            putJsonObject("summary") {
                put("serviceClass", flightClass)
                putJsonArray("flightAmenities") {
                    add(summaryItem("change", if (business) "InPrice" else "Fee"))
                    add(summaryItem("cancellation", if (business) "Fee" else "NotAvailable"))
                }
                putJsonArray("baggages") {
                    add(summaryItem("personal_item", "InPrice", weight = null))
                    add(summaryItem("carry_on_baggage", if (business) "InPrice" else "Fee", weight = if (business) 16 else 8))
                }
            }
            putJsonObject("price") {
                put("amount", priced.sumOf { it["amount"]!!.toDouble() } * paying)
                put("currencyCode", priced.first()["currency"])
                put("transactionFeePerPax", 0.0)
                put("tripType", if (legs.size > 1) "RoundTrip" else "OneWay")
                put("paxCount", paying)
            }
            put("hasFareFamilies", priced.all { it["fareFamilies"] == "true" })
        }
    }

    private fun city(airport: String) = buildJsonObject {
        put("code", airports.getValue(airport)["city"])
        put("name", airports.getValue(airport)["cityName"])
    }

    private fun end(code: String, time: String) = buildJsonObject {
        val airport = airports.getValue(code)
        putJsonObject("airport") { put("code", code); put("name", airport["name"]) }
        put("city", city(code))
        putJsonObject("country") { put("code", airport["country"]); put("name", airport["countryName"]) }
        put("time", time)
        put("isNearbyLocation", false)
    }

    private fun amenity(type: String, variant: String) = buildJsonObject {
        put("type", type)
        put("variant", variant)
        put("iconUrl", "/icons/$type.svg")
    }

    private fun summaryItem(type: String, status: String, weight: Int? = -1) = buildJsonObject {
        put("type", type)
        put("status", status)
        if (weight != -1) put("weight", weight)
        put("iconUrl", "/icons/$type.svg")
    }

    /** The booking form of [block]: an e-mail field and buttons that call the app's bridge; My trip passes the field's e-mail and the booking number. */
    private fun bookingPage(block: String) = """
        <html><body><h1>Booking $block</h1>
        <label>E-mail <input id="email" type="email"></label>
        <button onclick="AndroidBookingWebInterface.openSearchResultsScreen()">Back to results</button>
        <button onclick="AndroidBookingWebInterface.openMyTripScreen(document.getElementById('email').value,'${bookingNumber(block)}')">My trip</button>
        <button onclick="AndroidBookingWebInterface.openHomeScreen()">Home</button>
        </body></html>
    """.trimIndent()

    /** The booking number of [block]: seven base-36 characters from its id, the same for the same offer. */
    private fun bookingNumber(block: String) = (block.hashCode().toLong() and 0xffffffffL).toString(36).uppercase().padStart(7, '0')
}
