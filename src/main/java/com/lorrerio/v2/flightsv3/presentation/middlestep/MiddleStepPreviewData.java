/*
 * Builds a fixed set of sample flight objects (cities, airports, segments, transfers, stays,
 * amenities and one complete journey section) and holds them in static fields so every caller
 * shares the same objects. Each nested holder exposes a singleton instance whose getters return
 * that holder's static fields, and the JVM builds those fields once, on first use of the holder.
 * Data flows upward: the private holders for cities, airports, countries, the airline and the
 * aircraft feed the segment, transfer, stopover and stay holders, which the public JourneySection
 * holder combines into a journey. The outer class's two JourneyFrom values are set only by the
 * static block at the bottom.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep;

import com.lorrerio.v2.flightsv3.domain.middlestep.models.AircraftType;
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityType;
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants;
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.Beverages;
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.FreshFood;
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.PowerVariant;
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.WifiVariant;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.CodeName;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.JourneyFrom;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.AdditionalInfoType;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.FlightProperties;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Layout;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.SegmentFlightAmenity;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.SegmentFrom;
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.TransferType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.collections.immutable.ExtensionsKt;

/**
 * The instance field is created before the static block runs, because static initializers run in
 * source order. The constructor is empty, so this order does no harm.
 */
public final class MiddleStepPreviewData {
    public static final MiddleStepPreviewData instance = new MiddleStepPreviewData();

    /**
     * Both fields are assigned only in the closing static block. Any code that runs during this
     * class's own initialization and reads them would get null.
     */
    private static final JourneyFrom londonFrom;
    private static final JourneyFrom washingtonFrom;

    private MiddleStepPreviewData() {}

    /**
     * Calling this static method makes the outer class finish initializing first. That is why
     * JourneySection gets non-null values even when it is the first class touched.
     */
    public static final JourneyFrom getLondonFrom() {
        return londonFrom;
    }

    public static final JourneyFrom getWashingtonFrom() {
        return washingtonFrom;
    }

    /**
     * The initializer of this holder pulls in the Stay, Duration, TransferCount and Segment
     * holders. Those in turn initialize the airport, city, country, airline, aircraft and amenity
     * holders on first use.
     */
    public static final class JourneySection {
        public static final JourneySection instance = new JourneySection();

        /**
         * The journey has zero transfers and exactly one nonstop segment, passed through listOf
         * and then toImmutableList. This field must stay above copiedJourneySection, which calls
         * its getters. Static fields initialize top to bottom, so swapping the two would
         * dereference null.
         */
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.JourneySection journeySection = new com.lorrerio.v2.flightsv3.presentation.middlestep.models.JourneySection(
                MiddleStepPreviewData.getLondonFrom(),
                MiddleStepPreviewData.getWashingtonFrom(),
                Stay.instance.getShortStay(),
                Duration.instance.getOneHourThirtyMinutes(),
                TransferCount.instance.getNoTransferCount(),
                ExtensionsKt.toImmutableList(CollectionsKt.listOf(Segment.instance.getNonstopSegment()))
        );

        // Same section with the stay cleared; the mask keeps every other value.
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.JourneySection copiedJourneySection =
                journeySection.copy(journeySection.getJourneyFrom(), journeySection.getJourneyTo(), null,
                        journeySection.getDuration(), journeySection.getTransferCount(), journeySection.getSegments());

        private JourneySection() {}

        public final com.lorrerio.v2.flightsv3.presentation.middlestep.models.JourneySection getJourneySection() {
            return journeySection;
        }

        public final com.lorrerio.v2.flightsv3.presentation.middlestep.models.JourneySection getCopiedJourneySection() {
            return copiedJourneySection;
        }
    }

    /**
     * The int fields are constant variables, so they are inlined and ready no matter where
     * instance sits among them. Only the zero count has a getter.
     */
    private static final class TransferCount {
        private static final int noTransferCount = 0;
        public static final TransferCount instance = new TransferCount();
        private static final int oneTransferCount = 1;
        private static final int maxStopCount = 23;

        private TransferCount() {}

        public final int getNoTransferCount() {
            return noTransferCount;
        }
    }

    /**
     * Durations are display strings in an "Nh Mmin" form rather than numbers, and this class only
     * passes them through as text.
     */
    private static final class Duration {
        public static final Duration instance = new Duration();
        private static final String thirtyMinutes = "30min";
        private static final String oneHourThirtyMinutes = "1h 30min";

        private Duration() {}

        public final String getOneHourThirtyMinutes() {
            return oneHourThirtyMinutes;
        }
    }

    /**
     * There are four segment variants with the same endpoints, airline, duration string, flight
     * number and three-by-three layout. They differ only in the boolean last argument of each
     * SegmentFrom, in the transfer, and in the stopover list. Only nonstopSegment has a getter.
     */
    public static final class Segment {
        public static final Segment instance = new Segment();

        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment nonstopSegment =
                new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment(
                        new SegmentFrom(Airport.instance.getKangerlussuaqAirport(), City.instance.getWashington(),
                                Country.instance.getPoland(), "10:30", "14 lip.", false),
                        new SegmentFrom(Airport.instance.getIstanbulAirport(), City.instance.getLondon(),
                                Country.instance.getPoland(),"23:30", "2 pa\u017a.", false),
                        Airline.instance.getQatarAirways(), "23h 56min", "AFP 767-935",
                        new FlightProperties(Aircraft.instance.getAirbusA330(), new Layout("3-3-3")),
                        ExtensionsKt.toImmutableList(FlightAmenities.instance.getAmenities()),
                        null,
                        ExtensionsKt.toImmutableList(new ArrayList<>()));

        /**
         * This is the only variant whose SegmentFrom flags are true on both ends. It pairs the
         * train transfer with one stopover.
         */
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment
                segmentWithTrainTransferAndStopover = new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment(
                new SegmentFrom(Airport.instance.getKangerlussuaqAirport(), City.instance.getWashington(),
                        Country.instance.getPoland(), "10:30", "14 lip.", true),
                new SegmentFrom(Airport.instance.getIstanbulAirport(), City.instance.getLondon(),
                        Country.instance.getPoland(),"23:30", "2 pa\u017a.", true),
                Airline.instance.getQatarAirways(),
                "23h 56min",
                "AFP 767-935",
                new FlightProperties(Aircraft.instance.getAirbusA330(), new Layout("3-3-3")),
                ExtensionsKt.toImmutableList(FlightAmenities.instance.getAmenities()),
                Transfer.instance.getTrainTransfer(),
                ExtensionsKt.toImmutableList(CollectionsKt.listOf(Stopover.instance.getStopover()))
        );

        /**
         * This variant has a stopover but no transfer. The transfer argument is null, while the
         * list holds the single shared Stopover object.
         */
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment
                segmentWithStopover = new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment(
                new SegmentFrom(Airport.instance.getKangerlussuaqAirport(), City.instance.getWashington(),
                        Country.instance.getPoland(), "10:30", "14 lip.", false),
                new SegmentFrom(Airport.instance.getIstanbulAirport(), City.instance.getLondon(),
                        Country.instance.getPoland(),"23:30", "2 pa\u017a.", false),
                Airline.instance.getQatarAirways(),
                "23h 56min",
                "AFP 767-935",
                new FlightProperties(Aircraft.instance.getAirbusA330(), new Layout("3-3-3")),
                ExtensionsKt.toImmutableList(FlightAmenities.instance.getAmenities()),
                null,
                ExtensionsKt.toImmutableList(CollectionsKt.listOf(Stopover.instance.getStopover()))
        );

        /**
         * This matches segmentWithStopover except for the transfer, which is the one whose type is
         * null. It shows that a transfer can be present without a TransferType.
         */
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment
                segmentWithTransferAndStopover = new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment(
                new SegmentFrom(Airport.instance.getKangerlussuaqAirport(), City.instance.getWashington(),
                        Country.instance.getPoland(), "10:30", "14 lip.", false),
                new SegmentFrom(Airport.instance.getIstanbulAirport(), City.instance.getLondon(),
                        Country.instance.getPoland(),"23:30", "2 pa\u017a.", false),
                Airline.instance.getQatarAirways(),
                "23h 56min",
                "AFP 767-935",
                new FlightProperties(Aircraft.instance.getAirbusA330(), new Layout("3-3-3")),
                ExtensionsKt.toImmutableList(FlightAmenities.instance.getAmenities()),
                Transfer.instance.getUntypedTransfer(),
                ExtensionsKt.toImmutableList(CollectionsKt.listOf(Stopover.instance.getStopover()))
        );

        private Segment() {}

        public final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment getNonstopSegment() {
            return nonstopSegment;
        }
    }

    /**
     * Each transfer carries a duration string, an optional TransferType and a list of
     * AdditionalInfoType entries. Where there are no entries, that list is empty rather than null.
     */
    public static final class Transfer {
        public static final Transfer instance = new Transfer();

        /**
         * Its type argument is null, unlike the train and bus transfers. It is reached through
         * getUntypedTransfer.
         */
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Transfer untypedTransfer =
                new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Transfer("3h 55min", null,
                        ExtensionsKt.toImmutableList(new ArrayList<>()));

        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Transfer trainTransfer =
                new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Transfer("1h 30min", TransferType.Train,
                        ExtensionsKt.toImmutableList(new ArrayList<>()));

        /**
         * This is the only transfer with an extra info entry: a single AdditionalInfoType value
         * wrapped into an immutable list. It has no getter.
         */
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Transfer busTransfer =
                new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Transfer("2h 45min", TransferType.Bus,
                        ExtensionsKt.toImmutableList(CollectionsKt.listOf(
                                AdditionalInfoType.SelfSubmissionOfBagage
                        )));

        private Transfer() {}

        public final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Transfer getUntypedTransfer() {
            return untypedTransfer;
        }

        public final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Transfer getTrainTransfer() {
            return trainTransfer;
        }
    }

    /**
     * Each stay pairs an int with a city entry. shortStay pairs 1 with the pennsylvania entry and
     * is the stay the journey section uses.
     */
    public static final class Stay {
        public static final Stay instance = new Stay();
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.Stay shortStay = new com.lorrerio.v2.flightsv3.presentation.middlestep.models.Stay(1, City.instance.getPennsylvania());
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.Stay longStay = new com.lorrerio.v2.flightsv3.presentation.middlestep.models.Stay(10, City.instance.getWashington());

        private Stay() {}

        public final com.lorrerio.v2.flightsv3.presentation.middlestep.models.Stay getShortStay() {
            return shortStay;
        }
    }

    /**
     * Airports are CodeName pairs of a short code and a display name. The same istanbulAirport
     * object serves as every segment's arrival airport and as the stopover location.
     */
    private static final class Airport {
        public static final Airport instance = new Airport();
        private static final CodeName kangerlussuaqAirport = new CodeName("KA", "Kangerlussuaq Airport");
        private static final CodeName istanbulAirport = new CodeName("IA", "Istanbul Airport");

        private Airport() {}

        public final CodeName getIstanbulAirport() {
            return istanbulAirport;
        }

        public final CodeName getKangerlussuaqAirport() {
            return kangerlussuaqAirport;
        }
    }

    /**
     * This holds one shared stopover of "0h 30min" at the istanbulAirport entry. The three segment
     * variants with stopovers all put this same object in their lists.
     */
    public static final class Stopover {
        public static final Stopover instance = new Stopover();
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Stopover stopover =
                new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Stopover("0h 30min", Airport.instance.getIstanbulAirport());

        private Stopover() {}

        public final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Stopover getStopover() {
            return stopover;
        }
    }

    /**
     * Airline entries hold a code, a name and a null third argument. Only the first entry has a
     * getter, and every segment uses it.
     */
    private static final class Airline {
        public static final Airline instance = new Airline();
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Airline qatarAirways =
                new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Airline("QA", "Qatar Airways", null);
        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Airline singaporeAirlines =
                new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Airline("SA", "Singapore Airlines", null);

        private Airline() {}

        public final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Airline getQatarAirways() {
            return qatarAirways;
        }
    }

    /**
     * The list holds four amenity entries, one for each of Beverages, FreshFood, Power and Wifi.
     * Each pairs a variant with the same two icon strings. The plain list from listOf is stored
     * here, and each segment wraps it with toImmutableList separately.
     */
    public static final class FlightAmenities {
        public static final FlightAmenities instance = new FlightAmenities();

        private static final List<SegmentFlightAmenity> amenities = CollectionsKt.listOf(
                new SegmentFlightAmenity(FlightAmenityType.Beverages, FlightAmenityVariants.Beverages.Alcoholic, "https://assets.example/_fe/img/icon_plane_right.svg", "https://assets.example/_fe/img/icon_check_circle_fat.svg?c=1da02"),
                new SegmentFlightAmenity(FlightAmenityType.FreshFood, FlightAmenityVariants.FreshFood.LightMeal, "https://assets.example/_fe/img/icon_plane_right.svg", "https://assets.example/_fe/img/icon_check_circle_fat.svg?c=1da02"),
                new SegmentFlightAmenity(FlightAmenityType.Power, FlightAmenityVariants.PowerVariant.PowerUSB, "https://assets.example/_fe/img/icon_plane_right.svg", "https://assets.example/_fe/img/icon_check_circle_fat.svg?c=1da02"),
                new SegmentFlightAmenity(FlightAmenityType.Wifi, FlightAmenityVariants.WifiVariant.Netflix, "https://assets.example/_fe/img/icon_plane_right.svg", "https://assets.example/_fe/img/icon_check_circle_fat.svg?c=1da02")
        );

        private FlightAmenities() {}

        public final List<SegmentFlightAmenity> getAmenities() {
            return amenities;
        }
    }

    /**
     * Aircraft entries pair a display name with an AircraftType. Every segment's FlightProperties
     * uses the first entry together with its own new Layout("3-3-3").
     */
    private static final class Aircraft {
        public static final Aircraft instance = new Aircraft();

        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Aircraft airbusA330 =
                new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Aircraft("Airbus A330", AircraftType.Narrowbody);

        private static final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Aircraft boeing747 =
                new com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Aircraft("Boeing 747", AircraftType.Jumbo);

        private Aircraft() {}

        public final com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Aircraft getAirbusA330() {
            return airbusA330;
        }
    }

    /**
     * Cities are shared CodeName objects. london and washington feed both the outer JourneyFrom
     * values and the segment endpoints, and pennsylvania feeds shortStay.
     */
    private static final class City {
        public static final City instance = new City();

        private static final CodeName london = new CodeName("LON", "London");
        private static final CodeName washington = new CodeName("WAS", "Washington-on-the-Brazos");
        private static final CodeName pennsylvania = new CodeName("PEN", "Pennsylvania");

        private City() {}

        public final CodeName getLondon() {
            return london;
        }

        public final CodeName getPennsylvania() {
            return pennsylvania;
        }

        public final CodeName getWashington() {
            return washington;
        }
    }

    /**
     * Every segment sets both its departure and arrival country to the poland entry.
     */
    private static final class Country {
        public static final Country instance = new Country();
        private static final CodeName unitedKingdom = new CodeName("UK", "The United Kingdom of Great Britain and Northern Ireland");
        private static final CodeName poland = new CodeName("PL", "Poland");

        private Country() {}

        public final CodeName getPoland() {
            return poland;
        }
    }

    static {
        // Reading City.instance here initializes only the City holder. Its initializer reads
        // nothing from this class, so nothing here runs into the two JourneyFrom fields before
        // they are set.
        City city = City.instance;
        londonFrom = new JourneyFrom(city.getLondon());
        washingtonFrom = new JourneyFrom(city.getWashington());
    }
}
