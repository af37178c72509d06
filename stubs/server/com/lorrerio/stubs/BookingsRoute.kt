/*
 * Stub of the bookings service: GET /bookings/{id} answers the booking from bookings.csv with its
 * flights from booking_flights.csv; POST /bookings/{id}/confirmation "sends" the confirmation to the
 * booking's e-mail and counts it. A booking whose access expiry is past answers 403 ACCESS_EXPIRED.
 */
package com.lorrerio.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.LocalDateTime

class BookingsRoute : HttpHandler {
    private val bookings = StubServer.table("bookings.csv").associateBy { it.getValue("id") }
    private val flights = StubServer.table("booking_flights.csv").groupBy { it.getValue("bookingId") }

    /** Booking id → confirmations sent. */
    val confirmationsSent: MutableMap<String, Int> = mutableMapOf()

    override fun handle(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.removePrefix("/bookings/").split('/')
        val booking = bookings[parts[0]]
        when {
            booking == null -> StubServer.respond(exchange, "application/json", """{"reason":"NOT_FOUND"}""", 404)
            LocalDateTime.parse(booking.getValue("accessExpiresAt")) < LocalDateTime.now() ->
                StubServer.respond(exchange, "application/json", """{"reason":"ACCESS_EXPIRED"}""", 403)
            parts.getOrNull(1) == "confirmation" && exchange.requestMethod == "POST" -> {
                confirmationsSent.merge(parts[0], 1, Int::plus)
                StubServer.respond(exchange, "application/json", JsonObject(mapOf("sentTo" to JsonPrimitive(booking["email"]))).toString())
            }
            parts.size == 1 -> StubServer.respond(exchange, "application/json", json(booking).toString())
            else -> StubServer.respond(exchange, "application/json", """{"reason":"NOT_FOUND"}""", 404)
        }
    }

    private fun json(booking: Map<String, String>) = JsonObject(
        booking.mapValues { JsonPrimitive(it.value) } + ("flights" to JsonArray(
            flights[booking["id"]].orEmpty().map { flight -> JsonObject((flight - "bookingId").mapValues { JsonPrimitive(it.value) }) }
        ))
    )
}
