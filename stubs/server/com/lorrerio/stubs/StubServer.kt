/*
 * Stand-in for the app's servers, started in-process by the tests and the launcher on a free
 * loopback port. It answers from the small data set it ships (stubs/data), computing each reply
 * from the request; nothing is canned.
 */
package com.lorrerio.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Base address of this server, for the app settings that point at it. */
    val baseUrl: String get() = "http://localhost:${server.address.port}"

    val sherpaMapUrl: String get() = "$baseUrl/travel-restrictions/map"

    init {
        server.createContext("/travel-restrictions/map") { respond(it, "text/html", restrictionsMap(query(it)["level"])) }
        server.createContext("/autocomplete/places") { AutocompleteRoutes.handle(it) }
        server.start()
    }

    /** The travel-restrictions map page: one row a country, filtered by `level` when given. */
    private fun restrictionsMap(level: String?): String {
        val rows = table("restrictions.csv").filter { level == null || it["level"] == level }
        return buildString {
            append("<html><head><title>Travel restrictions</title></head><body><table>")
            rows.forEach { append("<tr class=\"${it["level"]}\"><td>${it["code"]}</td><td>${it["country"]}</td><td>${it["entry"]}</td></tr>") }
            append("</table><p>${rows.size} countries</p></body></html>")
        }
    }

    override fun close() = server.stop(0)

    companion object {
        fun table(name: String): List<Map<String, String>> {
            val lines = StubServer::class.java.getResource("/stubs/$name")!!.readText().lines().filter { it.isNotBlank() }
            val header = lines.first().split(',')
            return lines.drop(1).map { line -> header.zip(line.split(',', limit = header.size)).toMap() }
        }

        fun query(exchange: HttpExchange): Map<String, String> =
            exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

        fun respond(exchange: HttpExchange, type: String, body: String, status: Int = 200) {
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
