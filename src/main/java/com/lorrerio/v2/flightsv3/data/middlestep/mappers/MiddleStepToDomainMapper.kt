/*
 * Turns a middle-step API response into the domain MiddleStep model. The public mapMiddleStep
 * walks each journey, then each segment in it, and hands every nested response object to a small
 * private mapper. hostLogoUrl is passed down to airline logos, segment amenity icons and summary
 * amenity and baggage icons. CrashLogger is used only to report segment amenities whose type or
 * variant the response flags as unrecognized. Most enum conversions are exhaustive `when` blocks,
 * so a new response constant stops compilation until it is mapped. Price, Transfer and
 * additional-info types are matched by name with `valueOf` instead, which throws at runtime when
 * no name matches.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.mappers

import com.lorrerio.v2.flightsv3.data.middlestep.models.response.Journey
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.JourneyFromResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.MiddleStep as MiddleStepResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.Price as PriceResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.Stay as StayResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.Aircraft as AircraftResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.AircraftType
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.AmenityType
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.AmenityVariant
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.Layout as LayoutResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.Segment as SegmentResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.SegmentAmenity
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.SegmentFrom as SegmentFromResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.Stopover as StopoverResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.Transfer as TransferResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.Summary as SummaryResponse
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.amenity.Status
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.amenity.Type
import com.lorrerio.v2.flightsv3.domain.middlestep.models.CodeName
import com.lorrerio.v2.flightsv3.domain.middlestep.models.JourneyFrom
import com.lorrerio.v2.flightsv3.domain.middlestep.models.JourneySection
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStep
import com.lorrerio.v2.flightsv3.domain.middlestep.models.Price
import com.lorrerio.v2.flightsv3.domain.middlestep.models.Stay
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.AdditionalInfoType
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Aircraft
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Airline
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.AirlineLogo
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityType
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariant
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightProperties
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Layout
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Segment
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.SegmentFlightAmenity
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.SegmentFrom
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Stopover
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Transfer
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.TransferType
import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.Summary
import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Amenity
import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Baggage
import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.services.crashlogger.CrashLogger
import kotlin.time.Duration.Companion.minutes

/**
 * Builds one JourneySection per response journey and one Segment per response segment, keeping
 * their order. Minute counts become kotlin Durations, so durationMinutes 95 gives 1h 35m. A null
 * summary stays null, but price is always mapped, and an unknown tripType makes the whole call
 * throw. Both journeyFrom and journeyTo go through mapJourneyFrom.
 */
fun MiddleStepResponse.mapMiddleStep(hostLogoUrl: String, logger: CrashLogger) = MiddleStep(
    journey = journeyList.map { journeyFromResponse: Journey ->
        JourneySection(
            journeyFrom = journeyFromResponse.journeyFrom.mapJourneyFrom(),
            journeyTo = journeyFromResponse.journeyTo.mapJourneyFrom(),
            stay = journeyFromResponse.stay?.mapStay(),
            duration = journeyFromResponse.durationMinutes.minutes,
            transferCount = journeyFromResponse.transferCount,
            segments = journeyFromResponse.segments.map { segmentResponse: SegmentResponse ->
                segmentResponse.flightAmenities.logUnrecognizedAmenityTypes(logger)
                // Both log passes run over the same amenity list before the Segment is built. An
                // amenity flagged unrecognized in both its type and its variant therefore produces
                // two log entries. Logging never changes which amenities are kept.
                segmentResponse.flightAmenities.logUnrecognizedAmenityVariants(logger)
                // flightProperties is always present, while aircraft and layout inside it are
                // optional. A missing transfer stays null, and stopovers keep their response
                // order.
                Segment(
                    segmentFrom = segmentResponse.segmentFrom.mapSegmentFrom(),
                    segmentTo = segmentResponse.segmentTo.mapSegmentFrom(),
                    airline = segmentResponse.airline.mapAirline(hostLogoUrl),
                    duration = segmentResponse.durationMinutes.minutes,
                    flightNumber = segmentResponse.flightNumber,
                    flightProperties = segmentResponse.flightProperties.let { flightProperties ->
                        FlightProperties(
                            aircraft = flightProperties.aircraft?.mapAircraft(),
                            layout = flightProperties.layout?.mapLayout(),
                        )
                    },
                    flightAmenities = segmentResponse.flightAmenities.mapSegmentAmenities(hostLogoUrl),
                    transfer = segmentResponse.transfer?.mapTransfer(),
                    stopovers = segmentResponse.stopovers.map { it.mapStopover() },
                    providerCode = segmentResponse.providerCode,
                )
            },
        )
    },
    summary = summary?.mapSummary(hostLogoUrl),
    price = price.mapPrice(),
    hasFareFamilies = hasFareFamilies,
)

/**
 * Writes one log line per amenity whose typeInfo is flagged unrecognized, quoting the raw type
 * name the response carried. mapSegmentAmenities drops these same amenities separately, so logging
 * them here has no effect on the result.
 */
private fun List<SegmentAmenity>.logUnrecognizedAmenityTypes(crashLogger: CrashLogger) {
    filter { it.typeInfo.isUnrecognized }
        .forEach { unrecognizedSegmentAmenity ->
            crashLogger.log("""Unrecognized segment amenity type "${unrecognizedSegmentAmenity.typeInfo.unrecognizedTypeName}"""")
        }
}

/**
 * Logs amenities whose variant is flagged unrecognized, along with their type. typeInfo.type is
 * nullable, as the `?.` in mapSegmentAmenity shows, so the quoted type can read "null".
 * mapSegmentAmenities does not filter on this flag: such an amenity is dropped only if its
 * variantInfo.variant is null.
 */
private fun List<SegmentAmenity>.logUnrecognizedAmenityVariants(crashLogger: CrashLogger) {
    filter { it.variantInfo.isUnrecognized }
        .forEach { unrecognizedSegmentAmenity ->
            crashLogger.log("""Unrecognized segment amenity variant "${unrecognizedSegmentAmenity.variantInfo.unrecognizedVariantName}" for type "${unrecognizedSegmentAmenity.typeInfo.type}"""")
        }
}

/**
 * FlightType.valueOf needs tripType to match a FlightType constant name exactly, including case.
 * Any other string throws IllegalArgumentException, which escapes through mapMiddleStep. The other
 * fields are copied unchanged.
 */
private fun PriceResponse.mapPrice() = Price(
    amount = amount,
    currencyCode = currencyCode,
    transactionFeePerPax = transactionFeePerPax,
    flightType = FlightType.valueOf(tripType),
    paxCount = paxCount,
)

/**
 * Called only when a journey has a stay. It copies the night count and wraps the city code and
 * name in a CodeName.
 */
private fun StayResponse.mapStay() = Stay(
    nights = nights,
    city = CodeName(
        code = city.code,
        name = city.name,
    ),
)

/**
 * A missing aircraft type stays null rather than falling back to a default.
 */
private fun AircraftResponse.mapAircraft() = Aircraft(
    name = name,
    type = type?.mapAircraftType(),
)

/**
 * Maps each response aircraft type one-to-one onto the domain constant of the same name. The fully
 * qualified names are needed because both enums are called AircraftType.
 */
private fun AircraftType.mapAircraftType() = when (this) {
    AircraftType.Bus -> com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType.Bus
    AircraftType.Helicopter -> com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType.Helicopter
    AircraftType.Jumbo -> com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType.Jumbo
    AircraftType.LargerRegionalJet -> com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType.LargerRegionalJet
    AircraftType.Narrowbody -> com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType.Narrowbody
    AircraftType.SmallerRegionalJet -> com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType.SmallerRegionalJet
    AircraftType.Train -> com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType.Train
    AircraftType.TurboProp -> com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType.TurboProp
    AircraftType.Widebody -> com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType.Widebody
}

/**
 * The response's row field becomes the domain Layout.type.
 */
private fun LayoutResponse.mapLayout() = Layout(
    type = row,
)

/**
 * A missing airline name becomes an empty string, while a missing logoUrl gives a null logo. The
 * arguments are passed by position, host first and then the logo path, so their order must match
 * the AirlineLogo constructor.
 */
private fun com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.Airline.mapAirline(
    hostLogoUrl: String,
) = Airline(
    code = code,
    name = name ?: "",
    logo = logoUrl?.let {
        AirlineLogo(
            hostLogoUrl,
            logoUrl,
        )
    },
)

/**
 * Each `?: return null` leaves the function before the constructor runs. So an amenity whose type
 * is Wifi but whose variant is null maps to null. iconCheckUrlPath is the same fixed path for
 * every amenity, and only iconUrl varies between them.
 */
private fun SegmentAmenity.mapSegmentAmenity(
    hostUrl: String,
): SegmentFlightAmenity? {
    return SegmentFlightAmenity(
        type = typeInfo.type?.mapAmenityType() ?: return null,
        variant = variantInfo.variant?.mapAmenityVariant() ?: return null,
        iconUrlPath = iconUrl,
        iconCheckUrlPath = "/_fe/img/icon_check_circle_fat.svg?c=1da02",
        iconUrlHost = hostUrl,
    )
}

/**
 * First drops amenities flagged with an unrecognized type, then uses mapNotNull to drop those
 * whose type or variant is null. Order is kept. For example, three amenities, one with an
 * unrecognized type and one with a null variant, leave a list of one.
 */
private fun List<SegmentAmenity>.mapSegmentAmenities(
    hostUrl: String,
) = filterNot { it.typeInfo.isUnrecognized }
    .mapNotNull { it.mapSegmentAmenity(hostUrl) }

/**
 * Copies airport, city and country into separate CodeName values. The response time is passed
 * through unchanged as dateTime.
 */
private fun SegmentFromResponse.mapSegmentFrom() = SegmentFrom(
    airport = CodeName(
        code = airport.code,
        name = airport.name,
    ),
    city = CodeName(
        code = city.code,
        name = city.name,
    ),
    country = CodeName(
        code = country.code,
        name = country.name,
    ),
    dateTime = time,
    isNearbyLocation = isNearbyLocation,
)

/**
 * Only the city's code and name are used for the location.
 */
private fun JourneyFromResponse.mapJourneyFrom() = JourneyFrom(
    location = CodeName(
        code = city.code,
        name = city.name,
    ),
)

/**
 * A null durationMinutes stays null. Otherwise 45 gives a Duration of 45 minutes.
 */
private fun StopoverResponse.mapStopover() = Stopover(
    duration = durationMinutes?.minutes,
    airport = CodeName(
        code = airport.code,
        name = airport.name,
    ),
)

/**
 * TransferType and AdditionalInfoType are looked up by the response enum constant's name. Every
 * response name must therefore exist in the domain enums, or valueOf throws. An empty
 * additionalInfos list maps to an empty list.
 */
private fun TransferResponse.mapTransfer() = Transfer(
    duration = durationMinutes.minutes,
    type = TransferType.valueOf(type.name),
    additionalInfos = additionalInfos.map { additionalInfoType ->
        AdditionalInfoType.valueOf(additionalInfoType.name)
    },
)

/**
 * Maps the flight class, then maps amenities and baggages in their response order. hostUrl is
 * attached to each one so its icon path can be resolved.
 */
private fun SummaryResponse.mapSummary(
    hostUrl: String,
) = Summary(
    flightClass = flightClass.mapFlightClass(),
    amenities = amenities.map { amenity ->
        Amenity(
            type = when (amenity.type) {
                // Change and Cancellation map by name. These exhaustive `when` branches must grow
                // whenever the response Type enum does.
                Type.Change -> com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Type.Change
                Type.Cancellation -> com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Type.Cancellation
            },
            status = when (amenity.status) {
                // Three availability states map across unchanged.
                Status.NotAvailable -> com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Status.NotAvailable
                Status.Fee -> com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Status.Fee
                Status.InPrice -> com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Status.InPrice
            },
            iconUrl = amenity.iconUrl,
            hostUrl = hostUrl,
        )
    },
    baggages = baggages.map { baggage ->
        Baggage(
            type = when (baggage.type) {
                // The response and domain baggage enums share simple names, so both sides are
                // fully qualified. weightKg is copied as it stands.
                com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.baggage.Type.PersonalItem -> com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Type.PersonalItem
                com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.baggage.Type.CarryOnBaggage -> com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Type.CarryOnBaggage
                com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.baggage.Type.CheckedBaggage -> com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Type.CheckedBaggage
            },
            status = when (baggage.status) {
                // Baggage status has only Fee and InPrice. Unlike summary amenities, it has no
                // NotAvailable case.
                com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.baggage.Status.Fee -> com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Status.Fee
                com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.baggage.Status.InPrice -> com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Status.InPrice
            },
            weightKg = baggage.weightKg,
            iconUrl = baggage.iconUrl,
            hostUrl = hostUrl,
        )
    },
)

/**
 * One-to-one mapping of the data FlightClass onto the domain FlightClass with the same names.
 */
private fun com.lorrerio.v2.flightsv3.data.models.FlightClass.mapFlightClass() = when (this) {
    com.lorrerio.v2.flightsv3.data.models.FlightClass.Economy -> FlightClass.Economy
    com.lorrerio.v2.flightsv3.data.models.FlightClass.EconomyPremium -> FlightClass.EconomyPremium
    com.lorrerio.v2.flightsv3.data.models.FlightClass.Business -> FlightClass.Business
    com.lorrerio.v2.flightsv3.data.models.FlightClass.First -> FlightClass.First
}

/**
 * Seven response amenity types map one-to-one onto FlightAmenityType.
 */
private fun AmenityType.mapAmenityType() = when (this) {
    AmenityType.Power -> FlightAmenityType.Power
    AmenityType.Beverages -> FlightAmenityType.Beverages
    AmenityType.Wifi -> FlightAmenityType.Wifi
    AmenityType.Entertainment -> FlightAmenityType.Entertainment
    AmenityType.FreshFood -> FlightAmenityType.FreshFood
    AmenityType.Cancellation -> FlightAmenityType.Cancellation
    AmenityType.PersonalItem -> FlightAmenityType.PersonalItem
}

/**
 * Sorts each flat response variant into a family object (power, food, beverages, entertainment,
 * wifi, cancellation, personal item). The amenity's type is not consulted, so a variant is placed
 * in its family whatever type accompanies it.
 */
private fun AmenityVariant.mapAmenityVariant(): FlightAmenityVariant = when (this) {
    AmenityVariant.Adapter -> FlightAmenityVariants.PowerVariant.Adapter
    AmenityVariant.Power -> FlightAmenityVariants.PowerVariant.Power
    AmenityVariant.PowerUSB -> FlightAmenityVariants.PowerVariant.PowerUSB
    AmenityVariant.USB -> FlightAmenityVariants.PowerVariant.USB
    AmenityVariant.PowerUsbA -> FlightAmenityVariants.PowerVariant.PowerUsbA
    AmenityVariant.PowerUsbAUsbC -> FlightAmenityVariants.PowerVariant.PowerUsbAUsbC
    AmenityVariant.PowerUsbC -> FlightAmenityVariants.PowerVariant.PowerUsbC
    AmenityVariant.UsbA -> FlightAmenityVariants.PowerVariant.UsbA
    AmenityVariant.UsbAUsbC -> FlightAmenityVariants.PowerVariant.UsbAUsbC
    AmenityVariant.UsbC -> FlightAmenityVariants.PowerVariant.UsbC
    AmenityVariant.LightMeal -> FlightAmenityVariants.FreshFood.LightMeal
    AmenityVariant.Meal -> FlightAmenityVariants.FreshFood.Meal
    AmenityVariant.PremiumMeal -> FlightAmenityVariants.FreshFood.PremiumMeal
    AmenityVariant.PremiumSnack -> FlightAmenityVariants.FreshFood.PremiumSnack
    AmenityVariant.Snack -> FlightAmenityVariants.FreshFood.Snack
    AmenityVariant.Alcoholic -> FlightAmenityVariants.Beverages.Alcoholic
    AmenityVariant.AlcoholicAndNonAlcoholic -> FlightAmenityVariants.Beverages.AlcoholicAndNonAlcoholic
    AmenityVariant.NonAlcoholic -> FlightAmenityVariants.Beverages.NonAlcoholic
    AmenityVariant.PremiumAlcoholic -> FlightAmenityVariants.Beverages.PremiumAlcoholic
    AmenityVariant.LiveTV -> FlightAmenityVariants.Entertainment.LiveTV
    // Live and LiveTV both become Entertainment.LiveTV, so the domain model cannot tell them
    // apart.
    AmenityVariant.Live -> FlightAmenityVariants.Entertainment.LiveTV
    AmenityVariant.Loop -> FlightAmenityVariants.Entertainment.Loop
    AmenityVariant.OnDemand -> FlightAmenityVariants.Entertainment.OnDemand
    AmenityVariant.Overhead -> FlightAmenityVariants.Entertainment.Overhead
    AmenityVariant.PreDownload -> FlightAmenityVariants.Entertainment.PreDownload
    AmenityVariant.Setback -> FlightAmenityVariants.Entertainment.Setback
    AmenityVariant.Streaming -> FlightAmenityVariants.Entertainment.Streaming
    AmenityVariant.Tablet -> FlightAmenityVariants.Entertainment.Tablet
    AmenityVariant.Chance -> FlightAmenityVariants.WifiVariant.Chance
    AmenityVariant.Netflix -> FlightAmenityVariants.WifiVariant.Netflix
    AmenityVariant.SmartphoneDataRoam -> FlightAmenityVariants.WifiVariant.SmartphoneDataRoam
    AmenityVariant.Wifi -> FlightAmenityVariants.WifiVariant.Wifi
    AmenityVariant.RefundForFee -> FlightAmenityVariants.Cancellation.RefundForFee
    AmenityVariant.FullRefund -> FlightAmenityVariants.Cancellation.FullRefund
    AmenityVariant.NonRefundable -> FlightAmenityVariants.Cancellation.NonRefundable
    // Both personal-item variants belong to the TypeVariant family.
    AmenityVariant.PersonalItem -> FlightAmenityVariants.TypeVariant.PersonalItem
    AmenityVariant.OnePersonalItem -> FlightAmenityVariants.TypeVariant.OnePersonalItem
}
