/*
 * Turns a flight search response into a list of flight blocks, one per response block and in the
 * same order. Each block's leg groups, price, tags and amenities are copied into data models.
 * Carrier names and amenity icons are looked up by code in the response's shared dictionaries. The
 * image host is passed down to every amenity and means-of-transport entry. The price-format mapper
 * is separate and uses none of this.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers

import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.AirlineData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.AmenityData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.DeferredPaymentData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.FlightBlockData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.FlightFrom
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.InstallmentsData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.LegData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.LegsGroupData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.MeansOfTransportData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.PriceData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.PriceFormatData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.AmenitiesDictionaryItem
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.Amenity
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.CarrierDictionaryItem
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.Leg
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.LegsGroup
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.PriceFormat
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.SearchResultsResponse
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.AmenityType
import com.lorrerio.v2.flightsv3.domain.models.FlightType

/**
 * Looks up the dictionary by the resolved `AmenityType`'s value, not by the raw `id`, so the icon
 * follows the type that `fromValue` picks. If there is no dictionary entry, `iconUrl` is null
 * rather than the call failing.
 */
private fun Amenity.toAmenityData(amenitiesDictionary: Map<String, AmenitiesDictionaryItem>,
                                  imageHost: String): AmenityData {
    val type = AmenityType.fromValue(id)
    val dictionaryItem = amenitiesDictionary[type.value]
    return AmenityData(
        type = type,
        iconUrlHost = imageHost,
        iconUrl = dictionaryItem?.iconUrl
    )
}

/**
 * Inside the nested lambdas, `it` is the current block while `this` stays the response. The
 * response supplies the shared dictionaries and the currency code, so every block's price carries
 * the same response-wide currency.
 */
fun SearchResultsResponse.toFlightBlockList(imageHost: String): List<FlightBlockData> =
    this.blocks.map {
        // `FlightType.valueOf` throws `IllegalArgumentException` unless `tripType` exactly matches
        // a constant name, and that aborts the whole list. A null installments or deferred-payment
        // value stays null; otherwise only its count or value is kept.
        FlightBlockData(
            blockId = it.id,
            legsGroupList = it.legGroups.map {
                    // Leg groups get only the carrier dictionary; amenities below use the
                    // amenities dictionary instead.
                    legsGroup -> legsGroup.toLegGroupData(this.dictionaries.carriers, imageHost)
            },
            price = it.price.let { price ->
                PriceData(
                    totalPrice = price.amount,
                    currencyCode = this.currencyCode,
                    installments = price.installments?.let { InstallmentsData(it.count) },
                    deferredPayment = price.deferredPayment?.let { DeferredPaymentData(it.value) },
                    flightType = FlightType.valueOf(price.tripType),
                    paxCount = price.paxCount,
                    transactionFeePerPax = price.transactionFeePerPax
                )
            },
            tags = it.tags,
            amenities = it.flightAmenities.map { amenity ->
                amenity.toAmenityData(dictionaries.amenities, imageHost)
            },
            seatsLeft = it.seatsLeft,
            providerCode = it.providerCode,
            nqs = it.nqs
        )
    }

/**
 * Copies the departure and arrival endpoints field by field, and both use the `FlightFrom` type.
 */
private fun Leg.toLegData() =
    LegData(
        offerId = offerId,
        flightFrom = FlightFrom(
            airportCode = flightFrom.airportCode,
            time = flightFrom.time,
            cityCode = flightFrom.cityCode,
            countryCode = flightFrom.countryCode,
            isNearbyLocation = flightFrom.isNearbyLocation
        ),
        flightTo = FlightFrom(
            airportCode = flightTo.airportCode,
            time = flightTo.time,
            cityCode = flightTo.cityCode,
            countryCode = flightTo.countryCode,
            isNearbyLocation = flightTo.isNearbyLocation
        ),
        durationInMinutes = durationInMinutes,
        arrivalDayDifference = arrivalDayDifference
    )

/**
 * An airline code missing from the dictionary maps to an empty name, so `airlines` always has one
 * entry per code. For example, codes ["AA","ZZ"] with only AA known give names [AA's name, ""].
 */
private fun LegsGroup.toLegGroupData(
    carrierDictionary: Map<String, CarrierDictionaryItem>,
    imageHost: String
) =
    LegsGroupData(
        legs = legs.map { it.toLegData() },
        airlines = airlineCodes.map { AirlineData(it, carrierDictionary[it]?.name ?: "") },
        transferCount = transferCount,
        meansOfTransportList = meansOfTransport.map {
            // Means-of-transport codes are also resolved against the carrier dictionary, with the
            // same empty-string fallback, so `names` matches `codes` in length.
            MeansOfTransportData(
                type = it.type,
                names = it.codes.map { name ->
                    carrierDictionary[name]?.name ?: ""
                },
                iconHost = imageHost
            )
        }
    )

/**
 * A one-to-one field copy with no dictionary lookups or defaults.
 */
fun PriceFormat.toPriceFormatData(): PriceFormatData =
    PriceFormatData(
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
