/*
 * Renders a wrapping row of means-of-transport entries for a search result, each an SVG icon
 * followed by a text label, with " | " separators between entries. MeansOfTransport walks the list
 * and builds each entry with MeansOfTransportItem, filling its icon slot with
 * MeansOfTransportIcon. That icon's address comes from buildIconUrl, which joins the item's host
 * with a fixed file name per type. The row's modifier goes through PlaceholderModifier together
 * with the showPlaceholder flag.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.meansoftransport

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.lorrerio.v2.commonUi.PlaceholderModifier
import com.lorrerio.v2.commonUi.theme.eskyShapes
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.designsystem.theme.typography.withColor
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.MeansOfTransportType
import com.lorrerio.v2.flightsv3.presentation.fsrGray80
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.MeansOfTransportListItem
import com.google.accompanist.flowlayout.FlowRow

import kotlinx.collections.immutable.ImmutableList

/**
 * The vertical padding is added to the caller's modifier before PlaceholderModifier receives it,
 * and fillMaxWidth is applied to the result.
 */
@Composable
fun MeansOfTransport(
    modifier: Modifier = Modifier,
    state: ImmutableList<MeansOfTransportListItem>,
    showPlaceholder: Boolean = false
) =
    FlowRow(
        modifier = PlaceholderModifier(
            modifier = modifier.padding(top = 12.dp, bottom = 12.dp),
            showPlaceholder = showPlaceholder,
            shape = eskyShapes.small
        ).fillMaxWidth()
    ) {
        state.forEachIndexed { index, item ->
            MeansOfTransportItem(
                modifier = Modifier.padding(top = 4.dp),
                icon = {
                    MeansOfTransportIcon(
                        modifier = Modifier.padding(end = 4.dp),
                        type = item.type,
                        iconHost = item.iconHost
                    )
                },
                value = item.names
            )
            // Separators go only between entries. With 3 items, indices 0 and 1 get one and index
            // 2 does not, so two are drawn. An empty or single-item list gets none.
            if (index < state.size - 1) {
                // The separator is its own FlowRow child, so a line wrap can fall just before or
                // after it.
                MeansOfTransportSeparator(
                    modifier = Modifier.padding(top = 5.dp)
                )
            }
        }
    }

/**
 * Coil loads the image asynchronously, decodes it as SVG, and tints it fsrGray80 at 17dp.
 */
@Composable
fun MeansOfTransportIcon(
    modifier: Modifier = Modifier,
    type: MeansOfTransportType,
    iconHost: String
) =
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(buildIconUrl(type = type, iconHost = iconHost))
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = "Airline",
        modifier = modifier.size(17.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.colors.fsrGray80)
    )

/**
 * The when has no else, so it must cover every MeansOfTransportType, and a new type needs its own
 * file here. Host "H" with Bus gives "H/_fe/img/icon_bus.svg". No slash is trimmed, so a host
 * ending in "/" yields "//".
 */
private fun buildIconUrl(
    type: MeansOfTransportType,
    iconHost: String
) = "$iconHost/_fe/img/${
    when (type) {
        MeansOfTransportType.Airplane -> "icon_plane_right.svg"
        MeansOfTransportType.Train -> "icon_train_station.svg"
        MeansOfTransportType.Bus -> "icon_bus.svg"
        MeansOfTransportType.Ferry -> "icon_boat.svg"
    }
}"

@Composable
fun MeansOfTransportItem(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    value: String
) = Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
    // The icon slot is drawn first, and the Row centres it vertically against the label.
    icon()
    Text(
        text = value,
        style = DesignSystemTheme.typography
            .caption().withColor(MaterialTheme.colors.fsrGray80)
    )
}

@Composable
fun MeansOfTransportSeparator(modifier: Modifier = Modifier) = Text(
    text = " | ",
    modifier = modifier,
    style = DesignSystemTheme.typography
        .caption().withColor(MaterialTheme.colors.fsrGray80)
)
