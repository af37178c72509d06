/*
 * Seven enums in one object list the variants each amenity can take; every one implements
 * FlightAmenityVariant, so a variant of any kind fits the same slot.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment

/** The amenity variant enums, one per amenity type. */
object FlightAmenityVariants {

    enum class Beverages : FlightAmenityVariant {
        Alcoholic,
        AlcoholicAndNonAlcoholic,
        NonAlcoholic,
        PremiumAlcoholic
    }

    /**
     * Unlike its neighbours, these constants are not alphabetical, so code relying on ordinal or
     * entries order sees RefundForFee first.
     */
    enum class Cancellation : FlightAmenityVariant {
        RefundForFee,
        NonRefundable,
        FullRefund
    }

    enum class Entertainment : FlightAmenityVariant {
        LiveTV,
        Loop,
        OnDemand,
        Overhead,
        PreDownload,
        Setback,
        Streaming,
        Tablet
    }

    enum class FreshFood : FlightAmenityVariant {
        LightMeal,
        Meal,
        PremiumMeal,
        PremiumSnack,
        Snack
    }

    /**
     * Only this group and the last two carry the Variant suffix; they still implement the same
     * interface as the rest.
     */
    enum class PowerVariant : FlightAmenityVariant {
        Adapter,
        Power,
        PowerUSB,
        PowerUsbA,
        PowerUsbC,
        PowerUsbAUsbC,
        USB,
        UsbA,
        UsbC,
        UsbAUsbC
    }

    enum class TypeVariant : FlightAmenityVariant {
        PersonalItem,
        OnePersonalItem
    }

    enum class WifiVariant : FlightAmenityVariant {
        Chance,
        Netflix,
        SmartphoneDataRoam,
        Wifi
    }
}
