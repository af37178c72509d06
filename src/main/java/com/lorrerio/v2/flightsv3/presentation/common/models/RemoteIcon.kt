/*
 * Builds an HTTPS icon URL by joining a host and path directly.
 */
package com.lorrerio.v2.flightsv3.presentation.common.models

data class RemoteIcon(
    private val host: String,
    private val path: String,
) {
    /**
     * Built on first read and then reused.
     */
    val url: String by lazy { "https://$host$path" }

    companion object
}
