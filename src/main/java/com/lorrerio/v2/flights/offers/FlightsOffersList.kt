/*
 * Draws one offer card, with Trip as the entry point. TripSummary shows the price, tax label and
 * seats left. Each segment goes through TripSegment, which shows the route, date, changes, class,
 * an airport-change note and that segment's flights, and AttributesItem closes the card with the
 * trip specifications. Flights holds per-segment state, the selected flight id and the expanded
 * flag, both kept by rememberSaveable, and FlightItem rows report selection and detail taps
 * upward. Trip keeps whether the price details dialog is open, and isPlaceholder reaches every
 * placeholderShimmer modifier.
 */
package com.lorrerio.v2.flights.offers

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrerio.v2.flights.R
import com.lorrerio.v2.flights.offers.pricedetails.OfferPriceDetailsDialog
import com.lorrerio.v2.uicore.buttons.TransactionButton
import com.lorrerio.v2.uicore.theme.EskyColor
import com.lorrerio.v2.uicoreandroid.placeholderShimmer
import kotlinx.datetime.minus

/**
 * TripSegment shows this only when the segment has notes, and the message comes from
 * airportChangeInfo with both airport flags.
 */
@Composable
private fun AdditionalInfoItem(
    modifier: Modifier = Modifier,
    departsFromExpectedAirport: Boolean,
    arrivesToExpectedAirport: Boolean
) {
    Row(
        modifier = modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = "Info.",
        )
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = airportChangeInfo(departsFromExpectedAirport, arrivesToExpectedAirport),
            color = EskyColor.additionalInfoText,
            fontSize = 13.sp
        )
    }
}


/**
 * Facility icons come before attribute icons, and a null list draws nothing. FlightItem shows this
 * row only under the selected flight.
 */
@Composable
private fun AmenitiesItem(
    modifier: Modifier = Modifier,
    flight: FlightModel
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        flight.facilities?.forEach { it.FacilityIcon() }
        flight.attributes?.forEach { it.AttributeIcon() }
    }
}

/**
 * A transparent, flat button with a zero-width border and no content padding, so it reads as an
 * icon plus a label. Its text colour defaults to the highlight colour.
 */
@Composable
private fun AttributeItem(
    onClick: () -> Unit,
    text: String = "",
    color: Color = MaterialTheme.colors.highlightColor(),
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    Button(
        modifier = Modifier.padding(4.dp),
        onClick = onClick,
        elevation = null,
        border = BorderStroke(0.dp, Color.Transparent),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        leadingIcon?.invoke()
        Text(
            text = text,
            color = color,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Places one AttributeItem per specification, spread with SpaceBetween over a gradient strip whose
 * rounded bottom corners match the card's 8dp corners.
 */
@Composable
private fun AttributesItem(
    modifier: Modifier = Modifier,
    specs: List<TripSpecificationModel>,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        MaterialTheme.colors.placeholderColor(),
                        MaterialTheme.colors.defaultThemeColor()
                    ),
                ),
                shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        specs.forEach {
            AttributeItem(
                onClick = {},
                text = it.getTripSpecificationButtonTitle(),
                leadingIcon = { TripSpecificationImage(model = it) },
            )
        }
    }
}

/**
 * Draws text, then a space, then annotatedText as one centred 10sp string. annotatedText is
 * coloured with the primary colour and, when link is non-null, carries a Terms annotation that
 * opens link on tap. Nothing is drawn when annotatedText is null.
 */
@Composable
private fun BottomCommunicateItem(
    text: String = "",
    annotatedText: String? = "",
    link: String? = "",
    color: Color = MaterialTheme.colors.onSurfaceColor(),
    onClick: () -> Unit
) {
    annotatedText?.let {
        val fullText = "$text $annotatedText"
        // The highlight range is the first occurrence of annotatedText in the joined string. For
        // example, text Read with annotatedText terms gives Read terms, with the range 5 to 10.
        val startIndex = fullText.indexOf(annotatedText)
        val endIndex = startIndex + annotatedText.length
        val annotatedLinkString: AnnotatedString = buildAnnotatedString {
            append(fullText)
            // The base style covers the whole string first, and the primary-coloured span added
            // next overrides its colour on the annotated range.
            addStyle(
                style = SpanStyle(
                    color = color,
                    fontSize = 10.sp,
                ),
                start = 0,
                end = fullText.length
            )
            addStyle(
                style = SpanStyle(
                    color = MaterialTheme.colors.primary,
                    fontSize = 10.sp,
                ),
                start = startIndex, end = endIndex
            )
            if (link != null) {
                addStringAnnotation(
                    tag = "Terms",
                    annotation = link,
                    start = startIndex,
                    end = endIndex
                )
            }
        }
        val uriHandler = LocalUriHandler.current

        // On tap, only a Terms annotation at the tapped offset is opened, through the platform URI
        // handler, and taps elsewhere do nothing.
        ClickableText(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            text = annotatedLinkString,
            style = TextStyle(
                textAlign = TextAlign.Center,
            ),
            onClick = {
                annotatedLinkString
                    .getStringAnnotations("Terms", it, it)
                    .firstOrNull()
                    ?.let { stringAnnotation ->
                        uriHandler.openUri(stringAnnotation.item)
                    }
            }
        )
    }
}


/**
 * A TransactionButton that holds only a chevron icon, which TripSummary sizes to 56 by 40dp.
 */
@Composable
private fun ConfirmButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TransactionButton(
        modifier = modifier,
        onClick = onClick,
    ) {
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = "Select offer.",
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Draws one flight row: departure and arrival times, a day-offset badge, the duration and a
 * details button. A radio button comes first only when the segment offers a choice of flights.
 */
@Composable
private fun FlightItem(
    selectedFlightId: String,
    onFlightSelected: (String) -> Unit,
    isPlaceholder: Boolean = false,
    flight: FlightModel,
    selectable: Boolean,
    onDetails: (FlightModel) -> Unit
) {
    // When not selectable, the 6dp top padding matches the 6dp top padding the radio button
    // carries when it is shown.
    Row(
        modifier = Modifier.padding(top = if (selectable) 0.dp else 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (selectable) {
            // The radio is checked for the row whose id equals selectedFlightId, and the selected
            // and unselected states use the same colour.
            RadioButton(
                modifier = Modifier
                    .padding(start = 16.dp, top = 6.dp, end = 14.dp, bottom = 6.dp)
                    .placeholderShimmer(isPlaceholder),
                selected = flight.id == selectedFlightId,
                onClick = { onFlightSelected(flight.id) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.backgroundColor(),
                    unselectedColor = MaterialTheme.colors.backgroundColor()
                )
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping the times row also selects the flight, even when no radio button is shown.
            Row(
                modifier = Modifier.clickable { onFlightSelected(flight.id) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.placeholderShimmer(isPlaceholder),
                    text = "${formatTime(flight.departureTime)} - ${formatTime(flight.arrivalTime)}",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The badge shows how many calendar days after departure the flight lands, so an
                // arrival date two days after the departure date reads +2d.
                if (flight.isNextDayArrival) {
                    Text(
                        modifier = Modifier
                            .placeholderShimmer(isPlaceholder)
                            .padding(start = 4.dp),
                        text = "+${(flight.arrivalTime.date - flight.departureTime.date).days}d",
                        color = EskyColor.secondaryText,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // The duration text is absent when the mapped flight had no duration.
                flight.flightDuration?.let {
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .placeholderShimmer(isPlaceholder),
                        text = it,
                        color = EskyColor.secondaryText,
                        fontSize = 12.sp,
                    )
                }
                // The spacer pushes the details button to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Both the button and its text call onDetails, so a tap on either part opens the
                // details.
                Button(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .placeholderShimmer(isPlaceholder),
                    onClick = { onDetails(flight) },
                    elevation = null,
                    border = BorderStroke(0.dp, Color.Transparent),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = MaterialTheme.colors.primary
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .placeholderShimmer(isPlaceholder)
                            .clickable { onDetails(flight) },
                        text = stringResource(id = R.string.search_flights_show_details),
                        fontSize = 12.sp,
                        textAlign = TextAlign.End
                    )
                }
            }
            // Amenities appear only under the selected flight. With a single flight that is always
            // the first one, because Flights falls back to it.
            if (flight.id == selectedFlightId) {
                AmenitiesItem(
                    flight = flight
                )
            }
        }
    }
}

// While collapsed, keeps the selected flight inside the visible part of the list.
private fun visibleFlights(
    selectedFlightId: String,
    flights: List<FlightModel>,
    numberOfVisibleFlights: Int,
    expanded: Boolean
): List<FlightModel> = if (flights.size > numberOfVisibleFlights && !expanded) {
    // Requires selectedFlightId to be in flights, or first throws, and Flights resolves the id
    // against the list before calling.
    val foundFlight = flights.first { it.id == selectedFlightId }
    val foundIndex = flights.indexOf(element = foundFlight)
    // Trace with 5 flights and 2 visible: a selected index of 0 or 1 shows flights 0 and 1, while
    // index 3 takes the slice 2..3. In the second case the selected flight is the last row of the
    // window.
    when {
        foundIndex < numberOfVisibleFlights ->
            flights.take(numberOfVisibleFlights)
        flights.size > numberOfVisibleFlights && foundIndex >= numberOfVisibleFlights ->
            flights.slice(foundIndex - numberOfVisibleFlights + 1..foundIndex)
        else -> flights.takeLast(numberOfVisibleFlights)
    }
} else flights

/**
 * Shows a segment's flights and the button that expands or collapses them. It requires at least
 * one flight, because the first flight is the default selection.
 */
@Composable
private fun Flights(
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean = false,
    segment: TripSegmentModel,
    onDetails: (FlightModel) -> Unit
) {
    // rememberSaveable keeps the chosen id across recompositions and configuration changes, and
    // its initial value is read only once.
    val (storedFlightId, setSelectedFlightId) = rememberSaveable { mutableStateOf(segment.flights[0].id) }
    // If the remembered id is not among this segment's flights, for example when the composable is
    // reused for other data, the first flight is used without overwriting the stored id.
    val selectedFlightId = storedFlightId.takeIf { id -> segment.flights.any { it.id == id } } ?: segment.flights[0].id
    val (expanded, setExpanded) = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier.animateContentSize(animationSpec = tween(durationMillis = 300, easing = LinearEasing)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Selection and the collapsed window use the same resolved id, so the selected flight is
        // always among the rows drawn.
        visibleFlights(selectedFlightId, segment.flights, segment.numberOfVisibleFlights, expanded).forEach {
            FlightItem(
                selectedFlightId = selectedFlightId,
                onFlightSelected = setSelectedFlightId,
                isPlaceholder = isPlaceholder,
                flight = it,
                selectable = segment.hasMultipleFlights,
                onDetails = onDetails,
            )
        }
        // The toggle shows only when there are more flights than numberOfVisibleFlights. With 5
        // flights and 2 visible, remaining is 3, and the collapsed label uses the plural form for
        // 3.
        if (segment.flights.size > segment.numberOfVisibleFlights) {
            val remaining = segment.flights.size - segment.numberOfVisibleFlights

            OutlinedButton(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 4.dp)
                    .placeholderShimmer(isPlaceholder),
                onClick = { setExpanded(!expanded) },
                elevation = null,
                border = BorderStroke(1.dp, MaterialTheme.colors.borderColor()),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.secondaryTextColor()
                )
            ) {
                // The expanded label is a fixed string, while the collapsed one is read from the
                // context resources because it needs a quantity.
                Text(
                    modifier = Modifier.placeholderShimmer(isPlaceholder),
                    text =
                    if (expanded)
                        stringResource(id = R.string.show_other_flights_less)
                    else
                        LocalContext.current.resources.getQuantityString(
                            R.plurals.show_other_flights, remaining, remaining
                        ),
                    color = MaterialTheme.colors.backgroundColor(),
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * Public entry point for one offer card, where onDetails receives the flight whose details were
 * asked for in any segment.
 */
@Composable
fun Trip(
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean = false,
    trip: TripModel,
    onDetails: (FlightModel) -> Unit
) {
    // Tracks whether the price details dialog is open. TripSummary sets it to true, and the
    // dialog's confirm sets it back to false.
    val (showPriceDetails, setShowPriceDetails) = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier.padding(top = 16.dp),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colors.subtitleColor()
            )
        ) {
            // The dialog is composed inside the card, but only while showPriceDetails is true.
            if (showPriceDetails) {
                OfferPriceDetailsDialog(
                    data = trip,
                    onConfirm = { setShowPriceDetails(false) },
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // onPriceDetailsClick is the dialog flag's setter, and TripSummary only ever
                // passes true to it.
                TripSummary(
                    trip = trip,
                    onPriceDetailsClick = setShowPriceDetails,
                    isPlaceholder = isPlaceholder
                )
                // Each segment gets a TripSegment, with the segment icon as its leading content.
                trip.segments.forEach {
                    TripSegment(
                        segment = it,
                        onDetails = onDetails,
                        isPlaceholder = isPlaceholder,
                        content = {
                            TripSegmentIcon(
                                isPlaceholder = isPlaceholder,
                                segment = it
                            )
                        }
                    )
                }
                AttributesItem(
                    specs = trip.tripSpecification
                )
            }
        }
    }
    // The tax line sits under the card, uses the tax text called with forceUnfolded false, and is
    // left out while isPlaceholder is true.
    if (!isPlaceholder) {
        BottomCommunicateItem(
            text = trip.priceDetails.taxInfoWithDetails(forceUnfolded = false),
            onClick = {}
        )
    }
}

/**
 * Draws one segment in one of two layouts, chosen by hasMultipleFlights. A single flight is drawn
 * inside the summary column, indented 6dp beside the icon, while several flights go below the row
 * at full width with their radio buttons.
 */
@Composable
private fun TripSegment(
    modifier: Modifier = Modifier,
    segment: TripSegmentModel,
    onDetails: (FlightModel) -> Unit,
    isPlaceholder: Boolean = false,
    content: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .background(
                Brush.horizontalGradient(
                    colors = listOf(
                        MaterialTheme.colors.placeholderColor(),
                        MaterialTheme.colors.defaultThemeColor()
                    ),
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The leading content, the segment icon from Trip, sits to the left of the summary
            // column.
            content?.invoke()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TripSegmentSummary(
                    isPlaceholder = isPlaceholder,
                    segment = segment
                )
                // Notes appear when the segment departs from or arrives at an airport other than
                // the expected one.
                if (segment.areNotesAvailable) {
                    AdditionalInfoItem(
                        modifier = if (segment.hasMultipleFlights) Modifier else Modifier.padding(start = 6.dp),
                        departsFromExpectedAirport = segment.departuresFromExpectedAirport,
                        arrivesToExpectedAirport = segment.arrivesToExpectedAirport
                    )
                }
                if (!segment.hasMultipleFlights) {
                    Flights(
                        modifier = Modifier.padding(start = 6.dp),
                        isPlaceholder = isPlaceholder,
                        segment = segment,
                        onDetails = onDetails,
                    )
                }
            }
        }
        if (segment.hasMultipleFlights) {
            Flights(
                modifier = Modifier.padding(end = 16.dp, bottom = 12.dp),
                isPlaceholder = isPlaceholder,
                segment = segment,
                onDetails = onDetails
            )
        }
        // A divider closes every segment, including the last one before the attributes strip.
        Divider(
            thickness = 1.dp,
            color = MaterialTheme.colors.dividerColor(),
        )
    }
}

/**
 * Draws the route codes separated by a short bar, with the departure date below, and on the right
 * the changes text and the service class.
 */
@Composable
private fun TripSegmentSummary(
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean,
    segment: TripSegmentModel
) {
    Row(
        modifier = modifier.padding(start = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.placeholderShimmer(isPlaceholder),
                    text = segment.departureCode,
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.highlightColor()
                )
                Divider(
                    modifier = Modifier
                        .padding(4.dp)
                        .width(12.dp)
                        .placeholderShimmer(isPlaceholder),
                    thickness = 2.dp,
                    color = EskyColor.codeSeparator
                )
                Text(
                    modifier = Modifier.placeholderShimmer(isPlaceholder),
                    text = segment.arrivalCode,
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.highlightColor()
                )
            }

            Text(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .placeholderShimmer(isPlaceholder),
                text = segment.departureDate.formatDate(),
                color = EskyColor.secondaryText,
                fontSize = 12.sp
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                modifier = Modifier
                    .padding(bottom = 2.dp)
                    .placeholderShimmer(isPlaceholder),
                text = changesText(segment.numberOfChanges),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
            // The class label is lowercased and appended after the localized service class title
            // and a colon.
            Text(
                modifier = Modifier.placeholderShimmer(isPlaceholder),
                text = stringResource(id = R.string.flight_details_seg_service_class) + ": " + segment.tripClass.getLabel().lowercase(),
                fontSize = 11.sp
            )
        }
    }
}

/**
 * Maps a specification to its 20dp icon, and the else branch draws nothing for any other value.
 */
@Composable
private fun TripSpecificationImage(model: TripSpecificationModel) {
    when (model) {
        is TripSpecificationModel.Multiline -> Image(
            modifier = Modifier
                .padding(4.dp)
                .size(20.dp),
            painter = painterResource(id = R.drawable.ic_multiline_data),
            contentDescription = "Multiline.",
        )
        is TripSpecificationModel.EskyShieldAvailable -> Image(
            modifier = Modifier
                .padding(4.dp)
                .size(20.dp),
            painter = painterResource(id = R.drawable.ic_shield_data),
            contentDescription = "Shield.",
        )
        else -> {}
    }
}

/**
 * Draws the price header of the card: the total price, an optional price details icon, the tax
 * label and the confirm button, followed by seats left when known.
 */
@Composable
private fun TripSummary(
    modifier: Modifier = Modifier,
    trip: TripModel,
    onPriceDetailsClick: (Boolean) -> Unit,
    isPlaceholder: Boolean = false
) {
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // weight with fill set to false lets the price column take at most the width left
                // beside the 56 by 40dp confirm button, without stretching to fill it.
                Column(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A missing total price shows an empty text rather than falling back to
                        // the trip price.
                        Text(
                            modifier = Modifier.placeholderShimmer(isPlaceholder),
                            text = trip
                                .priceDetails
                                .totalPrice
                                ?.formattedPrice.orEmpty(),
                            fontSize = 21.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The info icon needs both the total base fare and the total transaction
                        // fee, plus shouldPresentPriceDetails, and tapping it opens the dialog
                        // held by Trip.
                        if (trip.priceDetails.totalBaseFare != null && trip.priceDetails.totalTransactionFee != null) {
                            if (trip.priceDetails.shouldPresentPriceDetails) {
                                Image(
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .clickable {
                                            onPriceDetailsClick(true)
                                        },
                                    painter = painterResource(id = R.drawable.ic_info_grey),
                                    contentDescription = "Info price",
                                )
                            }
                        }
                    }
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .placeholderShimmer(isPlaceholder),
                        text = trip.priceDetails.taxInfoLabel(),
                        color = MaterialTheme.colors.iconColor(),
                        fontSize = 10.sp
                    )
                }
                ConfirmButton(
                    modifier = Modifier
                        .size(56.dp, 40.dp)
                        .placeholderShimmer(isPlaceholder),
                    onClick = {},
                )
            }
            // When numberOfSeats is null or seatsLeftText returns null, neither the divider nor
            // the seats text is drawn.
            val seatsPhrase = trip.numberOfSeats?.let { it.seatsLeftText() }
            if (seatsPhrase != null) {
                Divider(
                    modifier = Modifier.padding(top = 9.dp),
                    thickness = 1.dp,
                    color = MaterialTheme.colors.dividerColor()
                )
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .placeholderShimmer(isPlaceholder),
                    text = seatsPhrase,
                    fontSize = 10.sp,
                    color = EskyColor.seatsInfoText,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // Aligned to the bottom of the Box, this divider separates the summary from the first
        // segment.
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = 1.dp,
            color = MaterialTheme.colors.dividerColor()
        )
    }
}
