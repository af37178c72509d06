/*
 * Maps an offer response DTO into an OfferPage domain model. toOfferPage walks the items, and
 * buildTrip assembles price details, seat count, trip segments and trip specification for each
 * one. Trip segments come from leg groups, flights from each group's legs, and segments from each
 * leg's segments. Each segment resolves its stations by key lookups in the response's
 * DictionaryDTO. The leg-group index is passed all the way down so the expected-airport flags can
 * compare the first and last groups, and a failure in one item drops only that trip.
 */
package com.lorrerio.v2.flights_v2.offer.services

import com.lorrerio.v2.flights_v2.capabilities.Price
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.Flight
import com.lorrerio.v2.flights_v2.offer.capabilities.NumberOfSeats
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferPage
import com.lorrerio.v2.flights_v2.offer.capabilities.PriceDetails
import com.lorrerio.v2.flights_v2.offer.capabilities.Segment
import com.lorrerio.v2.flights_v2.offer.capabilities.Station
import com.lorrerio.v2.flights_v2.offer.capabilities.StationType
import com.lorrerio.v2.flights_v2.offer.capabilities.Stopover
import com.lorrerio.v2.flights_v2.offer.capabilities.Transfer
import com.lorrerio.v2.flights_v2.offer.capabilities.Trip
import com.lorrerio.v2.flights_v2.offer.capabilities.TripSegment
import com.lorrerio.v2.flights_v2.offer.capabilities.TripSpecification
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.Configuration
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.DictionaryDTO
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.OfferResponseDTO
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.OfferResponseItemDTO
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.OfferResponseLegDTO
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.OfferResponseLegGroupDTO
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCode
import com.lorrerio.v2.services.crashlogger.CrashLogger
import kotlin.time.Duration
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

private fun isSingleLegGroup(legGroups: List<OfferResponseLegGroupDTO>) = legGroups.size == 1

private fun hasMoreThanTwoLegGroups(legGroups: List<OfferResponseLegGroupDTO>) =
    legGroups.count() > 2

private fun isFirstLegGroup(index: Int) = index == 0

private fun isMultiTicket(item: OfferResponseItemDTO) =
    item.flightMixingType == "MT" // multi-ticket flight mixing type

private fun isVirtualInterline(item: OfferResponseItemDTO) =
    item.flightMixingType == "VI"

/**
 * Only the second of exactly two leg groups gets a real check: whether the first group's first leg
 * departs from where the last group's first leg ends. One group, three or more groups, or index 0
 * always give true. Example: groups A→B then B→A give true, while A→B then B→C give false.
 */
private fun isLoopToOrigin(index: Int, legGroups: List<OfferResponseLegGroupDTO>) =
    when {
        isSingleLegGroup(legGroups) -> true
        hasMoreThanTwoLegGroups(legGroups) -> true
        isFirstLegGroup(index) -> true
        else -> {
            val startPoint = legGroups.first().legs.first()
            val endPoint = legGroups.last().legs.first()
            startPoint.segments.first().departureAirportCode == endPoint.segments.last().arrivalAirportCode
        }
    }

/**
 * Uses the same short-circuits as isLoopToOrigin. For the second of two groups it checks that the
 * first group's first leg arrives where the last group's first leg departs, so A→B then C→A gives
 * false.
 */
private fun isLoopToDestination(index: Int, legGroups: List<OfferResponseLegGroupDTO>) =
    when {
        isSingleLegGroup(legGroups) -> true
        hasMoreThanTwoLegGroups(legGroups) -> true
        isFirstLegGroup(index) -> true
        else -> {
            val startPoint = legGroups.first().legs.first()
            val endPoint = legGroups.last().legs.first()
            startPoint.segments.last().arrivalAirportCode == endPoint.segments.first().departureAirportCode
        }
    }

/**
 * True when the duration is null or infinite, or when the airline code is the literal "--". It
 * feeds isCharterWithoutDuration on both segments and flights.
 */
private fun isUnknownDuration(airlineCode: String, duration: Duration?) =
    duration == null || duration.isInfinite() || airlineCode == "--"

private fun isVirtualOrMultiTicket(item: OfferResponseItemDTO) =
    isVirtualInterline(item) || isMultiTicket(item)

/**
 * A zero amount is rejected the same as a missing price, using an exact Double comparison with
 * 0.0.
 */
private fun isValidPrice(price: Price?) =
    price != null && price.amount != 0.0

private fun isTotalPrice(priceTypeInt: Int) =
    priceTypeInt == PriceType.TotalPrice.code

/**
 * Details are shown only when base fare, total price and total transaction fee are all present and
 * nonzero and the configuration flag is on. A single zero fee is enough to hide them.
 */
private fun hasValidPrices(item: OfferResponseItemDTO, isShouldPresentPriceDetails: Boolean) =
    isValidPrice(item.totalBaseFare) && isValidPrice(item.totalPrice) && isValidPrice(item.totalTransactionFee) && isShouldPresentPriceDetails

/**
 * Walks legs in group-then-leg order and keeps the last non-null, nonzero seatsInfo. For example,
 * legs with 5, null and 0 give NumberOfSeats(5), and no usable value gives null.
 */
private fun extractSeats(item: OfferResponseItemDTO) =
    item.legGroups
        .flatMap { it.legs }
        .mapNotNull { it.seatsInfo }
        .filter { it != 0 }
        .lastOrNull()
        ?.let { NumberOfSeats(it) }

/**
 * Each mixing type is gated by its own configuration flag. An item of neither type gives false
 * whatever the flags are.
 */
private fun matchesConfiguration(
    item: OfferResponseItemDTO,
    configuration: Configuration
) = (isVirtualInterline(item) && configuration.eskyShieldEnabledForMultiline) ||
        (isMultiTicket(item) && configuration.eskyShieldEnableForMultiTicket)

private fun buildPriceDetails(item: OfferResponseItemDTO, response: OfferResponseDTO) =
    PriceDetails(
        tripPrice = item.price,
        transactionFee = item.transactionFee,
        totalTransactionFee = item.totalTransactionFee,
        totalBaseFare = item.totalBaseFare,
        totalPrice = item.totalPrice,
        isPricePerPax = response.isPricePerPax,
        isTotalPrice = isTotalPrice(response.priceType),
        shouldPresentPriceDetails = hasValidPrices(
            item,
            response.configuration.shouldPresentPriceDetails
        ),
        shouldPresentTransactionFee = response.configuration.shouldPresentTransactionFee
    )

/**
 * Matching ignores case; a null type or any other text maps to UNKNOWN.
 */
private fun toStationType(type: String?) =
    when (type?.lowercase()) {
        "airport" -> StationType.AIRPORT
        "busstation" -> StationType.BUS
        "railwaystation" -> StationType.RAILWAY
        else -> StationType.UNKNOWN
    }

private fun buildStation(
    stationCode: String,
    dictionary: DictionaryDTO
): Station {
    // Each lookup is a linear scan that takes the first entry with a matching key. Duplicate keys
    // therefore resolve to the earliest entry, and an unknown code leaves fields null instead of
    // failing.
    val cityCode = dictionary.airportsCityCodes.firstOrNull { it.key == stationCode }?.value
    val countryCode = dictionary.airportsCountryCodes.firstOrNull { it.key == stationCode }?.value
    val stationTypeName = dictionary.airportsNames.firstOrNull { it.key == stationCode }?.type
    val airportName = dictionary.airportsNames.firstOrNull { it.key == stationCode }?.value

    // City and country names are found through the codes looked up above. isAirport is derived
    // from the same raw type text that produces stationType.
    return Station(
        code = stationCode,
        name = airportName,
        stationType = toStationType(stationTypeName),
        cityCode = cityCode,
        cityName = dictionary.cityNames.firstOrNull { it.key == cityCode }?.value,
        countryName = dictionary.countryNames.firstOrNull { it.key == countryCode }?.value,
        countryCode = countryCode,
        isAirport = stationTypeName?.lowercase() == "airport"
    )
}

/**
 * The caller builds the arrival station so it can be reused for the transfer; the departure and
 * stopover stations are built here. A transfer is filled in only when both the next segment and
 * its departure station are given, so the last segment of a leg has none.
 */
private fun buildSegment(
    segment: OfferResponseLegDTO.Segment,
    dictionary: DictionaryDTO,
    arrivalStation: Station,
    nextSegment: OfferResponseLegDTO.Segment?,
    nextSegmentDepartureStation: Station?
): Segment =
    Segment(
        departureStation = buildStation(segment.departureAirportCode, dictionary),
        departureDate = segment.departureDate,
        arrivalStation = arrivalStation,
        arrivalDate = segment.arrivalDate,
        airlineCode = segment.airlineCode,
        airlineLogoUrl = segment.airlineLogoUrl,
        serviceClass = segment.serviceClass,
        bookingClass = segment.bookingClass,
        flightTime = segment.flightDuration,
        flightNumber = segment.flightNumber,
        providerCode = segment.providerCode,
        stopovers = segment.stopovers.map {
            Stopover(
                arrivalDate = it.arrivalDate,
                departureDate = it.departureDate,
                station = buildStation(it.airportCode, dictionary)
            )
        },
        attributes = segment.flightAttributes,
        facilities = segment.flightFacilities,
        airplaneType = segment.airplaneType,
        isCharterWithoutDuration = isUnknownDuration(segment.airlineCode, segment.flightDuration),
        transfer = buildTransfer(
            fromSegment = ArrivalSegmentSpecification(
                dateTime = segment.arrivalDate,
                stationCode = arrivalStation.code,
                stationType = arrivalStation.stationType
            ),
            toSegment = when {
                nextSegment == null -> null
                nextSegmentDepartureStation == null -> null
                else -> DepartureSegmentSpecification(
                    dateTime = nextSegment.departureDate,
                    stationCode = nextSegmentDepartureStation.code,
                    stationType = nextSegmentDepartureStation.stationType
                )
            }
        )
    )

/**
 * Returns null when there is no following segment. Otherwise it measures the gap from this arrival
 * to the next departure.
 */
private fun buildTransfer(
    fromSegment: ArrivalSegmentSpecification,
    toSegment: DepartureSegmentSpecification?
): Transfer? {
    if (toSegment == null) return null

    // abs() keeps the gap positive even if the departure precedes the arrival.
    val duration = java.time.Duration.between(
        fromSegment.dateTime.toJavaLocalDateTime(),
        toSegment.dateTime.toJavaLocalDateTime()
    ).abs()

    // Hours are whole hours and minutes are the remainder, so 145 minutes formats as "2h 25min"
    // and 1560 minutes as "26h 0min". Station change compares codes, and transport change compares
    // station types.
    return Transfer(
        timeForTransfer = "${duration.toHours()}h ${duration.toMinutes() % 60}min",
        requireStationChange = fromSegment.stationCode != toSegment.stationCode,
        requireTransportTypeChange = fromSegment.stationType != toSegment.stationType
    )
}

/**
 * The leg-group index, not the leg's position, drives both expected-airport flags, so every leg in
 * a group gets the same values. numberOfChanges is segment count minus one, e.g. 3 segments give
 * 2. Attributes are deduplicated by value and facilities by equality. An empty segment list makes
 * first() throw, and toOfferPage catches that for the whole item.
 */
private fun buildFlight(
    leg: OfferResponseLegDTO,
    index: Int,
    item: OfferResponseItemDTO,
    legGroup: OfferResponseLegGroupDTO,
    dictionary: DictionaryDTO
): Flight =
    Flight(
        id = leg.flightId,
        departureCode = leg.segments.first().departureAirportCode,
        arrivalCode = leg.segments.last().arrivalAirportCode,
        departureTime = leg.segments.first().departureDate,
        arrivalTime = leg.segments.last().arrivalDate,
        departuresFromExpectedAirport = isLoopToDestination(index, item.legGroups),
        arrivesToExpectedAirport = isLoopToOrigin(index, item.legGroups),
        flightDuration = leg.flightDuration,
        airlineCodes = leg.segments.map { it.airlineCode }.distinct(),
        legLocator = leg.legLocator,
        numberOfChanges = leg.segments.count() - 1,
        isCharterWithoutDuration = leg.segments
            .any { isUnknownDuration(it.airlineCode, it.flightDuration) },
        attributes = leg.segments
            .flatMap { it.flightAttributes }
            .distinctBy { it.value },
        facilities = leg.segments
            .flatMap { it.flightFacilities }
            .distinct(),
        segments = buildSegments(leg, dictionary),
        bookingToken = leg.legLocator
    )

/**
 * Pairs each segment with the one after it so its transfer can be computed. Stations are rebuilt
 * from the dictionary at every use, so a connecting station is looked up once as an arrival and
 * once as the next departure.
 */
private fun buildSegments(
    leg: OfferResponseLegDTO,
    dictionary: DictionaryDTO
): List<Segment> = leg.segments.mapIndexed { idx, segment ->
    val next = leg.segments.getOrNull(idx + 1)
    buildSegment(
        segment = segment,
        dictionary = dictionary,
        arrivalStation = buildStation(segment.arrivalAirportCode, dictionary),
        nextSegment = next,
        nextSegmentDepartureStation = next?.let { buildStation(it.departureAirportCode, dictionary) }
    )
}

/**
 * Codes, date, change count and class come only from the group's first leg, while airline codes
 * and logos are gathered across all legs. departureDate keeps just the date part of the first
 * departure.
 */
private fun buildTripSegment(
    legGroup: OfferResponseLegGroupDTO,
    index: Int,
    item: OfferResponseItemDTO,
    dictionary: DictionaryDTO
): TripSegment =
    TripSegment(
        departureCode = legGroup.legs.first().segments.first().departureAirportCode,
        arrivalCode = legGroup.legs.first().segments.last().arrivalAirportCode,
        departuresFromNearbyAirport = legGroup.isDepartureFromNearAirport,
        arrivesOnNearbyAirport = legGroup.isArrivalOnNearAirport,
        departuresFromExpectedAirport = isLoopToDestination(index, item.legGroups),
        returnsToExpectedAirport = isLoopToOrigin(index, item.legGroups),
        departureDate = legGroup.legs.first().segments.first().departureDate.date,
        numberOfChanges = legGroup.legs.first().segments.size - 1,
        tripClass = legGroup.legs.first().segments.first().serviceClass,
        flights = buildFlights(legGroup, item, index, dictionary),
        airlineCodes = legGroup.legs.flatMap { it.segments }.map { it.airlineCode }.distinct(),
        airlineLogoUrls = legGroup.legs.flatMap { it.segments }
            .map { it.airlineLogoUrl }.distinct(),
    )

/**
 * Hands the same group index to every flight in the group.
 */
private fun buildFlights(
    legGroup: OfferResponseLegGroupDTO,
    item: OfferResponseItemDTO,
    index: Int,
    dictionary: DictionaryDTO
) = legGroup.legs
    .map { leg ->
        buildFlight(
            leg = leg,
            index = index,
            item = item,
            legGroup = legGroup,
            dictionary = dictionary
        )
    }

/**
 * index is the group's position in item.legGroups, which the expected-airport checks use to
 * recognise the first group.
 */
private fun buildTripSegments(item: OfferResponseItemDTO, dictionary: DictionaryDTO): List<TripSegment> =
    item.legGroups.mapIndexed { index, legGroup ->
        buildTripSegment(legGroup, index, item, dictionary)
    }

/**
 * associateBy keeps the last value when an airline key repeats, unlike the station lookups, which
 * keep the first.
 */
private fun buildDictionary(dictionary: DictionaryDTO) = Dictionary(
    airlineNames = dictionary.airlineNames.associateBy(
        { AirlineCode(it.key) },
        { it.value }
    )
)

/**
 * TripSpecification takes positional arguments: configuration match, the virtual-or-multi-ticket
 * flag, then optionalReservation.
 */
private fun buildTrip(item: OfferResponseItemDTO, response: OfferResponseDTO): Trip =
    Trip(
        id = item.flightId,
        priceDetails = buildPriceDetails(item, response),
        numberOfSeats = extractSeats(item),
        tripSegments = buildTripSegments(item, response.dictionary),
        tripSpecification = TripSpecification(
            matchesConfiguration(
                item,
                response.configuration
            ),
            isVirtualOrMultiTicket(item),
            item.optionalReservation
        ),
        charterCode = item.charterCode,
        providerCode = item.providerCode,
    )

/**
 * Trips keep the order of the response items. Page-level fields are copied straight across, and
 * the dictionary is reduced to airline names.
 */
fun OfferResponseDTO.toOfferPage(crashLogger: CrashLogger): OfferPage =
    OfferPage(
        offerId = this.offerId,
        pageNumber = this.portion,
        trips = buildList {
            // Each item is built on its own, so one malformed item does not fail the whole page.
            this@toOfferPage.items.forEach {
                try {
                    add(buildTrip(it, this@toOfferPage))
                } catch (e: Exception) {
                    // The failed item is skipped after logging, with true passed as the logger's
                    // second argument.
                    crashLogger.logException(e, true)
                }
            }
        },
        isMoreResultsAvailable = this.isMoreResultsAvailable,
        expirationDate = this.expirationDate,
        dictionary = buildDictionary(this.dictionary),
    )
