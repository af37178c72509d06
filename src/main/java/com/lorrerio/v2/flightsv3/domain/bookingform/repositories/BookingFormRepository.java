package com.lorrerio.v2.flightsv3.domain.bookingform.repositories;

import arrow.core.Either;

import com.lorrerio.v2.flightsv3.domain.bookingform.models.BookingUrlRemoteError;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BookingFormRepository {

    /**
     * Kotlin suspend function; the outcome, a BookingUrlRemoteError or a String, arrives through
     * $completion.
     */
    Object fetchBookingUrl(String middleStepId, List<String> selectedFareFamilies, Continuation<? super Either<BookingUrlRemoteError, String>> $completion);
}
