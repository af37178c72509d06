/*
 * Fetches flight offers from a remote offer service and converts parts of its responses into app
 * models. fetchOffers collects per-search values up front: a random search id, the price
 * formatter, a 60-minute expiry and two remote config sections. It then returns a cold flow that
 * passes them, along with this provider, to PrepareOfferCoroutine. The internal members build a
 * page request, post it and unwrap the reply, and map prices, aircraft attributes, facilities,
 * date strings and service-class numbers. Codes for passengers, trip class and runtime mode are
 * fixed strings and numbers defined here.
 */
package com.lorrerio.v2.infrastructure.flights_v2.offer.remote

import com.lorrerio.Result
import com.lorrerio.infrastructure.environment.EnvironmentProvider
import com.lorrerio.service.remoteconfig.bizon.BizonRemoteConfigService
import com.lorrerio.service.remoteconfig.bizon.ConfigurationType
import com.lorrerio.service.remoteconfig.bizon.RemoteConfiguration
import com.lorrerio.v2.flights_v2.capabilities.Price
import com.lorrerio.v2.flights_v2.offer.capabilities.Attribute
import com.lorrerio.v2.flights_v2.offer.capabilities.Facility
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.OfferResponseDTO
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferProvider
import com.lorrerio.v2.flights_v2.searchform.capabilities.Passengers
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import com.lorrerio.v2.infrastructure.ApplicationTypeProvider
import com.lorrerio.v2.infrastructure.clients.PartnerDataProvider
import com.lorrerio.v2.infrastructure.clients.Response
import com.lorrerio.v2.infrastructure.clients.bodyOrThrow
import com.lorrerio.v2.infrastructure.flights_v2.urls.configureRequest
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.FormattingSource
import com.lorrerio.v2.localisation.priceformats.formatter.services.Fallback
import com.lorrerio.v2.localisation.priceformats.formatter.services.MultiCurrencyFormatter
import com.lorrerio.v2.localisation.priceformats.formatter.services.PriceFormattingService
import com.lorrerio.v2.services.crashlogger.CrashLogger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.net.UnknownHostException
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * Numeric facility ids used by the offer service, matched by id in toFacilities.
 */
private enum class FacilityType(val id: Int) {
    RegisteredBaggage(1),
    Wifi(2),
    Meal(3),
    Refreshments(4),
    PowerPlug(5),
    Entertainment(6),
    ExtraLegRoom(7);

    companion object {
        /**
         * Linear search over the constants; an id outside 1..7 makes first throw
         * NoSuchElementException.
         */
        fun fromId(id: Int): FacilityType {
            return values().first { it.id == id }
        }
    }
}

/**
 * Aircraft and seating attribute kinds that toAttributes recognises in response legs.
 */
private enum class AttributeType {
    Turboprop, Jet, SeatsConfig, WideBody;

    companion object {
        /**
         * Type "T" picks the aircraft kind from the value, while type "SL" means seats
         * configuration whatever the value is. Any other type throws IllegalArgumentException.
         */
        fun fromAttributes(attributes: OfferResponseLeg.EtsFlightAttributes): AttributeType =
            when (attributes.type) {
                "T" -> {
                    // Matching is exact and case-sensitive, so "Widebody" maps to WideBody but
                    // "WideBody" or "jet" throws.
                    when (attributes.value) {
                        "Turboprop" -> Turboprop
                        "Jet" -> Jet
                        "Widebody" -> WideBody
                        else -> throw IllegalArgumentException("Trying to map attributes.value ${attributes.value}.")
                    }
                }
                "SL" -> SeatsConfig
                else -> throw IllegalArgumentException("Trying to map attributes.type ${attributes.type}.")
            }
    }
}

class EskyOfferProvider(
    private val environmentProvider: EnvironmentProvider,
    private val applicationTypeProvider: ApplicationTypeProvider,
    private val sessionIdProvider: SessionIdProvider,
    private val partnerDataProvider: PartnerDataProvider,
    private val localConfiguration: LocalConfigurationProvider,
    private val remoteConfiguration: BizonRemoteConfigService,
    private val priceFormattingService: PriceFormattingService,
    private val httpClient: HttpClient,
    internal val crashLogger: CrashLogger
) : OfferProvider {
    /**
     * All values below are computed when fetchOffers is called, not when the flow is collected.
     * Collecting the returned flow twice therefore reuses the same search id, formatter, expiry
     * and configs.
     */
    override suspend fun fetchOffers(searchCriteria: SearchCriteria): Flow<Result<OfferResponseDTO>> {
        // One search id for every page of this search.
        val searchRequestId = UUID.randomUUID().toString()
        val priceFormatter = priceFormattingService.getFormatter()
        // The offer expires 60 minutes after the search, in device local time.
        val expirationDate = Clock.System.now()
            .plus(60, DateTimeUnit.MINUTE, TimeZone.currentSystemDefault())
            .toLocalDateTime(TimeZone.currentSystemDefault())
        // The safe cast gives null when the config is absent or of another type, so the coroutine
        // receives null instead of a ClassCastException.
        val flightSearchConfig = remoteConfiguration
            .getConfiguration(ConfigurationType.FLIGHT_SEARCH) as? RemoteConfiguration.FlightSearch
        val eskyShieldConfig = remoteConfiguration
            .getConfiguration(ConfigurationType.ESKY_SHIELD) as? RemoteConfiguration.EskyShield

        // Nothing runs until collection. Invoking with this flow's collector lets the coroutine
        // emit results directly into the returned flow.
        return flow {
            PrepareOfferCoroutine(
                provider = this@EskyOfferProvider,
                criteria = searchCriteria,
                searchId = searchRequestId,
                flightSearchConfig = flightSearchConfig,
                eskyShieldConfig = eskyShieldConfig,
                expirationDate = expirationDate,
                currencyFormatter = priceFormatter,
            ).invoke(this)
        }
    }

    /**
     * A getter, so every read goes back to the provider and sees its current environment.
     */
    internal val environment get() = environmentProvider.environment

    /**
     * One defaults instance, created with the provider and shared by all searches it runs.
     */
    internal val flightSearchDefaults = FlightSearchDefaults()

    internal suspend fun postResponse(
        searchID: String,
        dto: OfferRequestData
    ): OfferResponse {
        // Every outcome, including thrown errors, is first folded into a Response, and bodyOrThrow
        // then decides what the caller gets for each variant.
        val response: Response<OfferResponse> = try {
            val httpResponse: HttpResponse = httpClient.post {
                configureRequest(environmentProvider.environment, searchID, dto, applicationTypeProvider)
            }
            val status = httpResponse.status
            // Any non-2xx status becomes a failure keyed by its numeric code, and the body is not
            // read.
            if (!status.isSuccess()) {
                Response.Failure.fromStatusCode(status.value)
            } else if (status == HttpStatusCode.NoContent) {
                Response.Success.Empty()
            } else {
                // Deserialization errors thrown here fall through to the Throwable catch and
                // become Failure.Other.
                val formattedResponse: OfferResponse = httpResponse.body()
                Response.Success.WithBody(formattedResponse)
            }
        } catch (e: UnknownHostException) {
            // Host lookup failures count as connection errors. The message falls back to toString
            // when localizedMessage is null.
            Response.Failure.ConnectionError(e.localizedMessage ?: e.toString(), e)
        } catch (e: HttpRequestTimeoutException) {
            Response.Failure.ConnectionError(e.localizedMessage, e)
        } catch (e: Throwable) {
            Response.Failure.Other(e)
        }
        return response.bodyOrThrow()
    }

    /**
     * Each trip becomes one leg of departure code, date string and arrival code, in trip order.
     * The same session id fills both referringCapability and lastBooking. The language is the
     * config name uppercased, so "pl" is sent as "PL".
     */
    internal fun buildOfferRequest(
        request: SearchCriteria,
        serviceClass: Int,
        searchRequestId: String,
        page: Int,
    ): OfferRequestData = OfferRequestData(
        legs = request.trips.map { EtsSearchLeg(it.departure.code.value, formatDate(it.dateCriteria.date), it.arrival.code.value) },
        passengers = request.passengers.toPassengers(),
        config = EtsSearchConfig(
            serviceClass = serviceClass,
            requestId = searchRequestId
        ),
        mode = localConfiguration.runtimeMode.toRuntimeCode(),
        tripType = request.tripClass.toTripCode(),
        partnerID = partnerDataProvider.getPartnerId(),
        language = localConfiguration.configName.uppercase(),
        key = partnerDataProvider.getPartnerKey(),
        referringCapability = sessionIdProvider.getSessionId(),
        lastBooking = sessionIdProvider.getSessionId(),
        page = page,
    )

    /**
     * The fallback lambda renders the raw amount and code, so 120.5 with "EUR" gives "120.5 EUR".
     * getOrThrow throws when the formatter returns a failed result.
     */
    private suspend fun formatPrice(priceFormatter: MultiCurrencyFormatter, amount: Double, currencyCode: String): String =
        priceFormatter.format(
            CurrencyCode.from(currencyCode),
            amount,
            Fallback(formattingSource = FormattingSource.System) { "$amount $currencyCode" },
            0
        ).getOrThrow().valueFormatted

    /**
     * Price keeps the raw amount and code next to the formatted text, so callers can compare or
     * display either.
     */
    internal suspend fun toPrice(priceFormatter: MultiCurrencyFormatter, amount: Double, currencyCode: String): Price {
        return Price(
            amount,
            currencyCode,
            formatPrice(priceFormatter, amount, currencyCode)
        )
    }

    /**
     * Any unknown type or value throws inside map, so one bad attribute fails the whole list.
     */
    internal fun List<OfferResponseLeg.EtsFlightAttributes>.toAttributes(): List<Attribute> {
        return map { attributes ->
            when (AttributeType.fromAttributes(attributes)) {
                AttributeType.Turboprop -> Attribute.Turboprop(attributes.value)
                AttributeType.Jet -> Attribute.Jet(attributes.value)
                AttributeType.SeatsConfig -> Attribute.SeatsConfiguration(attributes.value)
                AttributeType.WideBody -> Attribute.WideBody(attributes.value)
            }
        }
    }

    /**
     * The mutable copy leaves the receiver list unchanged.
     */
    internal fun List<OfferResponseLeg.EtsFlightFacility>.toFacilities(): List<Facility> {
        return toMutableList()
            .apply {
                // A leg always gets a baggage entry; when the service lists none, a pay-extra one
                // is appended at the end. For example, [id 2] becomes [Wifi(payExtra),
                // RegisteredBaggage(true)].
                if (none { facility -> facility.id == FacilityType.RegisteredBaggage.id }) {
                    add(
                        OfferResponseLeg.EtsFlightFacility(
                            id = FacilityType.RegisteredBaggage.id,
                            payExtra = true
                        )
                    )
                }
            }
            .map { facility ->
                when (FacilityType.fromId(facility.id)) {
                    FacilityType.RegisteredBaggage -> Facility.RegisteredBaggage(facility.payExtra)
                    FacilityType.Wifi -> Facility.Wifi(facility.payExtra)
                    FacilityType.Meal -> Facility.Meal(facility.payExtra)
                    FacilityType.Refreshments -> Facility.Refreshments(facility.payExtra)
                    FacilityType.PowerPlug -> Facility.PowerPlug(facility.payExtra)
                    FacilityType.Entertainment -> Facility.Entertainment(facility.payExtra)
                    FacilityType.ExtraLegRoom -> Facility.ExtraLegRoom(facility.payExtra)
                }
            }
    }

    // Parses "/Date(<epoch millis>[+|-<offset>])/" into a local date-time at the given offset, or UTC without one.
    internal fun String.toLocalDateTime(): LocalDateTime {
        // For "/Date(1700000000000+0100)/" the sign is "+", so the digits end at the plus and
        // parse to 1700000000000.
        val sign = extractSign(this)

        val endIndex =
            if (sign == null) indexOf(")")
            else indexOf(sign)
        // The number starts right after the opening parenthesis and ends at the sign or, without
        // one, at the closing parenthesis.
        val time = substring(startIndex = indexOf("(") + 1, endIndex = endIndex).toLong()
        val instant = Instant.fromEpochMilliseconds(time)

        // The offset keeps its sign, for example "+0100", and runs up to the closing parenthesis.
        val utcOffset =
            if (sign == null) null
            else substring(indexOf(sign), indexOf(")"))

        return if (utcOffset != null) {
            // Prefixing "UTC" turns the offset into a zone id such as "UTC+0100".
            instant.toLocalDateTime(TimeZone.of("UTC$utcOffset"))
        } else instant.toLocalDateTime(TimeZone.UTC)
    }

    /**
     * Checks for "+" first and only then for "-", returning null when the string has neither.
     */
    private fun extractSign(value: String): String? =
        value.takeIf { value.contains("+") }
            ?.let { "+" }
            ?: value.takeIf { value.contains("-") }
                ?.let { "-" }
    /**
     * Encodes a date as its UTC midnight in epoch millis, so 1970-01-02 becomes
     * "/Date(86400000)/".
     */
    private fun formatDate(dateCriteria: LocalDate): String =
        "/Date(${dateCriteria.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()})/"


    /**
     * All four categories are always sent, even with a count of zero. Codes are adults "1", youths
     * "3", children "2" and infants "4", so the list order does not match the code order.
     */
    private fun Passengers.toPassengers() = listOf(
        EtsSearchPassenger(type = "1", count = adultsNumber),
        EtsSearchPassenger(type = "3", count = youthsNumber),
        EtsSearchPassenger(type = "2", count = childrenNumber),
        EtsSearchPassenger(type = "4", count = infantsNumber)
    )

    /**
     * Production is sent as 1 and Test as 2.
     */
    private fun RuntimeMode.toRuntimeCode() =
        when (this) {
            RuntimeMode.Production -> 1
            RuntimeMode.Test -> 2
        }


    /**
     * Trip classes are sent as numeric strings.
     */
    private fun TripClass.toTripCode() =
        when (this) {
            TripClass.Eco -> "1"
            TripClass.First -> "2"
            TripClass.Business -> "3"
            TripClass.EcoPremium -> "4"
        }

    /**
     * Reverses the numbering of toTripCode, but from an Int rather than a String. Any value
     * outside 1..4 throws IllegalArgumentException.
     */
    internal fun Int.toTripClass() =
        when (this) {
            1 -> TripClass.Eco
            2 -> TripClass.First
            3 -> TripClass.Business
            4 -> TripClass.EcoPremium
            else -> throw IllegalArgumentException("Given service class: $this is not supported")
        }
}
