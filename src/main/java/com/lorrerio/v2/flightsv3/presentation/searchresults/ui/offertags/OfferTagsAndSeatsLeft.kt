/*
 * Renders an offer's tag chips followed by an optional seats-left chip, wrapping them onto further
 * lines when they don't fit. OfferTagsAndSeatsLeft walks the tags in its state. For each tag it
 * asks the private extension functions for a label, a background colour, a text colour and an
 * icon, then hands them to TagItem, which draws one card. The seats-left chip reuses TagItem with
 * fixed seats-left colours, a pluralised label and no icon. Every helper is marked composable, so
 * it can only be called during composition.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.offertags

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorrerio.v2.commonUi.R.drawable
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.EskyColor
import com.lorrerio.v2.commonUi.theme.eskyShape
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.OfferTagListItem
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.fsrNavy20
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.OfferTagsAndSeatsLeft
import com.google.accompanist.flowlayout.FlowRow

/**
 * Tags appear in list order, and the seats-left chip always comes last. An empty tag list with a
 * null seatsLeft still yields an empty row that keeps its top padding and placeholder.
 */
@Composable
fun OfferTagsAndSeatsLeft(
    modifier: Modifier = Modifier,
    state: OfferTagsAndSeatsLeft,
    showPlaceholder: Boolean = false
) {
    // The placeholder is applied after the 4 dp top padding. While showPlaceholder is true, it
    // covers the chips but not the gap above them.
    FlowRow(
        modifier = modifier
            .padding(top = 4.dp)
            .placeholder(showPlaceholder, shape = eskyShape.medium)
            .fillMaxWidth()
    ) {
        with(state) {
            // Each tag supplies its own icon through the content slot, so the icon is drawn inside
            // the chip before the label.
            tags.forEach {
                TagItem(
                    text = it.getOfferTagText(),
                    backgroundColor = it.getOfferTagBackgroundColor(),
                    textColor = it.getOfferTagTextColor(),
                    content = { it.OfferTagImage() }
                )
            }

            // Only null suppresses this chip. Any Int, including 0, still renders a seats-left
            // label.
            seatsLeft?.let {
                TagItem(
                    text = getSeatsLeftTagText(it),
                    backgroundColor = EskyColor.seatsLeftBackground,
                    textColor = EskyColor.seatsLeftText()
                )
            }
        }
    }
}

/**
 * With the defaults, text is empty and both colours are the same navy, so a caller must pass
 * colours for the label to be readable.
 */
@Composable
private fun TagItem(
    modifier: Modifier = Modifier,
    text: String = "",
    backgroundColor: Color = MaterialTheme.colors.fsrNavy20,
    textColor: Color = MaterialTheme.colors.fsrNavy20,
    content: @Composable () -> Unit = {}
) {
    // The 6 dp top and 4 dp end padding space chips apart when FlowRow wraps them. heightIn keeps
    // a chip at most 26 dp tall however long its label is. The zero-width transparent border draws
    // no visible outline.
    Card(
        modifier = modifier
            .padding(top = 6.dp, end = 4.dp)
            .heightIn(min = 1.dp, max = 26.dp),
        backgroundColor = backgroundColor,
        border = BorderStroke(width = 0.dp, color = Color.Transparent)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The slot is emitted before the Text, so any icon sits to the left of the label. The
            // default empty slot leaves just the text.
            content()

            Text(
                text = text,
                color = textColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * This when is an expression with no else branch, so the compiler requires every OfferTagListItem
 * case to be covered. Adding a new tag means adding a branch here and in the three functions
 * below.
 */
@Composable
private fun OfferTagListItem.getOfferTagBackgroundColor(): Color =
    when (this) {
        OfferTagListItem.Best -> EskyColor.bestBackground
        OfferTagListItem.Cheapest -> EskyColor.cheapestBackground
        OfferTagListItem.Fastest -> EskyColor.fastestBackground
        OfferTagListItem.NearbyLocation -> EskyColor.nearbyLocationBackground
    }

@Composable
private fun OfferTagListItem.getOfferTagText(): String =
    when (this) {
        OfferTagListItem.Best -> stringResource(id = R.string.fsr_offer_tag_best_offer)
        OfferTagListItem.Cheapest -> stringResource(id = R.string.fsr_offer_tag_cheapest)
        OfferTagListItem.Fastest -> stringResource(id = R.string.fsr_offer_tag_fastest)
        OfferTagListItem.NearbyLocation -> stringResource(id = R.string.fsr_offer_tag_nearby_airports)
    }

@Composable
private fun OfferTagListItem.getOfferTagTextColor(): Color =
    when (this) {
        OfferTagListItem.Best -> EskyColor.bestText()
        OfferTagListItem.Cheapest -> EskyColor.cheapestText()
        OfferTagListItem.Fastest -> EskyColor.fastestText()
        OfferTagListItem.NearbyLocation -> EskyColor.nearbyLocationText()
    }

/**
 * Each icon is tinted with the tag's text colour, so icon and label always match. Each icon is 14
 * dp, with 4 dp padding on every side except the start.
 */
@Composable
private fun OfferTagListItem.OfferTagImage() {
    when (this) {
        OfferTagListItem.Best -> Image(
            painterResource(
                id = drawable.ic_star_outlined,
            ),
            "Best.", colorFilter = ColorFilter.tint(
                this.getOfferTagTextColor()
            ),
            modifier = Modifier
                .padding(top = 4.dp, end = 4.dp, bottom = 4.dp)
                .size(14.dp)
        )
        OfferTagListItem.Cheapest -> Image(
            painterResource(
                id = drawable.ic_percent_badge,
            ),
            "Cheapest.", colorFilter = ColorFilter.tint(
                this.getOfferTagTextColor()
            ),
            modifier = Modifier
                .padding(top = 4.dp, end = 4.dp, bottom = 4.dp)
                .size(14.dp)
        )
        OfferTagListItem.Fastest -> Image(
            painterResource(
                id = drawable.ic_clock,
            ),
            "Fastest.", colorFilter = ColorFilter.tint(
                this.getOfferTagTextColor()
            ),
            modifier = Modifier
                .padding(top = 4.dp, end = 4.dp, bottom = 4.dp)
                .size(14.dp)
        )
        OfferTagListItem.NearbyLocation -> Image(
            painterResource(
                id = drawable.ic_calendar_fsr,
            ),
            "NearbyLocation.", colorFilter = ColorFilter.tint(
                this.getOfferTagTextColor()
            ),
            modifier = Modifier
                .padding(top = 4.dp, end = 4.dp, bottom = 4.dp)
                .size(14.dp)
        )
    }
}

/**
 * count picks the plural form, and seatsLeft is passed again as the format argument. For example,
 * 1 selects the "one" form in English and 3 selects "other", each showing the number.
 */
@Composable
private fun getSeatsLeftTagText(seatsLeft: Int) = pluralStringResource(
    id = R.plurals.fsr_offer_tag_seats_left,
    count = seatsLeft,
    seatsLeft
)
