package com.lorrerio.v2.flightsv3.presentation.searchresults.ui

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.AmenityType
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.MeansOfTransportType
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.OfferTagListItem
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.common.model.DeferredPayment
import com.lorrerio.v2.flightsv3.presentation.common.model.Installments
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.AirlineListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.AmenityListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightFrom
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.LegGroupListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.MeansOfTransportListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.OfferTagsAndSeatsLeft
import kotlinx.collections.immutable.toImmutableList
import java.util.UUID

/**
 * Fixed sample values for UI previews, grouped into one nested object per model type.
 */
object PreviewData {
    object Tags{
        /**
         * Takes every OfferTagListItem value in declaration order, so a new enum entry shows up
         * here without edits; seatsLeft is set to null explicitly.
         */
        private val allTags = OfferTagsAndSeatsLeft(
            tags = OfferTagListItem.values().toList().toImmutableList(),
            seatsLeft = null
        )
        /**
         * Leaves seatsLeft out and relies on the constructor default.
         */
        val bestTag = OfferTagsAndSeatsLeft(
            tags = listOf(OfferTagListItem.Best).toImmutableList()
        )

        /**
         * Same tags as allTags, paired with the next value to give seatsLeft 1 versus 4.
         */
        private val allTagsOneSeatLeft = OfferTagsAndSeatsLeft(
            tags = OfferTagListItem.values().toList().toImmutableList(),
            seatsLeft = 1
        )

        private val allTagsFourSeatsLeft = OfferTagsAndSeatsLeft(
            tags = OfferTagListItem.values().toList().toImmutableList(),
            seatsLeft = 4
        )
    }

    object Leg{
        // Fully qualified to avoid resolving to this preview object
        val leg = com.lorrerio.v2.flightsv3.presentation.searchresults.models.Leg(
            offerId = UUID.randomUUID().toString(),
            flightFrom = FlightFrom(
                "KTW",
                "21 gru (śr.)",
                "16:50",
                "KTW",
                "PL",
                isNearbyLocation = false
            ),
            flightTo = FlightFrom(
                "LON",
                "24 gru (śr.)",
                "10:05",
                "LON",
                "GB",
                isNearbyLocation = false
            ),
            duration = "2h 30min",
            arrivalDayDifference = 0
        )
    }
    object MeansOfTransport{
        private val airplane = MeansOfTransportListItem(
            type = MeansOfTransportType.Airplane,
            names = "American Airlines | WizzAir | LOT",
            iconHost = ""
        )
        private val train = MeansOfTransportListItem(
            type = MeansOfTransportType.Train,
            names = "PKP Intercity | PKP Regio",
            iconHost = ""
        )
        private val bus = MeansOfTransportListItem(
            type = MeansOfTransportType.Bus,
            names = "FlixBus, xBus",
            iconHost = ""
        )
        private val ferry = MeansOfTransportListItem(
            type = MeansOfTransportType.Ferry,
            names = "StenaLine | VikingLine",
            iconHost = ""
        )

        /**
         * Only this list is public; the other transport items and lists stay private to this
         * object.
         */
        val airplaneOnly = listOf(airplane).toImmutableList()
        private val airplaneAndTrain = listOf(airplane, train).toImmutableList()
        private val allTransports = listOf(airplane, train, bus, ferry).toImmutableList()
    }

    object Airlines{
        val airlines = listOf(
            AirlineListItem("FR")
        ).toImmutableList()
    }

    object LegGroup{
        /**
         * Both groups reuse the same leg and airlines objects and differ only in transferCount, 0
         * here versus 4 below.
         */
        val legGroup = LegGroupListItem(
            leg = PreviewData.Leg.leg,
            airlines = PreviewData.Airlines.airlines,
            transferCount = 0,
            meansOfTransport = PreviewData.MeansOfTransport.airplaneOnly
        )

        private val secondLegGroup = LegGroupListItem(
            leg = PreviewData.Leg.leg,
            airlines = PreviewData.Airlines.airlines,
            transferCount = 4,
            meansOfTransport = PreviewData.MeansOfTransport.airplaneOnly
        )
    }

    object Price{
        // Fully qualified to avoid resolving to this preview object
        val euroPrice = com.lorrerio.v2.flightsv3.presentation.common.model.Price(
            priceWithCurrency = "1 234€",
            amountWithoutCurrency = "1 234",
            currency = "€",
            isCurrencyInFrontOfAmount = true,
            flightType = FlightType.OneWay,
            paxCount = 1,
            transactionFeePerPax = "10.0 €"
        )

        /**
         * Same amount as euroPrice, but with the currency after the amount, a round trip and 2
         * passengers.
         */
        private val zlotyPrice = com.lorrerio.v2.flightsv3.presentation.common.model.Price(
            priceWithCurrency = "1 234zł",
            amountWithoutCurrency = "1 234",
            currency = "zł",
            isCurrencyInFrontOfAmount = false,
            flightType = FlightType.RoundTrip,
            paxCount = 2,
            transactionFeePerPax = "10.0 €"
        )

        /**
         * Only this price sets installments (count 10) and deferredPayment (30 days); the other
         * prices leave both at their constructor defaults.
         */
        private val installmentsPrice = com.lorrerio.v2.flightsv3.presentation.common.model.Price(
            priceWithCurrency = "1 234€",
            amountWithoutCurrency = "1 234",
            currency = "€",
            isCurrencyInFrontOfAmount = true,
            installments = Installments(
                count = 10
            ),
            deferredPayment = DeferredPayment(
                days = 30
            ),
            flightType = FlightType.RoundTrip,
            paxCount = 5,
            transactionFeePerPax = "10.0 €"
        )
    }

    object Amenity{
        /**
         * Holds a single entry equal to the first entry of allAmenities; iconURL and iconCheck are
         * placeholder strings.
         */
        val carryOnAmenities = listOf(
            AmenityListItem(
                type = AmenityType.CarryOnBaggage,
                iconURL = "url",
                iconCheck = "urlcheck"
            )
        ).toImmutableList()

        /**
         * One item for each of five amenity types, in this order.
         */
        private val allAmenities = listOf(
            AmenityListItem(
                type = AmenityType.CarryOnBaggage,
                iconURL = "url",
                iconCheck = "urlcheck"
            ),
            AmenityListItem(
                type = AmenityType.CheckedBaggage,
                iconURL = "url",
                iconCheck = "urlcheck"
            ),
            AmenityListItem(
                type = AmenityType.Change,
                iconURL = "url",
                iconCheck = "urlcheck"
            ),
            AmenityListItem(
                type = AmenityType.Cancellation,
                iconURL = "url",
                iconCheck = "urlcheck"
            ),
            AmenityListItem(
                type = AmenityType.PersonalItem,
                iconURL = "url",
                iconCheck = "urlcheck"
            ),
        ).toImmutableList()
    }
}
