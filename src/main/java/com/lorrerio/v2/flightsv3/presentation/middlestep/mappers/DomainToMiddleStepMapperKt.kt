/*
 * Converts the domain middle-step summary and code-name models into their presentation
 * counterparts. toPresentationSummary goes through mapSummary, which maps the flight class and
 * then builds each amenity and baggage item from its type, status and icon fields.
 * toPresentationCodeName copies code and name across. Type and status are merged into a single
 * presentation enum value, and each amenity also gets a status icon on the same host as its own
 * icon. The JvmName annotation gives the JVM class the name DomainToMiddleStepMapperKt instead of
 * the default DomainToMiddleStepMapperKtKt.
 */
@file:JvmName("DomainToMiddleStepMapperKt")

package com.lorrerio.v2.flightsv3.presentation.middlestep.mappers

import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Status
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.RemoteIcon
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.CodeName
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.Summary
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity.Amenity
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity.Type
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Baggage
import kotlinx.collections.immutable.toImmutableList
import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Status as BaggageStatus
import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Type as DomainBaggageType
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Type as BaggageType

/**
 * Maps domain middle-step models to presentation models. Every enum value is mapped below; a new
 * one does not compile until it is.
 */
fun toPresentationSummary(summary: com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.Summary): Summary =
    mapSummary(summary)

/**
 * A straight field copy: code and name go over unchanged, with no trimming or checks.
 */
fun toPresentationCodeName(codeName: com.lorrerio.v2.flightsv3.domain.middlestep.models.CodeName): CodeName =
    mapCodeName(codeName)

// Cross icon when the amenity is unavailable or paid, check icon when it is included in the price
private fun statusIcon(status: Status, host: String): RemoteIcon = when (status) {
    // Fee shares the cross with NotAvailable, so the icon alone does not tell a paid amenity from
    // a missing one. The type value from mapAmenityType carries that difference.
    Status.NotAvailable, Status.Fee -> RemoteIcon(host, "/_fe/img/icon_cross_circle_fat.svg")
    // This path differs from the cross path by a query string; both resolve against the amenity's
    // own hostUrl.
    Status.InPrice -> RemoteIcon(host, "/_fe/img/icon_check_circle_fat.svg?c=1da02")
}

/**
 * One-to-one by name, so nothing is collapsed; for example, EconomyPremium stays EconomyPremium.
 */
private fun mapFlightClass(flightClass: com.lorrerio.v2.flightsv3.domain.models.FlightClass): FlightClass = when (flightClass) {
    com.lorrerio.v2.flightsv3.domain.models.FlightClass.First -> FlightClass.First
    com.lorrerio.v2.flightsv3.domain.models.FlightClass.Business -> FlightClass.Business
    com.lorrerio.v2.flightsv3.domain.models.FlightClass.EconomyPremium -> FlightClass.EconomyPremium
    com.lorrerio.v2.flightsv3.domain.models.FlightClass.Economy -> FlightClass.Economy
}

/**
 * Items keep their domain order, and both lists are frozen before going into Summary, so the
 * result cannot be modified afterwards.
 */
private fun mapSummary(summary: com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.Summary): Summary = Summary(
    mapFlightClass(summary.flightClass),
    summary.amenities.map { amenity ->
        Amenity(mapAmenityType(amenity.type, amenity.status), RemoteIcon(amenity.hostUrl, amenity.iconUrl), statusIcon(amenity.status, amenity.hostUrl))
    }.toImmutableList(),
    summary.baggages.map { baggage ->
        Baggage(mapBaggageType(baggage.type, baggage.status), RemoteIcon(baggage.hostUrl, baggage.iconUrl), baggage.weightKg)
    }.toImmutableList(),
)

private fun mapCodeName(codeName: com.lorrerio.v2.flightsv3.domain.middlestep.models.CodeName): CodeName =
    CodeName(codeName.code, codeName.name)

/**
 * Folds two dimensions into one: two types times three statuses give six presentation values. For
 * example, Cancellation with Fee becomes TicketCancellationFee, and Change with InPrice becomes
 * TicketChangeInPrice.
 */
private fun mapAmenityType(type: com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Type, status: Status): Type = when (type) {
    com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Type.Change -> when (status) {
        Status.NotAvailable -> Type.TicketChangeNotAvailable
        Status.Fee -> Type.TicketChangeFee
        Status.InPrice -> Type.TicketChangeInPrice
    }
    com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Type.Cancellation -> when (status) {
        Status.NotAvailable -> Type.TicketCancellationNotAvailable
        Status.Fee -> Type.TicketCancellationFee
        Status.InPrice -> Type.TicketCancellationInPrice
    }
}

/**
 * Baggage maps Fee and InPrice for each kind.
 */
private fun mapBaggageType(type: DomainBaggageType, status: BaggageStatus): BaggageType = when (type) {
    // Three kinds times two statuses give six presentation values; for example, CarryOnBaggage
    // with InPrice becomes CarryOnBaggageInPrice. weightKg is not folded in; mapSummary passes it
    // to Baggage separately.
    DomainBaggageType.PersonalItem -> when (status) {
        BaggageStatus.Fee -> BaggageType.PersonalItemFee
        BaggageStatus.InPrice -> BaggageType.PersonalItemInPrice
    }
    DomainBaggageType.CarryOnBaggage -> when (status) {
        BaggageStatus.Fee -> BaggageType.CarryOnBaggageFee
        BaggageStatus.InPrice -> BaggageType.CarryOnBaggageInPrice
    }
    DomainBaggageType.CheckedBaggage -> when (status) {
        BaggageStatus.Fee -> BaggageType.CheckedBaggageFee
        BaggageStatus.InPrice -> BaggageType.CheckedBaggageInPrice
    }
}
