package com.lorrerio.v2.flights_v2.offer;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary;
import com.lorrerio.v2.flights_v2.offer.capabilities.Flight;
import com.lorrerio.v2.flights_v2.offer.capabilities.Offer;
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferPage;
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferResult;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Suspending API over offers. Each method hands its value back through the Continuation, so it is
 * called from Kotlin coroutines.
 */
public interface OfferApi {
    Object getOffers(Continuation<? super Flow<Offer>> p0);

    Object getDictionary(Continuation<? super Result<Dictionary>> p0);

    Object getFlight(String p0, Continuation<? super Result<Flight>> p1);

    Object getOfferPage(int p0, int p1, Continuation<? super Result<OfferPage>> p2);

    /**
     * Each emission is its own Result, so one item can fail while later items still arrive on the
     * same flow.
     */
    Object getOfferResults(Continuation<? super Flow<? extends Result<? extends OfferResult>>> p0);
}
