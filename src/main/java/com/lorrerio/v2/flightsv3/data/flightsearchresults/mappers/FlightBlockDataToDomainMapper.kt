package com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers

import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.AirlineData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.AmenityData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.DeferredPaymentData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.FlightBlockData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.InstallmentsData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.LegData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.LegsGroupData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.PriceData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.PriceFormatData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.sorting.SortingOption as DataSortingOption
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.sorting.SortingOptions as DataSortingOptions
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Airline
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.DeferredPayment
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FlightAmenity
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FlightBlock
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FlightFrom
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Installments
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Leg
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.LegsGroup
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.MeansOfTransport
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.MeansOfTransportType
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Price
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.PriceFormat
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingOption
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingOptions
import com.lorrerio.v2.flightsv3.domain.models.FlightBlockID
import kotlinx.datetime.LocalDateTime

/**
 * The raw block id is wrapped in FlightBlockID. tags.map { it } builds a new list with the same
 * elements in the same order. seatsLeft, providerCode and nqs are copied as they are.
 */
fun FlightBlockData.toDomainFlightBlock() = FlightBlock(
    id = FlightBlockID(blockId),
    legsGroups = legsGroupList.map { it.toDomainLegsGroup() },
    tags = tags.map { it },
    price = price.toDomainPrice(),
    amenities = amenities.map { it.toDomainFlightAmenity() },
    seatsLeft = seatsLeft,
    providerCode = providerCode,
    nqs = nqs
)

/**
 * Airline code and name are copied unchanged.
 */
private fun AirlineData.toDomainAirline() = Airline(
    code = code,
    name = name
)

/**
 * Only the day count is carried into the domain DeferredPayment.
 */
private fun DeferredPaymentData.toDomainDeferredPayment() = DeferredPayment(
    days = days
)

/**
 * Icon host, URL and check value are copied as given; no URL is joined or validated here.
 */
private fun AmenityData.toDomainFlightAmenity() = FlightAmenity(
    type = type,
    iconUrlHost = iconUrlHost,
    iconUrl = iconUrl,
    iconCheck = iconCheck
)

/**
 * Only the installment count is carried over.
 */
private fun InstallmentsData.toDomainInstallments() = Installments(
    count = count
)

/**
 * Both endpoints are parsed with kotlinx LocalDateTime.parse. It expects ISO-8601 local date-time
 * text: a date, a 'T', then a time, with no offset. Any other text throws and stops the mapping of
 * the whole flight block. The arrival endpoint also uses the FlightFrom type.
 */
private fun LegData.toDomainLeg() = Leg(
    offerId = offerId,
    flightFrom = FlightFrom(
        airportCode = flightFrom.airportCode,
        time = LocalDateTime.parse(flightFrom.time),
        cityCode = flightFrom.cityCode,
        countryCode = flightFrom.countryCode,
        isNearbyLocation = flightFrom.isNearbyLocation
    ),
    flightTo = FlightFrom(
        airportCode = flightTo.airportCode,
        time = LocalDateTime.parse(flightTo.time),
        cityCode = flightTo.cityCode,
        countryCode = flightTo.countryCode,
        isNearbyLocation = flightTo.isNearbyLocation
    ),
    durationInMinutes = durationInMinutes,
    arrivalDayDifference = arrivalDayDifference
)

/**
 * Legs, airlines and means of transport keep their list order, and transferCount is copied without
 * being checked against the number of legs.
 */
private fun LegsGroupData.toDomainLegsGroup() = LegsGroup(
    legs = legs.map { it.toDomainLeg() },
    airlines = airlines.map { it.toDomainAirline() },
    transferCount = transferCount,
    meansOfTransport = meansOfTransportList.map {
        // The type string must equal a MeansOfTransportType constant name exactly, including case;
        // otherwise valueOf throws IllegalArgumentException.
        MeansOfTransport(
            type = MeansOfTransportType.valueOf(it.type),
            names = it.names,
            iconHost = it.iconHost
        )
    }
)

/**
 * The nested helpers run only when installments or deferred payment are present; a null stays null
 * in the domain Price.
 */
private fun PriceData.toDomainPrice() = Price(
    totalPrice = totalPrice,
    currencyCode = currencyCode,
    installments = installments?.toDomainInstallments(),
    deferredPayment = deferredPayment?.toDomainDeferredPayment(),
    flightType = flightType,
    paxCount = paxCount,
    transactionFeePerPax = transactionFeePerPax
)

/**
 * Every formatting setting is copied unchanged, including decimals and both grouping sizes, so
 * rounding and grouping rules come entirely from the data.
 */
fun PriceFormatData.toDomainPriceFormat() = PriceFormat(
    locale = locale,
    currency = currency,
    currencyCode = currencyCode,
    currencySeparator = currencySeparator,
    currencyPosition = currencyPosition,
    decimals = decimals,
    decimalPoint = decimalPoint,
    thousandsSeparator = thousandsSeparator,
    groupingSize = groupingSize,
    secondaryGroupingSize = secondaryGroupingSize
)

/**
 * Price, duration, the selected flag and the description flag are copied for one sorting option.
 */
private fun DataSortingOption.toDomainSortingOption() = SortingOption(
    price = price,
    duration = duration,
    isSelected = isSelected,
    hasDescription = hasDescription
)

/**
 * All three options are converted separately: price, duration and score. The selected flag of each
 * stays as the data reported it.
 */
fun DataSortingOptions.toDomainSortingOptions() = SortingOptions(
    price = price.toDomainSortingOption(),
    duration = duration.toDomainSortingOption(),
    score = score.toDomainSortingOption()
)
