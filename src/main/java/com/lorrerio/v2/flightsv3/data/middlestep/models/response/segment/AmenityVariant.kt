/*
 * One flat enum of amenity variants of all kinds, each carrying a key derived from its own
 * constant name.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

/**
 * A segment amenity's variant. [key] is the text the server sends for it.
 */
enum class AmenityVariant {
    Adapter,
    Power,
    PowerUSB,
    USB,
    PowerUsbA,
    PowerUsbAUsbC,
    PowerUsbC,
    UsbA,
    UsbAUsbC,
    UsbC,
    LightMeal,
    Meal,
    PremiumMeal,
    PremiumSnack,
    Snack,
    Alcoholic,
    AlcoholicAndNonAlcoholic,
    NonAlcoholic,
    PremiumAlcoholic,
    LiveTV,
    Live,
    Loop,
    OnDemand,
    Overhead,
    PreDownload,
    Setback,
    Streaming,
    Tablet,
    Chance,
    Netflix,
    SmartphoneDataRoam,
    Wifi,
    RefundForFee,
    FullRefund,
    NonRefundable,
    PersonalItem,
    OnePersonalItem;

    /**
     * Only the first letter is lowercased, so PowerUSB gives powerUSB and LiveTV gives liveTV; the
     * remaining casing is kept as declared.
     */
    val key: String = name.replaceFirstChar { it.lowercase() }
}
