/*
 * Hands out one random UUID string as the session id, creating it on first call and reusing it
 * afterwards.
 */
package com.lorrerio.v2.flightsv3.data.network.session

import java.util.UUID

class FlightSearchSessionProvider {

    private var sessionId: String = ""

    fun getSessionId(): String {
        return sessionId.ifEmpty {
            UUID.randomUUID().toString()
                .also { sessionId = it }
        }
    }
}
