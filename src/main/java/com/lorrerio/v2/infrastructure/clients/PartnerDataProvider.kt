package com.lorrerio.v2.infrastructure.clients

/** The partner the app sends its searches as. */
interface PartnerDataProvider {
    fun getPartnerCode(): String
    fun getPartnerId(): String
    fun getPartnerKey(): String
}
