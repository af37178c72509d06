package com.lorrerio.v2.flights_v2.searchform.services;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.searchform.capabilities.DestinationChange;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.datetime.LocalDate;

/**
 * Per-trip edits addressed by tripIndex. clearTrips takes no index. Every call reports its outcome
 * through Result<Unit>.
 */
public interface FlightSearchFormMultiTripService {
  Object setTripDate(int tripIndex, LocalDate date, Continuation<? super Result<Unit>> continuation);

  Object changeTripDestination(int tripIndex, DestinationChange destination, Continuation<? super Result<Unit>> continuation);

  Object removeTrip(int tripIndex, Continuation<? super Result<Unit>> continuation);

  Object clearTrips(Continuation<? super Result<Unit>> continuation);
}
