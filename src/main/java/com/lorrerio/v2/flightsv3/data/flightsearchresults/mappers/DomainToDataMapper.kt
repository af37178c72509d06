/*
 * Converts domain-layer search models into the data-layer models used to build requests. These are
 * filters, sorting type, paging info and query id, plus the whole search criteria as a
 * FlightQueryRequest. Filters are walked group by group, then filter by filter, then value by
 * value. Each typed domain id is unwrapped to its raw value on the way. The request builder
 * combines the criteria with a partner code and the current data-layer filters. Only the filter
 * values marked selected reach the request, keyed by filter id. The outbound and return legs are
 * rebuilt from the airports and dates held in the criteria.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers

import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.Filter
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.FilterGroup
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.FilterType
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.FilterValue
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.Filters
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.request.FlightQueryRequest
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.request.Leg
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.request.Passengers
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.sorting.SortingType
import com.lorrerio.v2.flightsv3.data.flightsearchresults.paging.PageInfo
import com.lorrerio.v2.flightsv3.data.models.QueryID
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers as DomainPassengers
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filter as DomainFilter
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FilterGroup as DomainFilterGroup
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FilterValue as DomainFilterValue
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filters as DomainFilters
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageInfo as DomainPageInfo
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.QueryID as DomainQueryID
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingType as DomainSortingType
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDate

/**
 * Keeps group order and passes totalResults through unchanged; an empty group list gives an empty
 * list.
 */
fun DomainFilters.mapFilters() = Filters(
    filterGroups = filterGroups.map { it.mapFilterGroup() },
    totalResults = totalResults
)

/**
 * id.value unwraps the domain group id to the raw value the data model stores.
 */
private fun DomainFilterGroup.mapFilterGroup() = FilterGroup(
    id = id.value,
    filters = filters.map { it.mapFilter() }
)

/**
 * The type is translated by constant name through valueOf. The data FilterType must therefore have
 * a constant with every name the domain type uses, or valueOf throws IllegalArgumentException.
 */
private fun DomainFilter.mapFilter() = Filter(
    id = id.value,
    type = FilterType.valueOf(type.name),
    label = label,
    hasLabel = hasLabel,
    values = values.map { it.mapFilterValue() }
)

/**
 * isSelected is carried over here, and selectedFilterValues later reads only this flag to decide
 * which value ids go into the request.
 */
private fun DomainFilterValue.mapFilterValue() = FilterValue(
    id = id.value,
    label = label,
    hasLabel = hasLabel,
    minPrice = minPrice,
    isSelected = isSelected,
    isEnabled = isEnabled
)

/**
 * The when has no else branch, so adding a constant to the domain sorting type stops this from
 * compiling until a matching branch is added.
 */
fun DomainSortingType.mapSortingType() = when (this) {
    // Cases are paired explicitly rather than by name, so the two types may name their constants
    // differently.
    DomainSortingType.Price -> SortingType.Price
    DomainSortingType.Duration -> SortingType.Duration
    DomainSortingType.Score -> SortingType.Score
}

/**
 * Page number and size are copied as they are, with no range check at this step.
 */
fun DomainPageInfo.mapPageInfo() = PageInfo(
    pageNumber = pageNumber,
    pageSize = pageSize
)

/**
 * The data QueryID keeps the expiry as text: whatever expiresAt's toString produces, so changing
 * expiresAt's type changes the stored string.
 */
fun DomainQueryID.mapQueryId() = QueryID(
    value = value,
    expiresAt = expiresAt.toString()
)

/**
 * Null filters give null request filters, while filters with nothing selected give an empty map.
 * Legs can be empty when an airport or the departure date is missing. The flight class is sent as
 * its enum constant name, so renaming a constant changes the request.
 */
fun FlightSearchCriteria.toFlightQueryRequest(
    partnerCode: String,
    filters: Filters?
) = FlightQueryRequest(
    partnerCode = partnerCode,
    legs = buildLegs(this),
    passengers = passengers.mapPassengers(),
    flightClass = flightClass.name,
    filters = filters?.selectedFilterValues()
)

// Outbound leg, plus the return leg when a return date is set; incomplete legs are left out
private fun buildLegs(search: FlightSearchCriteria) = listOfNotNull(
    search.departureAirport?.let { departureAirport ->
        search.arrivalAirport?.let { arrivalAirport ->
            search.departureDate?.let { departureDate ->
                Leg(
                    flyingFrom = departureAirport.code,
                    flyingTo = arrivalAirport.code,
                    date = departureDate.toJavaLocalDate().format(DateTimeFormatter.ISO_LOCAL_DATE)
                )
            }
        }
    },
    search.arrivalAirport?.let { arrivalAirport ->
        search.departureAirport?.let { departureAirport ->
            search.arrivalDate?.let { arrivalDate ->
                Leg(
                    flyingFrom = arrivalAirport.code,
                    flyingTo = departureAirport.code,
                    date = arrivalDate.toJavaLocalDate().format(DateTimeFormatter.ISO_LOCAL_DATE)
                )
            }
        }
    }
)

/**
 * The four passenger counts are copied field by field; no totals or limits are checked here.
 */
private fun DomainPassengers.mapPassengers() = Passengers(
    adults = adults,
    youths = youths,
    children = children,
    infants = infants
)

// Filter id to the ids of its selected values, for filters with at least one selected value
fun Filters.selectedFilterValues(): Map<String, List<String>> = filterGroups
    .flatMap { it.filters }
    .filter { it.values.any { it.isSelected } }
    .associate { filter ->
        filter.id to filter.values
            .filter { it.isSelected }
            .map { it.id }
    }
