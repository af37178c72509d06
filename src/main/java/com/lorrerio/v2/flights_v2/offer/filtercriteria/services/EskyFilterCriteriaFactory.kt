/*
 * Builds the initial filter criteria from the loaded trips and the first emitted offer, then saves
 * them through the filter-criteria repository. initialize is the entry point. It derives airline
 * criteria, such as codes and the multi-line switch, and airport criteria, such as nearby,
 * return-to-same, city groups and stopover countries, from the same trip sequence. Every generated
 * option starts unselected. Any failure while building or saving is returned as Result.Error
 * instead of being thrown.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.services

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.capabilities.Offer
import com.lorrerio.v2.flights_v2.offer.capabilities.Trip
import com.lorrerio.v2.flights_v2.offer.capabilities.allDirectStations
import com.lorrerio.v2.flights_v2.offer.capabilities.allStopoverStations
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCodes
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.Airlines
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.Airports
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirportsGroup
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.CityCode
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.CountryCode
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteria
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.NearbyAirports
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.NoMultiLines
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.ReturnToSameAirport
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.StopoverAirports
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.toAirportList
import com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure.FilterCriteriaRepository
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

internal class EskyFilterCriteriaFactory(
    private val filterCriteriaRepository: FilterCriteriaRepository,
    private val offerRepository: OfferRepository
) : FilterCriteriaFactory {
    /**
     * Distinct airline codes across all trips, each unselected and named from the offer
     * dictionary; a code with no dictionary entry makes requireNotNull throw, which initialize
     * turns into Result.Error.
     */
    private fun airlinesCodesCriteria(offer: Offer, sequence: Sequence<Trip>): AirlineCodes {
        val dictionary = offer.dictionary.airlineNames
        return sequence
            .flatMap { trip -> trip.airlineCodes }
            .toSet()
            .map { AirlineCodes.Code(it, false, requireNotNull(dictionary[it])) }
            .let { AirlineCodes(it) }
    }

    /**
     * The multi-line option is offered only when at least one trip is multiline; otherwise
     * noMultiLines is null.
     */
    private fun airlinesCriteria(sequence: Sequence<Trip>, offer: Offer): Airlines = Airlines(
        noMultiLines = NoMultiLines(false).takeIf { sequence.any { trip ->
            trip.tripSpecification.isMultiline
        } },
        airlineCodes = airlinesCodesCriteria(offer, sequence)
    )

    private fun airportsCriteria(sequence: Sequence<Trip>): Airports = Airports(
        nearby = nearbyAirportsCriteria(sequence),
        returnToSameAirport = returnToSameAirportCriteria(sequence),
        airports = airportsGroupCriteria(sequence),
        stopoverAirports = stopoverAirportsCriteria(sequence)
    )

    private fun airportsGroupCriteria(sequence: Sequence<Trip>): AirportsGroup {
        // Stations without a city code group under the null key, which filterNotNull drops, so
        // they never appear as a city.
        val stationsByCity = sequence.allDirectStations()
            .groupBy { station -> station.cityCode?.let { CityCode(it) } }
        return AirportsGroup(
            cities = stationsByCity
                .keys
                .filterNotNull()
                .map {
                    // The city name comes from the first station in the group; groupBy never
                    // yields empty groups, so a name is absent only when that station's cityName
                    // is null.
                    val name = stationsByCity[it]?.firstOrNull()?.cityName
                    val airports = stationsByCity[it]?.toAirportList()
                    AirportsGroup.City(
                        cityCode = it,
                        cityName = requireNotNull(name),
                        airports = requireNotNull(airports)
                    )

                }
        )
    }

    /**
     * Yields an unselected NearbyAirports only if some segment departs from or arrives at a nearby
     * airport, and null otherwise, so the option is hidden when it cannot change results.
     */
    private fun nearbyAirportsCriteria(sequence: Sequence<Trip>): NearbyAirports? {
        return sequence.any { trip ->
            trip.tripSegments.any { it.departuresFromNearbyAirport || it.arrivesOnNearbyAirport }
        }
            .takeIf { it }
            ?.let { NearbyAirports(false) }
    }

    /**
     * Follows the same pattern: the option exists only when at least one segment returns to the
     * expected airport.
     */
    private fun returnToSameAirportCriteria(sequence: Sequence<Trip>): ReturnToSameAirport? {
        return sequence.any { trip ->
            trip.tripSegments.any { it.returnsToExpectedAirport }
        }
            .takeIf { it }
            ?.let { ReturnToSameAirport(false) }
    }

    private fun stopoverAirportsCriteria(sequence: Sequence<Trip>): StopoverAirports {
        // Mirrors airportsGroupCriteria, but groups stopover stations by country; stations lacking
        // a country code are dropped.
        val stationsByCountry = sequence.allStopoverStations()
            .groupBy { station -> station.countryCode?.let { CountryCode(it) } }
        return StopoverAirports(
            countries = stationsByCountry
                .keys
                .filterNotNull()
                .map {
                    val countryName = stationsByCountry[it]?.firstOrNull()?.countryName
                    val airports = stationsByCountry[it]?.toAirportList()
                    StopoverAirports.Country(
                        code = it,
                        countryName = requireNotNull(countryName),
                        airports = requireNotNull(airports)
                    )
                }
        )
    }

    /**
     * Loads trips first, then waits for the first emitted offers value; both calls suspend.
     */
    override suspend fun initialize(): Result<Unit> = try {
        val trips = offerRepository.getTrips().getOrThrow()
        // A null first emission fails with IllegalArgumentException, which is caught below.
        val offer = requireNotNull(offerRepository.getOffers().first())
        val criteria = FilterCriteria(
            airlines = airlinesCriteria(trips, offer),
            airports = airportsCriteria(trips)
        )
        filterCriteriaRepository.saveFilterCriteria(criteria).getOrThrow()
        Result.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.Error(e)
    }
}
