/*
 * A blocking OkHttp client for bookings. booking GETs one booking and decodes it into Booking, and
 * resendConfirmation POSTs an empty body and reads sentTo from the answer. Both go through call,
 * which returns the body text or throws according to the status.
 */
package com.lorrerio.userzone.bookings

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

@Serializable
class Booking(
    val id: String,
    val bookingNumber: String,
    val email: String,
    val status: String,
    val accessExpiresAt: String,
    val flights: List<Flight>,
) {
    @Serializable
    class Flight(val flightNumber: String, val from: String, val to: String, val departure: String, val arrival: String)
}

/** The server no longer lets this booking be seen. */
class BookingAccessExpiredError : Exception("Access to the booking has expired")

/** The bookings service under [baseUrl]. Blocking: call it off the main thread. */
class BookingsAPI(private val baseUrl: () -> String, private val httpClient: OkHttpClient) {
    /**
     * Unknown keys in the answers are skipped, so extra server fields do not break decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun booking(bookingId: String): Booking =
        json.decodeFromString(Booking.serializer(), call(Request.Builder().url("${baseUrl()}/bookings/$bookingId")))

    /** Asks the server to send the booking's confirmation again; returns the address it went to. */
    fun resendConfirmation(bookingId: String): String {
        val body = call(Request.Builder().url("${baseUrl()}/bookings/$bookingId/confirmation").post(ByteArray(0).toRequestBody()))
        // getValue throws if sentTo is missing, and content gives the string without quotes.
        return json.parseToJsonElement(body).jsonObject.getValue("sentTo").jsonPrimitive.content
    }

    private fun call(request: Request.Builder): String = httpClient.newCall(request.build()).execute().use { response ->
        val body = response.body?.string().orEmpty()
        when {
            response.isSuccessful -> body
            // A 403 counts as expired only when the body contains ACCESS_EXPIRED; other 403s and
            // failures become an IOException carrying the code.
            response.code == 403 && "ACCESS_EXPIRED" in body -> throw BookingAccessExpiredError()
            else -> throw IOException("bookings: HTTP ${response.code}")
        }
    }
}
