package com.lorrerio.v2.flights_v2.offer.infrastructure;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary;
import com.lorrerio.v2.flights_v2.offer.capabilities.Flight;
import com.lorrerio.v2.flights_v2.offer.capabilities.Offer;
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferPage;
import com.lorrerio.v2.flights_v2.offer.capabilities.Trip;
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.Filter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.flow.Flow;

public interface OfferRepository {

    public static final class DefaultImpls {
        /**
         * Fills in the default for getTrips. If bit 0 of the mask is set, the filter list was
         * omitted and an empty list is used.
         */
        public static /* synthetic */ Object getTrips$default(OfferRepository offerRepository, List list, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                // A non-null trailing argument marks a super call, which this path cannot serve,
                // so it throws.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTrips");
            }
            if ((i & 1) != 0) {
                list = CollectionsKt.emptyList();
            }
            return offerRepository.getTrips(list, continuation);
        }
    }

    /**
     * Unlike saveOfferPage, clearing returns no Result and reports no failure value.
     */
    Object clearOffers(Continuation<? super Unit> p0);

    Object getOffers(Continuation<? super Flow<Offer>> p0);

    Object getDictionary(Continuation<? super Result<Dictionary>> p0);

    Object getFlight(String p0, Continuation<? super Result<Flight>> p1);

    Object getOfferPage(int p0, int p1, Continuation<? super Result<OfferPage>> p2);

    /**
     * When called through DefaultImpls without a list, the filters default to empty.
     */
    Object getTrips(List<? extends Filter> p0, Continuation<? super Result<? extends Sequence<Trip>>> p1);

    Object saveOfferPage(OfferPage p0, Continuation<? super Result<Unit>> p1);
}
