package com.lorrerio.v2.flights.offers.filters

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.esky.R
import com.lorrerio.v2.uicore.theme.EskyTheme

/** The airlines of the offer, each shown or hidden in the offers list, and a reset. */
@Composable
fun FlightsOffersFiltersScreen(
    store: FlightsOffersFiltersViewModel,
    onBack: () -> Unit,
) {
    val state by store.state.collectAsState()
    BackHandler(onBack = onBack)
    EskyTheme {
        Surface {
            Column {
                TopAppBar(
                    title = { Text(stringResource(R.string.old_filters_title)) },
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, stringResource(R.string.old_navigate_up)) } },
                    actions = {
                        TextButton(onClick = { store.handleEvent(FlightsOffersFiltersViewModel.Event.Reset) }) {
                            Text(stringResource(R.string.old_filters_reset), color = MaterialTheme.colors.onPrimary)
                        }
                    },
                )
                Text(stringResource(R.string.old_filters_airlines), Modifier.padding(16.dp), style = MaterialTheme.typography.subtitle1)
                state.airlines.forEach { (code, name) ->
                    val toggle = { store.handleEvent(FlightsOffersFiltersViewModel.Event.AirlineToggled(code)) }
                    Row(Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = state.isShown(code), onCheckedChange = { toggle() })
                        Text(name)
                    }
                }
            }
        }
    }
}
