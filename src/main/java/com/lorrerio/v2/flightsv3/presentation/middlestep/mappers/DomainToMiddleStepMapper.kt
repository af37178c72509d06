/*
 * Converts a domain middle step into the presentation model the screen shows, turning raw values
 * into display strings. The public mapToUiMiddleStep is the only entry point: it formats the total
 * price on the injected background dispatcher, then walks each journey section and its segments
 * through the private helpers below, covering departure and arrival ends, airline, transfer,
 * stopovers and amenities. Dates, times, durations and prices are rendered by the injected
 * formatters. Every list becomes an immutable list, and optional domain parts stay null in the
 * result.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.mappers

import com.lorrerio.v2.flightsv3.domain.middlestep.models.CodeName as DomainCodeName
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStep
import com.lorrerio.v2.flightsv3.domain.middlestep.models.Price
import com.lorrerio.v2.flightsv3.domain.middlestep.models.Stay as DomainStay
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.AdditionalInfoType as DomainInfoType
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Airline as DomainAirline
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightProperties as DomainFlightProperties
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Segment as DomainSegment
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.SegmentFlightAmenity as DomainSegmentFlightAmenity
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.SegmentFrom as DomainSegmentFrom
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Stopover
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Transfer as DomainTransfer
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.TransferType as DomainTransferType
import com.lorrerio.v2.flightsv3.presentation.common.model.Price as PresentationPrice
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.CodeName as PresentationCodeName
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.JourneyFrom
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.JourneySection
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.MiddleStep as PresentationMiddleStep
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.Stay as PresentationStay
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.AdditionalInfoType as PresentationAdditionalInfoType
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Aircraft as PresentationAircraft
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Airline as PresentationAirline
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.FlightProperties as PresentationFlightProperties
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Layout as PresentationFlightPropertiesLayout
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment as PresentationSegment
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.SegmentFlightAmenity as PresentationSegmentFlightAmenity
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.SegmentFrom as PresentationSegmentFrom
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Stopover as PresentationStopover
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Transfer as PresentationTransfer
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.TransferType as PresentationTransferType
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.DurationFormatter
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.OfferFormattedPrice
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.OfferPriceFormatter
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.datetime.toJavaLocalDateTime

/**
 * Keeps no mutable state of its own, so one instance can map any number of middle steps; the two
 * DateTimeFormatter fields split a single timestamp into a date string and a time string.
 */
class DomainToMiddleStepMapper(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val priceFormatter: OfferPriceFormatter,
    private val dateFormatter: DateTimeFormatter,
    private val timeFormatter: DateTimeFormatter,
    private val durationFormatter: DurationFormatter
) {

    private fun mapCodeName(codeName: DomainCodeName) = PresentationCodeName(
        code = codeName.code,
        name = codeName.name
    )

    /**
     * Combines the total that the caller has already formatted with fields copied from the raw
     * price. Only the per-passenger transaction fee is formatted here, in the same currency code
     * as the total, and it runs on the caller's coroutine context rather than the background
     * dispatcher; only its priceWithCurrency string is kept.
     */
    private suspend fun mapPrice(price: Price, formattedPrice: OfferFormattedPrice) = PresentationPrice(
        priceWithCurrency = formattedPrice.priceWithCurrency,
        amountWithoutCurrency = formattedPrice.amount.amountWithoutCurrency,
        currency = formattedPrice.amount.currency,
        isCurrencyInFrontOfAmount = formattedPrice.amount.currencyInFrontOfAmount,
        flightType = price.flightType,
        paxCount = price.paxCount,
        transactionFeePerPax = priceFormatter.formatPrice(
            price = price.transactionFeePerPax,
            currencyCode = price.currencyCode
        ).priceWithCurrency,

        )

    /**
     * Aircraft and layout are each optional, and a null domain part stays null instead of becoming
     * an empty object.
     */
    private fun mapFlightProperties(properties: DomainFlightProperties): PresentationFlightProperties =
        PresentationFlightProperties(
            aircraft = properties.aircraft?.let {
                PresentationAircraft(
                    name = it.name,
                    type = it.type
                )
            },
            layout = properties.layout?.let {
                PresentationFlightPropertiesLayout(
                    name = it.type
                )
            }
        )

    private fun mapSegmentFlightAmenity(flightAmenity: DomainSegmentFlightAmenity) =
        PresentationSegmentFlightAmenity(
            type = flightAmenity.type,
            variant = flightAmenity.variant,
            iconUrl = "https://" + flightAmenity.iconUrlHost + flightAmenity.iconUrlPath,
            iconCheckUrl = "https://" + flightAmenity.iconUrlHost + flightAmenity.iconCheckUrlPath

        )

    /**
     * The when has no else branch, so adding a constant to the domain transfer type stops
     * compilation until it is mapped here. The result is nullable only because of one case.
     */
    private fun mapTransferType(transferType: DomainTransferType): PresentationTransferType? = when(transferType) {
        DomainTransferType.Bus -> PresentationTransferType.Bus
        DomainTransferType.Ferry -> PresentationTransferType.Ferry
        DomainTransferType.Self -> PresentationTransferType.Self
        DomainTransferType.SelfGuaranteed -> PresentationTransferType.SelfGuaranteed
        // a transfer at the same place has no type to show
        DomainTransferType.SamePlace -> null
        DomainTransferType.Train -> PresentationTransferType.Train
    }

    /**
     * Covers a single case with no else branch, so any new domain info type must be mapped here
     * before the code compiles.
     */
    private fun mapAdditionalInfoType(infoType: DomainInfoType) = when (infoType) {
        DomainInfoType.SelfSubmissionOfBagage -> PresentationAdditionalInfoType.SelfSubmissionOfBagage
    }

    /**
     * Formats the transfer duration and maps its type, which can come out null. The additional
     * infos are kept in their domain order.
     */
    private fun mapTransfer(transfer: DomainTransfer) = PresentationTransfer(
        duration = durationFormatter.formatDuration(
            duration = transfer.duration
        ),
        type = mapTransferType(
            transferType = transfer.type
        ),
        additionalInfoList = transfer.additionalInfos.map{
            mapAdditionalInfoType(
                infoType = it
            )
        }.toImmutableList()
    )

    /**
     * Converts the kotlinx timestamp to java.time separately for each field and formats it with
     * two different formatters, so time and date come from the same timestamp. The airport goes
     * through toPresentationCodeName, the city through mapCodeName, and the country is copied
     * field by field into the same code and name pair.
     */
    private fun mapSegmentFrom(segmentFrom: DomainSegmentFrom) = PresentationSegmentFrom(
        airport = toPresentationCodeName(segmentFrom.airport),
        city = mapCodeName(
            codeName = segmentFrom.city
        ),
        country = PresentationCodeName(
            code = segmentFrom.country.code,
            name = segmentFrom.country.name
        ),
        time = segmentFrom.dateTime.toJavaLocalDateTime().format(timeFormatter),
        date = segmentFrom.dateTime.toJavaLocalDateTime().format(dateFormatter),
        isNearbyLocation = segmentFrom.isNearbyLocation
    )

    /**
     * The arrival end uses the same domain type as the departure.
     */
    private fun mapSegmentTo(segmentTo: DomainSegmentFrom) = mapSegmentFrom(segmentFrom = segmentTo)

    /**
     * Departure and arrival both pass through mapSegmentFrom. Amenities and stopovers keep their
     * domain order, and a segment without a transfer gets a null transfer.
     */
    private fun mapSegment(segment: DomainSegment) = PresentationSegment(
        segmentFrom = mapSegmentFrom(segmentFrom = segment.segmentFrom),
        segmentTo = mapSegmentTo(segmentTo = segment.segmentTo),
        airline = mapAirline(airline = segment.airline),
        duration = durationFormatter.formatDuration(duration = segment.duration),
        flightNumber = segment.flightNumber,
        flightProperties = mapFlightProperties(properties = segment.flightProperties),
        flightAmenities = segment.flightAmenities.map { mapSegmentFlightAmenity(flightAmenity = it) }.toImmutableList(),
        transfer = segment.transfer?.let { mapTransfer(transfer = it) },
        stopovers = segment.stopovers.map { mapStopover(stopover = it) }.toImmutableList()
    )

    private fun mapAirline(airline: DomainAirline) = PresentationAirline(
        code = airline.code,
        name = airline.name,
        logoUrl = airline.logo?.let { "https://" + it.host + it.path }
    )

    /**
     * Unlike a transfer, a stopover with no duration gets an empty value from orEmpty rather than
     * null, so this field is never null.
     */
    private fun mapStopover(stopover: Stopover) = PresentationStopover(
        duration = stopover.duration?.let {
            durationFormatter.formatDuration(duration = it)
        }.orEmpty(),
        airport = toPresentationCodeName(stopover.airport)
    )

    private fun mapStay(stay: DomainStay) = PresentationStay(
        nights = stay.nights,
        city = mapCodeName(
            codeName = stay.city
        )
    )

    /**
     * Must be called from a coroutine. Only the total price formatting moves to
     * backgroundDispatcher. The rest of the mapping, including the transaction fee in mapPrice,
     * runs on the caller's context. The total is formatted first so that mapPrice can reuse it.
     */
    suspend fun mapToUiMiddleStep(middleStep: MiddleStep) : PresentationMiddleStep {

        // withContext suspends until formatting finishes and returns its value, and any exception
        // from the formatter propagates out of this method.
        val formattedPrice = withContext(backgroundDispatcher){
            priceFormatter.formatPrice(
                price = middleStep.price.amount,
                currencyCode = middleStep.price.currencyCode
            )
        }

        // Journey sections are mapped in order. For each section, departure and arrival keep only
        // the city, the stay is included only when present, and the transfer count is copied as
        // is. A null summary stays null.
        return PresentationMiddleStep(
            journey = middleStep.journey.map { journeySection ->
                JourneySection(
                    journeyFrom = JourneyFrom(
                        city = mapCodeName(codeName = journeySection.journeyFrom.location)
                    ),
                    journeyTo = JourneyFrom(
                        city = mapCodeName(codeName = journeySection.journeyTo.location)
                    ),
                    stay = journeySection.stay?.let {
                        mapStay(
                            stay = it
                        )
                    },
                    duration = durationFormatter.formatDuration(duration = journeySection.duration),
                    transferCount = journeySection.transferCount,
                    segments = journeySection.segments.map { mapSegment(segment = it) }.toImmutableList()

                )
            }.toImmutableList(),
            summary = middleStep.summary?.let { toPresentationSummary(it) },
            price = mapPrice(price = middleStep.price, formattedPrice = formattedPrice),
            hasFareFamilies = middleStep.hasFareFamilies
        )
    }
}
