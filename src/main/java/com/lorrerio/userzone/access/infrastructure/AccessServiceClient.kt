/*
 * Sends the bindUser GraphQL mutation through OkHttp and turns HTTP and GraphQL failures into a
 * Result.Error instead of throwing. An exception thrown by execute itself still reaches the
 * caller, and the call blocks its thread.
 */
package com.lorrerio.userzone.access.infrastructure

import com.lorrerio.Result
import com.lorrerio.userzone.access.api.AccountBindingType
import com.lorrerio.v2.type.BindingType
import com.lorrerio.v2.userzone.BindUserMutation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** The user-zone GraphQL service at [endpointUrl]; the user is named by their access id. */
class AccessServiceClient(
    private val endpointUrl: () -> String,
    private val httpClient: OkHttpClient,
) {
    fun bindAccount(
        openId: String,
        accountBindingType: AccountBindingType,
        bindToAccessId: String,
        requestedByPartner: String,
    ): Result<Unit> {
        // As an expression over the enum, this when must be exhaustive, so a new
        // AccountBindingType fails to compile until it is mapped here.
        val type = when (accountBindingType) {
            AccountBindingType.HUAWEI -> BindingType.HUAWEI
        }
        val mutation = BindUserMutation(openId = openId, type = type, partnerCode = requestedByPartner)
        // endpointUrl is evaluated per request, and the access id travels as a bearer token.
        val request = Request.Builder()
            .url(endpointUrl())
            .header("Authorization", "Bearer $bindToAccessId")
            .post(mutation.composeRequestBody().toRequestBody("application/json".toMediaType()))
            .build()
        // use closes the response on every return path.
        httpClient.newCall(request).execute().use { response ->
            val body = response.body
            // A non-2xx status or a missing body gives an Error that carries the status code.
            if (!response.isSuccessful || body == null) return Result.Error(IOException("bindUser: HTTP ${response.code}"))
            val parsed = mutation.parse(body.source())
            val errors = parsed.errors.orEmpty()
            // GraphQL errors take precedence over data, and only bindUser equal to true counts, so
            // false or null ends as not bound.
            return when {
                errors.isNotEmpty() -> Result.Error(IOException("bindUser: ${errors.joinToString { it.message }}"))
                parsed.data?.bindUser == true -> Result.Success(Unit)
                else -> Result.Error(IOException("bindUser: not bound"))
            }
        }
    }
}
