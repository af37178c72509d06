package com.lorrerio.v2.presentation.userzone.shared

import java.io.Serializable

/** What to bind: the third-party account's open [id], its [type] and the partner that asked. */
data class AccountBindingConfig(
    val id: String,
    val type: AccountBindingType,
    val requestedByPartner: String,
) : Serializable {
    enum class AccountBindingType : Serializable { HUAWEI }
}
