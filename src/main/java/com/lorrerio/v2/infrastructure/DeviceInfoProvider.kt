/*
 * Interfaces only: device details (IP address may be null), setting one WebView cookie for a URL,
 * and the app's name.
 */
package com.lorrerio.v2.infrastructure

interface DeviceInfoProvider {
    suspend fun getDeviceInfo(): DeviceInfo

    data class DeviceInfo(
        val platform: String,
        val sdkVersion: String,
        val platformName: String,
        val ipAddress: String?,
    )
}

interface WebViewCookieManager {
    fun setCookie(cookieName: String, cookieValue: String, url: String)
}

interface ApplicationNameProvider {
    suspend fun getApplicationName(): String
}
