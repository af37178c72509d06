package com.lorrerio.v2.flightsv3.presentation.middlestep.mappers;

import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Amenity;
import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Status;
import com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Baggage;
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass;
import com.lorrerio.v2.flightsv3.presentation.common.models.RemoteIcon;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.CodeName;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.Summary;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity.Type;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Maps domain middle-step models to presentation models. Any enum value not handled below throws
 * NoWhenBranchMatchedException rather than falling back to a default.
 */
public final class DomainToMiddleStepMapperKt {
    public static final Summary toPresentationSummary(com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.Summary summary) {
        return mapSummary(summary);
    }

    public static final CodeName toPresentationCodeName(com.lorrerio.v2.flightsv3.domain.middlestep.models.CodeName codeName) {
        return mapCodeName(codeName);
    }

    // Cross icon when the amenity is unavailable or paid, check icon when it is included in the price
    private static final RemoteIcon statusIcon(Status status, String str) {
        switch (status) {
            case NotAvailable:
            case Fee:
                return new RemoteIcon(str, "/_fe/img/icon_cross_circle_fat.svg");
            case InPrice:
                return new RemoteIcon(str, "/_fe/img/icon_check_circle_fat.svg?c=1da02");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final FlightClass mapFlightClass(com.lorrerio.v2.flightsv3.domain.models.FlightClass flightClass) {
        switch (flightClass) {
            case First:
                return FlightClass.First;
            case Business:
                return FlightClass.Business;
            case EconomyPremium:
                return FlightClass.EconomyPremium;
            case Economy:
                return FlightClass.Economy;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final Summary mapSummary(com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.Summary summary) {
        FlightClass flightClass = mapFlightClass(summary.getFlightClass());
        Iterable<Amenity> amenities = summary.getAmenities();
        // Presizes the list to the collection's size, or to 10 when the iterable is not a
        // Collection. Items keep their domain order.
        ArrayList<com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity.Amenity> amenityItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(amenities, 10));
        for (Amenity amenity : amenities) {
            // Each amenity carries two icons on the same base URL: its own icon path, and a status
            // icon chosen by statusIcon.
            amenityItems.add(new com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity.Amenity(mapAmenityType(amenity.getType(), amenity.getStatus()), new RemoteIcon(amenity.getHostUrl(), amenity.getIconUrl()), statusIcon(amenity.getStatus(), amenity.getHostUrl())));
        }
        // Both lists are frozen before going into Summary, so the result cannot be modified
        // afterwards.
        ImmutableList<com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity.Amenity> amenityList = ExtensionsKt.toImmutableList(amenityItems);
        Iterable<Baggage> baggages = summary.getBaggages();
        ArrayList<com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Baggage> baggageItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(baggages, 10));
        for (Baggage baggage : baggages) {
            baggageItems.add(new com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Baggage(mapBaggageType(baggage.getType(), baggage.getStatus()), new RemoteIcon(baggage.getHostUrl(), baggage.getIconUrl()), baggage.getWeightKg()));
        }
        return new Summary(flightClass, amenityList, ExtensionsKt.toImmutableList(baggageItems));
    }

    private static final CodeName mapCodeName(com.lorrerio.v2.flightsv3.domain.middlestep.models.CodeName codeName) {
        return new CodeName(codeName.getCode(), codeName.getName());
    }

    /**
     * The presentation Type folds kind and status into one value. For example, Change with Fee
     * becomes TicketChangeFee. Every kind has all three statuses.
     */
    private static final Type mapAmenityType(com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity.Type type, Status status) {
        switch (type) {
            case Change:
                switch (status) {
                    case NotAvailable:
                        return Type.TicketChangeNotAvailable;
                    case Fee:
                        return Type.TicketChangeFee;
                    case InPrice:
                        return Type.TicketChangeInPrice;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case Cancellation:
                switch (status) {
                    case NotAvailable:
                        return Type.TicketCancellationNotAvailable;
                    case Fee:
                        return Type.TicketCancellationFee;
                    case InPrice:
                        return Type.TicketCancellationInPrice;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Baggage only maps Fee and InPrice for each kind. Any other status value reaches a default
     * branch and throws.
     */
    private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Type mapBaggageType(com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Type type, com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage.Status status) {
        switch (type) {
            case PersonalItem:
                switch (status) {
                    case Fee:
                        return com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Type.PersonalItemFee;
                    case InPrice:
                        return com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Type.PersonalItemInPrice;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case CarryOnBaggage:
                switch (status) {
                    case Fee:
                        return com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Type.CarryOnBaggageFee;
                    case InPrice:
                        return com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Type.CarryOnBaggageInPrice;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case CheckedBaggage:
                switch (status) {
                    case Fee:
                        return com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Type.CheckedBaggageFee;
                    case InPrice:
                        return com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Type.CheckedBaggageInPrice;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
