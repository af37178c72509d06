package com.lorrerio.v2.flights_v2.searchform;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.searchform.capabilities.DestinationChange;
import com.lorrerio.v2.flights_v2.searchform.capabilities.Passengers;
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria;
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm;
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass;
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripTypeChange;
import com.lorrerio.v2.flights_v2.searchform.services.FlightSearchFormMultiTripService;
import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.datetime.LocalDate;

/**
 * Suspending operations on the flight search form. Multi-trip editing comes from
 * FlightSearchFormMultiTripService. Each setter reports its outcome through Result<Unit>.
 */
public interface FlightSearchFormApi extends FlightSearchFormMultiTripService {
  Object setTripType(TripTypeChange tripType, Continuation<? super Result<Unit>> continuation);

  Object observeSearchForm(Continuation<? super Flow<? extends Result<? extends SearchForm>>> continuation);

  Object changeDestination(DestinationChange destination, Continuation<? super Result<Unit>> continuation);

  /**
   * Unlike the setters, this hands back a ValidationResult directly rather than a Result, giving
   * either valid Passengers or Passengers.ValidationErrors.
   */
  Object validatePassengers(SearchForm.Passengers passengers, Continuation<? super ValidationResult<Passengers, Passengers.ValidationErrors>> continuation);

  /**
   * On success the Result carries the current form paired with a search criteria validation error.
   */
  Object validateSearchForm(Continuation<? super Result<? extends Pair<? extends SearchForm, ? extends SearchCriteria.ValidationError>>> continuation);

  Object changeOrigin(DestinationChange origin, Continuation<? super Result<Unit>> continuation);

  Object setDepartureDate(LocalDate date, Continuation<? super Result<Unit>> continuation);

  Object setPassengers(SearchForm.Passengers passengers, Continuation<? super Result<Unit>> continuation);

  Object setDates(LocalDate start, LocalDate end, Continuation<? super Result<Unit>> continuation);

  Object setTripClass(TripClass tripClass, Continuation<? super Result<Unit>> continuation);
}
