/*
 * Stand-in for the older offer search (the app's flights_v2 remote offer provider):
 * POST /flights/v2/search with the legs, passengers, class and page of a search answers one page
 * of offers, each a combination of one flight on every leg on its date, priced for every paying
 * passenger (infants fly free) with each airline's transaction fee. A leg's place is an airport or a
 * city, whose every airport serves it. Everything is computed from the stub data set.
 */
package com.lorrerio.stubs

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class OfferSearchApi(server: StubServer) {
    private val airports = StubServer.table("airports.csv").associateBy { it["code"]!! }
    private val airlines = StubServer.table("airlines.csv").associateBy { it["code"]!! }
    private val routes = StubServer.table("routes.csv")
    private val flights = StubServer.table("flights.csv")
    private val prices = StubServer.table("prices.csv")

    init {
        server.route("/flights/v2/search") { exchange ->
            val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            StubServer.respond(exchange, "application/json", search(request).toString())
        }
    }

    private data class Option(val flight: Map<String, String>, val from: String, val to: String, val date: LocalDate, val amount: Double, val currency: String)

    private fun search(request: JsonObject): JsonObject {
        // Class codes of the request: 1 economy, 2 first, 3 business, 4 premium economy.
        val classCode = request["tripType"]!!.jsonPrimitive.content
        val flightClass = mapOf("1" to "Economy", "2" to "First", "3" to "Business", "4" to "PremiumEconomy")[classCode]
        val paying = request["passengers"]!!.jsonArray.map { it.jsonObject }
            .filter { it["type"]!!.jsonPrimitive.content != "4" }.sumOf { it["count"]!!.jsonPrimitive.int }
        val page = request["page"]?.jsonPrimitive?.int ?: 1
        val legs = request["legs"]!!.jsonArray.map { leg ->
            val from = leg.jsonObject["departure"]!!.jsonPrimitive.content
            val to = leg.jsonObject["arrival"]!!.jsonPrimitive.content
            val millis = leg.jsonObject["departDate"]!!.jsonPrimitive.content.substringAfter('(').substringBefore(')').toLong()
            val date = java.time.Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
            routes.filter { at(it["from"]!!, from) && at(it["to"]!!, to) }.flatMap { route ->
                flights.filter { it["route"] == route["route"] }.mapNotNull { flight ->
                    prices.firstOrNull { it["flight"] == flight["flight"] && it["class"] == flightClass }
                        ?.let { Option(flight, route["from"]!!, route["to"]!!, date, it["amount"]!!.toDouble(), it["currency"]!!) }
                }
            }
        }
        val combinations = legs.fold(listOf(emptyList<Option>())) { acc, options -> acc.flatMap { c -> options.map { c + it } } }
            .filter { it.size == legs.size && legs.isNotEmpty() }
        val pageItems = combinations.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        val hasNextPage = combinations.size > page * PAGE_SIZE
        val used = combinations.flatten()
        return buildJsonObject {
            put("hasNextPage", hasNextPage)
            if (hasNextPage) put("nextPageToken", "page-${page + 1}")
            putJsonArray("items") { pageItems.forEach { add(item(it, paying, classCode)) } }
            putJsonObject("dictionary") {
                putJsonArray("airlines") { used.map { it.flight["airline"]!! }.distinct().forEach { code -> addJsonObject { put("code", code); put("name", airlines[code]!!["name"]) } } }
                putJsonArray("departureAirports") { used.map { it.from }.distinct().forEach { add(airport(it)) } }
                putJsonArray("arrivalAirports") { used.map { it.to }.distinct().forEach { add(airport(it)) } }
                putJsonArray("stopoverAirports") {}
                val codes = used.flatMap { listOf(it.from, it.to) }.distinct().map { airports[it]!! }
                putJsonArray("cities") { codes.distinctBy { it["city"] }.forEach { a -> addJsonObject { put("code", a["city"]); put("name", a["cityName"]); put("countryCode", a["country"]) } } }
                putJsonArray("countries") { codes.distinctBy { it["country"] }.forEach { a -> addJsonObject { put("code", a["country"]); put("name", a["countryName"]) } } }
                putJsonArray("airportCountryCodes") { codes.forEach { a -> addJsonObject { put("airportCode", a["code"]); put("countryCode", a["country"]) } } }
            }
            put("sessionId", request["referringCapability"]!!.jsonPrimitive.content)
            put("searchKey", request["config"]!!.jsonObject["requestId"]!!.jsonPrimitive.content)
            put("isPricePerPax", false)
            put("priceType", 0)
        }
    }

    private fun item(options: List<Option>, paying: Int, classCode: String): JsonObject = buildJsonObject {
        // Each flight's airline adds its fee (airlines.csv) for every paying passenger.
        val fee = options.sumOf { airlines[it.flight["airline"]]!!["fee"]!!.toDouble() }
        val perAdult = options.sumOf { it.amount } + fee
        put("amount", perAdult * paying)
        put("amountPerAdult", perAdult)
        put("transactionFeeAmount", fee * paying)
        put("currency", options.first().currency)
        put("offerId", options.joinToString("-") { "${it.flight["flight"]}_${it.date}" })
        put("offerKey", options.joinToString("-") { it.flight["flight"]!! })
        put("providerCode", 1)
        putJsonArray("legGroups") {
            options.forEach { option ->
                val departure = option.date.atTime(LocalTime.parse(option.flight["departure"]))
                val minutes = option.flight["duration"]!!.toLong()
                addJsonObject {
                    put("isDepartureFromNearAirport", false)
                    put("isArrivalOnNearAirport", false)
                    putJsonArray("legs") {
                        addJsonObject {
                            put("id", "${option.flight["flight"]}_${option.date}")
                            put("duration", "PT${minutes}M")
                            put("locator", option.flight["flight"])
                            putJsonArray("segments") {
                                addJsonObject {
                                    put("flightNumber", option.flight["flight"])
                                    put("operatingCarrierCode", option.flight["airline"])
                                    put("airlineCode", option.flight["airline"])
                                    put("departureAirportCode", option.from)
                                    put("departureCityCode", airports[option.from]!!["city"])
                                    put("departureDateTime", date(departure.toEpochSecond(ZoneOffset.UTC)))
                                    put("arrivalAirportCode", option.to)
                                    put("arrivalCityCode", airports[option.to]!!["city"])
                                    put("arrivalDateTime", date(departure.plusMinutes(minutes).toEpochSecond(ZoneOffset.UTC)))
                                    put("aircraft", "")
                                    put("duration", "PT${minutes}M")
                                    put("stopovers", JsonArray(emptyList()))
                                    put("tripClassCode", classCode.toInt())
                                    put("bookingClass", if (classCode == "3") "C" else "Y")
                                    put("facilities", JsonArray(emptyList()))
                                    put("attributes", JsonArray(emptyList()))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Whether an airport is the place a leg names: that airport or its city. */
    private fun at(airport: String, place: String) = airport == place || airports[airport]!!["city"] == place

    private fun airport(code: String) = buildJsonObject {
        val airport = airports[code]!!
        put("code", code); put("name", airport["name"]); put("cityCode", airport["city"]); put("type", "Airport")
    }

    private fun date(epochSecond: Long) = "/Date(${epochSecond * 1000})/"

    private companion object {
        const val PAGE_SIZE = 4
    }
}
