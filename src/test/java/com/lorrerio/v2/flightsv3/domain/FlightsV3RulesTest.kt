/*
 * Resolves the flights v3 use cases and the price formatter from the app's Koin graph and checks
 * their rules with plain values, with no server or screen. Validation results are compared as the
 * whole left-side list, so both the order and the count of errors matter. Storage is checked by
 * reading back, through the get use case, what the set use case wrote. Filter hints are kept per
 * filter name.
 */
package com.lorrerio.v2.flightsv3.domain

import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.DestinationAirport
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria.Validated.ValidationError
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.GetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.SetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation.ValidateFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation.ValidatePassengersUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.GetFiltersNotificationsUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.SetFiltersNotificationsUseCase
import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.OfferPriceFormatter
import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.FormattingConfiguration
import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.Separator
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The rules the flight search form and results rest on, through the use cases of the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class FlightsV3RulesTest {
    /**
     * A getter, so each use reads the Koin context current at that moment rather than one captured
     * when the instance was made.
     */
    private val koin get() = GlobalContext.get()
    private val krakow = DestinationAirport("KRK", "Poland", "KRK", "Krakow")

    @Test
    fun criteriaAndPassengersAreValidatedWithEveryFailureReported() = runBlocking {
        // The same airport both ways, a departure date in 2001 and no return date on a round trip
        // give the three errors below, in this order.
        val criteria = FlightSearchCriteria.Unvalidated(
            krakow, krakow, LocalDate(2001, 1, 1), null, FlightClass.Economy,
            Passengers.Unvalidated.createDefault(), FlightType.RoundTrip,
        )
        // leftOrNull is null when validation passes, which would fail this equality.
        assertEquals(
            listOf(ValidationError.DepartureAirportEqualsArrivalAirportField, ValidationError.IncorrectDepartureDateField, ValidationError.EmptyArrivalDateField),
            koin.get<ValidateFlightSearchCriteriaUseCase>().validate(criteria).leftOrNull(),
        )
        val passengers = koin.get<ValidatePassengersUseCase>()
        // The counts (1, 0, 0, 2) break only the rule on infants and adults.
        assertEquals(listOf(Passengers.Validated.ValidationError.MoreInfantsThenAdults), passengers.validatePassengers(Passengers.Unvalidated(1, 0, 0, 2)).leftOrNull())
        // All counts at zero break only the no-passengers rule.
        assertEquals(listOf(Passengers.Validated.ValidationError.NoPassengers), passengers.validatePassengers(Passengers.Unvalidated(0, 0, 0, 0)).leftOrNull())
        // 6 and 5, 11 in all, exceed the overall limit and break no other rule.
        assertEquals(listOf(Passengers.Validated.ValidationError.OverallLimitReached), passengers.validatePassengers(Passengers.Unvalidated(6, 5, 0, 0)).leftOrNull())
    }

    @Test
    fun theSearchFormIsStoredStartingFromItsDefaults() = runBlocking {
        val stored = koin.get<GetFlightSearchCriteriaUseCase>()
        // Before anything is stored, the criteria equal the defaults.
        assertEquals(FlightSearchCriteria.Unvalidated.createDefault(), stored.observeCriteria().first())
        val criteria = FlightSearchCriteria.Unvalidated(
            krakow, DestinationAirport("WAW", null, null, null), LocalDate(2030, 5, 14), LocalDate(2030, 5, 20),
            FlightClass.Business, Passengers.Unvalidated(2, 1, 0, 1), FlightType.RoundTrip,
        )
        koin.get<SetFlightSearchCriteriaUseCase>().setCriteria(criteria)
        // Reading back gives criteria equal to what was set.
        assertEquals(criteria, stored.observeCriteria().first())
    }

    @Test
    fun aFilterHintShowsUntilThatFilterIsDismissed() = runBlocking {
        val hint = koin.get<GetFiltersNotificationsUseCase>()
        // A filter name that was never dismissed reports true.
        assertEquals("departure" to true, hint.fetchFiltersNotification("departure").getOrThrow())
        // The use case is invoked with the name and the new flag as a pair.
        koin.get<SetFiltersNotificationsUseCase>()("departure" to false)
        assertEquals("departure" to false, hint.fetchFiltersNotification("departure").getOrThrow())
        // Dismissing one name leaves another name's hint on.
        assertEquals("stops" to true, hint.fetchFiltersNotification("stops").getOrThrow())
    }

    @Test
    fun pricesAreWrittenInTheFormatTheServerGives() = runBlocking {
        val format = FormattingConfiguration(
            "pl-PL", CurrencyCode.from("pln"), "zł", Separator.Characters(" "), FormattingConfiguration.Position.AFTER,
            2, Separator.Characters(","), Separator.Characters(" "), 3, 3,
        )
        // 1234567.5 in this format: groups of three separated by spaces, a comma before two
        // decimals, and the symbol after a space.
        val price = koin.get<OfferPriceFormatter>().formatPriceWithConfiguration(1234567.5, format)
        assertEquals("1 234 567,50 zł", price.priceWithCurrency)
        // amountWithoutCurrency is the same number without the symbol.
        assertEquals("1 234 567,50", price.amount.amountWithoutCurrency)
        // 2.675 has no exact binary form; its decimal value rounds half up.
        assertEquals("2,68 zł", koin.get<OfferPriceFormatter>().formatPriceWithConfiguration(2.675, format).priceWithCurrency)
    }
}
