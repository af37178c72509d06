/*
 * Converts one domain search-results page into the page model the results screen uses. `map` walks
 * every flight block in order and sends each through `mapToListItem`. That step formats prices
 * through a `FormattingConfiguration` built from the page's `PriceFormat`, and it converts leg
 * groups, legs, endpoints, airlines and amenities with the private helpers below. The injected
 * formatters decide how dates, times, durations and prices look. The mapper keeps no state between
 * calls.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.mappers

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Airline
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FlightAmenity
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FlightBlock
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.LegsGroup
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.PriceFormat
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.Page
import com.lorrerio.v2.flightsv3.presentation.common.model.DeferredPayment
import com.lorrerio.v2.flightsv3.presentation.common.model.Installments
import com.lorrerio.v2.flightsv3.presentation.common.model.Price
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.DurationFormatter
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.OfferPriceFormatter
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.AirlineListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.AmenityListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightBlockListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightFrom
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Leg
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.LegGroupListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.MeansOfTransportListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.OfferTagsAndSeatsLeft
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.QueryID
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.Page as PageModel
import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.FormattingConfiguration
import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.Separator
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.datetime.toJavaLocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The date and time formatters are separate instances, so one timestamp can be shown as two
 * independent strings. The background dispatcher is used only for the total-price formatting in
 * `mapToListItem`.
 */
class DomainToPageMapper(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val priceFormatter: OfferPriceFormatter,
    private val dateFormatter: DateTimeFormatter,
    private val timeFormatter: DateTimeFormatter,
    private val durationFormatter: DurationFormatter,
) {
    /**
     * Each block is mapped one after another, in page order, because `List.map` is inline and lets
     * the suspending call run one element at a time. A non-null `currentPageNumber` marks every
     * item on the page as having finished full searching. The query id's `expiresAt` is passed on
     * as its `toString()` text.
     */
    suspend fun map(page: Page): PageModel =
        PageModel(
            data = page.data.map { mapToListItem(it, page.currentPageNumber != null, page.priceFormat) },
            currentPageNumber = page.currentPageNumber,
            isLastPage = page.isLastPage,
            queryId = QueryID(
                page.queryId.value,
                page.queryId.expiresAt.toString(),
                true
            )
        )

    /**
     * Builds one list item from one block. The page's price format is turned into a formatting
     * configuration twice: once for the total price and once for the per-passenger transaction
     * fee.
     */
    private suspend fun mapToListItem(
        block: FlightBlock,
        isFullSearchingCompleted: Boolean,
        format: PriceFormat
    ): FlightBlockListItem {
        // Only the main price is formatted on the background dispatcher
        val formattedPrice = withContext(backgroundDispatcher) {
            // The result provides both the full currency-and-amount string and its separate parts.
            // The `Price` fields below take both from it.
            priceFormatter.formatPriceWithConfiguration(
                block.price.totalPrice,
                toFormattingConfiguration(format)
            )
        }
        // Installments and deferred payment stay null when the block has none. The transaction fee
        // is formatted on the caller's dispatcher, and only its combined currency string is kept.
        return FlightBlockListItem(
            blockId = block.id.value,
            legGroupList = block.legsGroups.map { toLegGroupListItem(it) }.toImmutableList(),
            price = Price(
                priceWithCurrency = formattedPrice.priceWithCurrency,
                amountWithoutCurrency = formattedPrice.amount.amountWithoutCurrency,
                currency = formattedPrice.amount.currency,
                isCurrencyInFrontOfAmount = formattedPrice.amount.currencyInFrontOfAmount,
                installments = block.price.installments?.let { Installments(it.count) },
                deferredPayment = block.price.deferredPayment?.let { DeferredPayment(it.days) },
                flightType = block.price.flightType,
                paxCount = block.price.paxCount,
                transactionFeePerPax = priceFormatter.formatPriceWithConfiguration(
                    price = block.price.transactionFeePerPax,
                    customConf = toFormattingConfiguration(format)
                ).priceWithCurrency
            ),
            amenities = block.amenities.map { toAmenityListItem(it) }.toImmutableList(),
            tagsAndSeatsLeft = OfferTagsAndSeatsLeft(
                tags = block.tags.toImmutableList(),
                seatsLeft = block.seatsLeft
            ),
            isFullSearchingCompleted = isFullSearchingCompleted
        )
    }

    /**
     * A currency position that cannot be parsed throws inside `parsePosition`. That aborts the
     * whole block and therefore the whole page.
     */
    private fun toFormattingConfiguration(format: PriceFormat) =
        FormattingConfiguration(
            locale = format.locale,
            currency = format.currency,
            currencyCode = CurrencyCode.from(format.currencyCode),
            currencySeparator = toSeparator(format.currencySeparator),
            currencyPosition = parsePosition(format.currencyPosition),
            decimals = format.decimals,
            decimalPoint = toSeparator(format.decimalPoint),
            thousandsSeparator = toSeparator(format.thousandsSeparator),
            groupingSize = format.groupingSize,
            secondaryGroupingSize = format.secondaryGroupingSize
        )

    private fun toSeparator(str: String?): Separator {
       return when {
           // Only null and "" count as no separator. A single space " " is not empty, so it
           // becomes `Characters(" ")`.
           str.isNullOrEmpty() -> Separator.NoSeparator
           else -> Separator.Characters(str)
       }
    }

    /**
     * Upper-casing with `Locale.US` keeps the result the same under locales with special casing
     * rules, such as Turkish dotless i. Any text that matches no constant after upper-casing makes
     * `valueOf` throw `IllegalArgumentException`.
     */
    private fun parsePosition(str: String): FormattingConfiguration.Position =
        FormattingConfiguration.Position.valueOf(str.uppercase(Locale.US))

    /**
     * Only the group's first leg is shown, and `first()` throws `NoSuchElementException` if `legs`
     * is empty. Airlines and means of transport keep their source order.
     */
    private fun toLegGroupListItem(group: LegsGroup) = LegGroupListItem(
        leg = toLeg(group.legs.first()),
        airlines = group.airlines.map { toAirlineListItem(it) }.toImmutableList(),
        transferCount = group.transferCount,
        meansOfTransport = group.meansOfTransport.map {
            // The names are joined into one string. For example, ["X", "Y"] gives "X | Y", and an
            // empty list gives "".
            MeansOfTransportListItem(
                type = it.type,
                names = it.names.joinToString(separator = " | "),
                iconHost = it.iconHost
            )
        }.toImmutableList()
    )

    /**
     * The domain `Leg` is written out in full because this file imports the presentation `Leg`
     * under the plain name. A value of 135 minutes becomes a Duration of 2h 15m before it reaches
     * the duration formatter.
     */
    private fun toLeg(leg: com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Leg) = Leg(
        offerId = leg.offerId,
        flightFrom = toFlightFrom(leg.flightFrom),
        flightTo = toFlightFrom(leg.flightTo),
        duration = durationFormatter.formatDuration(leg.durationInMinutes.toDuration(DurationUnit.MINUTES)),
        arrivalDayDifference = leg.arrivalDayDifference
    )

    /**
     * Used for both the departure and the arrival endpoint. The same timestamp is converted to a
     * java.time `LocalDateTime` and formatted separately for the date and the time.
     */
    private fun toFlightFrom(from: com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FlightFrom) = FlightFrom(
        airportCode = from.airportCode,
        date = from.time.toJavaLocalDateTime().format(dateFormatter),
        time = from.time.toJavaLocalDateTime().format(timeFormatter),
        cityCode = from.cityCode,
        countryCode = from.countryCode,
        isNearbyLocation = from.isNearbyLocation
    )

    /**
     * The list item's `name` field receives the airline's code, not a display name.
     */
    private fun toAirlineListItem(airline: Airline) = AirlineListItem(
        name = airline.code
    )

    /**
     * The icon URL stays null when `iconUrl` is null. Otherwise the host and path are joined by
     * plain string concatenation with no separator added. `iconCheck` is always prefixed with the
     * host.
     */
    private fun toAmenityListItem(amenity: FlightAmenity) = AmenityListItem(
        type = amenity.type,
        iconURL = amenity.iconUrl?.let { amenity.iconUrlHost + it },
        iconCheck = amenity.iconUrlHost + amenity.iconCheck
    )
}
