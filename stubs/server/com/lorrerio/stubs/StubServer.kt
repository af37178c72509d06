/*
 * Stand-in for the app's servers, started in-process by the tests and the launcher on a free
 * loopback port. It answers from the small data set it ships (stubs/data), computing each reply
 * from the request; nothing is canned.
 */
package com.lorrerio.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class StubServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The same routes over TLS (certificate stubs/tls/stub-server.p12, trusted by the test JVM), for the app's https API calls. */
    private val tls = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        .apply { httpsConfigurator = HttpsConfigurator(tlsContext()) }
    private val routes = mutableListOf<Pair<Regex, (HttpExchange) -> Unit>>()

    /** Base address of this server, for the app settings that point at it. */
    val baseUrl: String get() = "http://localhost:${server.address.port}"

    val sherpaMapUrl: String get() = "$baseUrl/travel-restrictions/map"

    /**
     * The app's API hosts resolve to this machine in the test JVM (stubs/hosts); this suffix after
     * them (Koin property `api_host_suffix`) adds the TLS listener's port.
     */
    val apiHostSuffix: String get() = ":${tls.address.port}"

    /** Answers requests whose whole path matches [path] (a regex), on both listeners. */
    fun route(path: String, handler: (HttpExchange) -> Unit) {
        routes += Regex(path) to handler
    }

    val accountBinding = AccountBindingRoute().also { route("/graphql", it::handle) }
    val bookings = BookingsRoute().also { route("/bookings/.+", it::handle) }

    init {
        server.createContext("/travel-restrictions/map") { respond(it, "text/html", restrictionsMap(query(it)["level"])) }
        AutocompleteApi(this)
        MiddleStepApi(this, FlightSearchApi(this))
        OfferSearchApi(this)
        listOf(server, tls).forEach { it.createContext("/") { exchange -> dispatch(exchange) }; it.start() }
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

    private fun dispatch(exchange: HttpExchange) {
        val handler = routes.firstOrNull { it.first.matches(exchange.requestURI.path) }?.second
        try {
            handler?.invoke(exchange) ?: respond(exchange, "text/plain", "no route", 404)
        } catch (e: Exception) {
            respond(exchange, "text/plain", e.toString(), 500)
        }
    }

    override fun close() {
        server.stop(0)
        tls.stop(0)
    }

    companion object {
        private fun tlsContext(): SSLContext {
            val password = "stubpass".toCharArray()
            val keys = KeyStore.getInstance("PKCS12").apply {
                StubServer::class.java.getResourceAsStream("/stubs/tls/stub-server.p12")!!.use { load(it, password) }
            }
            val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
            return SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
        }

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
