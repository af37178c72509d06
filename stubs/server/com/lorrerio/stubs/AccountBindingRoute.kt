/*
 * Stub of the user-zone GraphQL endpoint: answers the `bindUser` mutation from users.csv (who has an
 * access id, which open id each has bound), recording new bindings in memory.
 */
package com.lorrerio.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AccountBindingRoute : HttpHandler {
    /** Access id → bound open id ("" when none), starting from the data set. */
    val huaweiOpenIds: MutableMap<String, String> =
        StubServer.table("users.csv").associate { it.getValue("accessId") to it.getValue("huaweiOpenId") }.toMutableMap()

    override fun handle(exchange: HttpExchange) {
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val accessId = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val answer = when (request["operationName"]?.jsonPrimitive?.content) {
            "bindUser" -> bindUser(accessId, request.getValue("variables").jsonObject)
            else -> "unknown operation"
        }
        val body = if (answer == null) """{"data":{"bindUser":true}}"""
        else """{"data":{"bindUser":null},"errors":[{"message":"$answer"}]}"""
        StubServer.respond(exchange, "application/json", body)
    }

    /** Records the binding and answers null, or answers why it is refused. */
    private fun bindUser(accessId: String?, variables: JsonObject): String? {
        val openId = variables.getValue("openId").jsonPrimitive.content
        val bound = huaweiOpenIds[accessId] ?: return "unauthorized"
        return when {
            variables.getValue("type").jsonPrimitive.content != "Huawei" -> "unsupported binding type"
            variables.getValue("partnerCode").jsonPrimitive.content.isBlank() -> "partner code required"
            bound == openId -> null
            bound.isNotEmpty() -> "user already bound to another account"
            huaweiOpenIds.values.contains(openId) -> "account already bound to another user"
            else -> null.also { huaweiOpenIds[accessId!!] = openId }
        }
    }
}
