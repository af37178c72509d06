/*
 * Stand-in for the flight search gateway (the app's flightsv3 results): a search query is run
 * from the request's legs, passengers and class, then its results are paged, filtered and sorted.
 * Every answer is computed from the stub data set (airports, airlines, routes, flights, prices).
 */
package com.lorrerio.stubs

import com.sun.net.httpserver.HttpExchange
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Serves the two flight search routes from CSV tables loaded once at construction. A client first
 * posts to query/run and gets a queryId; it then posts the paging, filter and sorting request to
 * that query's results route, which rebuilds every offer from the stored query.
 */
class FlightSearchApi(server: StubServer) {
    /**
     * Each run request body, keyed by the queryId that runQuery hands out; results looks the query
     * up here and nothing removes entries.
     */
    internal val queries = ConcurrentHashMap<String, JsonObject>()
    /**
     * The airports are keyed by code, for the leg ends and the dictionaries; an airport row
     * without a code fails with a null assertion here.
     */
    private val airports = StubServer.table("airports.csv").associateBy { it["code"]!! }
    private val airlines = StubServer.table("airlines.csv").associateBy { it["code"]!! }
    /**
     * The routes map an origin and destination pair to a route id, which flights.csv rows refer
     * to; prices.csv is matched by flight and class.
     */
    private val routes = StubServer.table("routes.csv")
    private val flights = StubServer.table("flights.csv")
    private val prices = StubServer.table("prices.csv")

    init {
        // Both routes read the JSON body through the json helper, so a blank body is handled as an
        // empty object.
        server.route("/gateway/v1/flights/query/run") { json(it) { body -> runQuery(body) } }
        server.route("/gateway/v1/flights/queries/[^/]+/results") { exchange ->
            val queryId = exchange.requestURI.path.split('/')[5]
            // An unknown query id gives null, which the json helper answers with 404.
            json(exchange) { body -> queries[queryId]?.let { results(it, body) } }
        }
    }

    /** A new query for the request's legs; it can be read for 20 minutes. */
    private fun runQuery(request: JsonObject): JsonObject {
        // A random UUID keeps ids from colliding between runs; the whole request is kept
        // unchanged, so results later reads its legs, passengers and serviceClass.
        val queryId = UUID.randomUUID().toString()
        queries[queryId] = request
        return buildJsonObject {
            put("queryId", queryId)
            put("expiresAt", Instant.now().plus(20, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString())
        }
    }

    /**
     * One priced flight on one leg: amount is already the leg price times the paying passengers,
     * in the currency of its price row.
     */
    private data class Option(val flight: Map<String, String>, val date: LocalDate, val amount: Double, val currency: String)

    /** One block per combination of a flight on every leg; the price covers every passenger but infants. */
    private fun results(query: JsonObject, request: JsonObject): JsonObject {
        val flightClass = query["serviceClass"]!!.jsonPrimitive.content
        val passengers = query["passengers"]!!.jsonObject
        /**
         * For example, 2 adults, 0 youths and 1 child give 3 payers, so a 150 price row becomes an
         * amount of 450. A missing passenger key fails with a null assertion.
         */
        val paying = listOf("adults", "youths", "children").sumOf { passengers[it]!!.jsonPrimitive.int }
        val legs = query["legs"]!!.jsonArray.map { leg ->
            val from = leg.jsonObject["from"]!!.jsonPrimitive.content
            val to = leg.jsonObject["to"]!!.jsonPrimitive.content
            val date = LocalDate.parse(leg.jsonObject["date"]!!.jsonPrimitive.content)
            // An unmatched pair gives a null route; a flight is then only offered if its route
            // column is also missing.
            val route = routes.firstOrNull { it["from"] == from && it["to"] == to }?.get("route")
            flights.filter { it["route"] == route }.mapNotNull { flight ->
                prices.firstOrNull { it["flight"] == flight["flight"] && it["class"] == flightClass }
                    ?.let { Option(flight, date, it["amount"]!!.toDouble() * paying, it["currency"]!!) }
            }
        }
        /**
         * The fold builds the cartesian product of the legs: 2 outbound and 3 return flights give
         * 6 combinations. Any leg without priced flights empties the product, and zero legs leave
         * one empty combination, which the filter drops.
         */
        val combinations = legs.fold(listOf(emptyList<Option>())) { acc, options -> acc.flatMap { c -> options.map { c + it } } }
            .filter { it.isNotEmpty() }
        /**
         * A filter is read only when "filters" is a JSON object holding an array under that id;
         * otherwise the list is empty, which means no restriction.
         */
        fun selected(filter: String) = request["filters"]?.takeIf { it is JsonObject }?.jsonObject?.get(filter)
            ?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        val selectedAirlines = selected("airline")
        val selectedTimes = selected("departureTime")
        // The outbound flight's time of day: morning before 12:00, afternoon before 18:00, evening after.
        fun timeOfDay(c: List<Option>) = c.first().flight["departure"]!!.substringBefore(':').toInt()
            .let { if (it < 12) "morning" else if (it < 18) "afternoon" else "evening" }
        /**
         * An offer is kept only if every leg's airline is selected. The time filter looks only at
         * the first leg: a "17:45" departure gives hour 17, which counts as afternoon.
         */
        val shown = combinations.filter { c ->
            (selectedAirlines.isEmpty() || c.all { it.flight["airline"] in selectedAirlines }) &&
                (selectedTimes.isEmpty() || timeOfDay(c) in selectedTimes)
        }
        // A JSON null or an absent sorting is the default one, the best offer (Score).
        val sorting = (request["sorting"] as? JsonPrimitive)?.contentOrNull ?: "Score"
        /**
         * Price and duration are summed over the legs; duration is in minutes, from flights.csv.
         */
        fun amount(c: List<Option>) = c.sumOf { it.amount }
        fun duration(c: List<Option>) = c.sumOf { it.flight["duration"]!!.toInt() }
        // Best offer: price and duration each scaled to 0..1 between the shown offers' lowest and highest, summed; lower is better.
        val amounts = shown.map(::amount)
        val durations = shown.map(::duration)
        /**
         * Example: shown amounts 100, 200 and 300 and durations 60 and 120 give the 200/60 offer
         * 0.5 + 0 = 0.5. Because each range is at least 1, equal values score 0 instead of
         * dividing by zero. score is only called when shown is not empty.
         */
        fun score(c: List<Option>) = (amount(c) - amounts.min()) / (amounts.max() - amounts.min()).coerceAtLeast(1.0) +
            (duration(c) - durations.min()).toDouble() / (durations.max() - durations.min()).coerceAtLeast(1)
        /**
         * All three orders are built eagerly, because sortingOptions below reports the first offer
         * of each one.
         */
        val orders = mapOf(
            "Price" to shown.sortedBy(::amount),
            "Duration" to shown.sortedBy(::duration),
            "Score" to shown.sortedWith(compareBy(::score, ::amount)),
        )
        /**
         * A sorting name outside Price, Duration and Score falls back to the Score order.
         */
        val sorted = orders[sorting] ?: orders.getValue("Score")
        /**
         * pageSize is required, and a value below 1 becomes 1. A missing or non-numeric page
         * becomes 1.
         */
        val pageSize = request["pageSize"]!!.jsonPrimitive.int.coerceAtLeast(1)
        val page = request["page"]?.jsonPrimitive?.intOrNull ?: 1
        /**
         * The page count is rounded up: 11 offers at 5 per page give 3 pages. No offers still
         * gives 1 page.
         */
        val totalPages = maxOf(1, (sorted.size + pageSize - 1) / pageSize)
        /**
         * The Cheapest and Fastest marks are measured over all combinations, not only the shown
         * ones. With a filter active, a shown offer may carry no mark at all.
         */
        val cheapest = combinations.minOfOrNull { c -> c.sumOf { it.amount } }
        val fastest = combinations.minOfOrNull { c -> c.sumOf { it.flight["duration"]!!.toInt() } }
        /**
         * The currency is taken from the first combination's first leg and defaults to PLN when
         * there are no offers.
         */
        val currency = combinations.firstOrNull()?.first()?.currency ?: "PLN"
        /**
         * Any query with more than one leg is labelled RoundTrip.
         */
        val tripType = if (legs.size > 1) "RoundTrip" else "OneWay"
        return buildJsonObject {
            put("currencyCode", currency)
            putJsonArray("blocks") {
                // Pages are 1-based: page 2 with size 5 skips 5 offers and takes the next 5 at
                // most.
                sorted.drop((page - 1) * pageSize).take(pageSize).forEach { c ->
                    val amount = c.sumOf { it.amount }
                    val duration = c.sumOf { it.flight["duration"]!!.toInt() }
                    add(buildJsonObject {
                        // The id joins each leg's flight and date with "_", for example
                        // F1-2024-01-01_F2-2024-01-08, so it is unique within one search.
                        put("id", c.joinToString("_") { "${it.flight["flight"]}-${it.date}" })
                        putJsonArray("legGroups") { c.forEach { add(legGroup(it)) } }
                        putJsonArray("flightAmenities") {}
                        putJsonObject("priceDetails") {
                            put("amount", amount)
                            put("tripType", tripType)
                            put("paxCount", paying)
                            put("transactionFeePerPax", 0.0)
                        }
                        putJsonArray("tags") {
                            // The exact double comparison holds because cheapest is the same sum,
                            // taken in the same order over the same combination.
                            if (amount == cheapest) add("Cheapest")
                            if (duration == fastest) add("Fastest")
                        }
                        put("providerCode", 1)
                        put("negativeQualityScore", 0.0)
                    })
                }
            }
            putJsonObject("dictionaries") {
                // The dictionaries list every airline and airport in the data set, whether or not
                // they appear in the offers.
                putJsonObject("carriers") { airlines.forEach { (code, a) -> putJsonObject(code) { put("name", a["name"]) } } }
                putJsonObject("airports") { airports.forEach { (code, a) -> putJsonObject(code) { put("name", a["name"]) } } }
            }
            putJsonObject("pagination") {
                put("pageSize", pageSize)
                put("totalResults", sorted.size)
                put("totalPages", totalPages)
                put("page", page)
            }
            // The price format is fixed Polish formatting and does not follow the chosen currency
            // code.
            putJsonObject("priceFormat") {
                put("locale", "pl-PL")
                put("currency", "zł")
                put("currencyCode", currency)
                put("currencySeparator", " ")
                put("currencyPosition", "after")
                put("decimals", 2)
                put("decimalPoint", ",")
                put("thousandsSeparator", " ")
                put("groupingSize", 3)
                put("secondaryGroupingSize", 3)
            }
            putJsonObject("filters") {
                putJsonArray("filterGroups") {
                    add(buildJsonObject {
                        put("id", "Airlines")
                        putJsonArray("filters") {
                            add(buildJsonObject {
                                put("id", "airline")
                                put("type", "MultiSelect")
                                put("hasLabel", false)
                                putJsonArray("values") {
                                    // Each airline appearing on any leg of any combination becomes
                                    // one filter value, sorted by code.
                                    combinations.flatMap { c -> c.map { it.flight["airline"]!! } }.distinct().sorted().forEach { code ->
                                        add(buildJsonObject {
                                            put("id", code)
                                            put("label", airlines[code]?.get("name"))
                                            put("hasLabel", true)
                                            // The minPrice counts only combinations whose every
                                            // leg is flown by that airline, and is null when there
                                            // is none.
                                            put("minPrice", combinations.filter { c -> c.all { it.flight["airline"] == code } }.minOfOrNull { c -> c.sumOf { it.amount } })
                                            put("isSelected", code in selectedAirlines)
                                            put("isEnabled", true)
                                        })
                                    }
                                }
                            })
                        }
                    })
                    add(buildJsonObject {
                        put("id", "TravelTimeDeparture")
                        putJsonArray("filters") {
                            add(buildJsonObject {
                                put("id", "departureTime")
                                put("type", "MultiSelect")
                                put("hasLabel", false)
                                putJsonArray("values") {
                                    // The time filter values are computed over all combinations by
                                    // first-leg departure; a range with no offers is sent disabled
                                    // with a null minPrice.
                                    listOf("morning" to "00:00-11:59", "afternoon" to "12:00-17:59", "evening" to "18:00-23:59").forEach { (id, label) ->
                                        val inRange = combinations.filter { timeOfDay(it) == id }
                                        add(buildJsonObject {
                                            put("id", id)
                                            put("label", label)
                                            put("hasLabel", true)
                                            put("minPrice", inRange.minOfOrNull { c -> c.sumOf { it.amount } })
                                            put("isSelected", id in selectedTimes)
                                            put("isEnabled", inRange.isNotEmpty())
                                        })
                                    }
                                }
                            })
                        }
                    })
                }
            }
            putJsonObject("sortingOptions") {
                // The keys are lowercase while the names match the orders map. An unknown sorting
                // name therefore sorts by Score but marks no option selected.
                listOf("price" to "Price", "duration" to "Duration", "score" to "Score").forEach { (key, name) ->
                    putJsonObject(key) {
                        // The option's figures are those of the first offer in its own order.
                        put("price", orders.getValue(name).firstOrNull()?.let(::amount))
                        put("duration", orders.getValue(name).firstOrNull()?.let(::duration))
                        put("isSelected", sorting == name)
                        put("hasDescription", false)
                    }
                }
            }
        }
    }

    /**
     * Each leg group holds a single direct leg, so transferCount is always 0. The route must
     * exist, because an option's flight was selected through it.
     */
    private fun legGroup(option: Option) = buildJsonObject {
        val departure = option.date.atTime(LocalTime.parse(option.flight["departure"]))
        // Arrival is departure plus the flight's minutes: 23:00 plus 120 gives 01:00 the next day,
        // so arrivalDayDifference is 1.
        val arrival = departure.plusMinutes(option.flight["duration"]!!.toLong())
        val route = routes.first { it["route"] == option.flight["route"] }
        putJsonArray("legs") {
            add(buildJsonObject {
                put("offerId", "${option.flight["flight"]}-${option.date}")
                put("from", end(route["from"]!!, departure.toString()))
                put("to", end(route["to"]!!, arrival.toString()))
                put("duration", option.flight["duration"]!!.toInt())
                put("arrivalDayDifference", ChronoUnit.DAYS.between(departure.toLocalDate(), arrival.toLocalDate()).toInt())
            })
        }
        putJsonArray("airlineCodes") { add(option.flight["airline"]) }
        put("transferCount", 0)
        putJsonArray("meansOfTransport") {
            add(buildJsonObject {
                put("type", "Airplane")
                putJsonArray("codes") { add(option.flight["airline"]) }
            })
        }
    }

    /**
     * getValue throws when the route names an airport missing from airports.csv.
     */
    private fun end(code: String, time: String) = buildJsonObject {
        val airport = airports.getValue(code)
        put("code", code)
        put("time", time)
        put("cityCode", airport["city"])
        put("countryCode", airport["country"])
        put("isNearbyLocation", false)
    }

    /** Reads the JSON body, answers [reply]'s object or 404 when it gives none. */
    private fun json(exchange: HttpExchange, reply: (JsonObject) -> JsonObject?) {
        val text = exchange.requestBody.readBytes().decodeToString()
        // A blank body becomes an empty object instead of a parse error; a body that is not a JSON
        // object throws from jsonObject.
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        val answer = reply(body)
        if (answer == null) StubServer.respond(exchange, "application/json", """{"error":"not found"}""", 404)
        else StubServer.respond(exchange, "application/json", answer.toString())
    }
}
