/*
 * Draws one timeline node: an 8dp dot centred between two weighted boxes, each holding a Dash only
 * when the DashVisibility state asks for it.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.flighttimewithairport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.flightsv3.presentation.fsrPrimary50
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.dotdash.Dash
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.dotdash.DashVisibility

/** A dot on the timeline with the dash above and / or below it, as [state] says. */
@Composable
fun TimeLine(modifier: Modifier = Modifier, state: DashVisibility, isPlaceholder: Boolean = false) {
    // BothVisible turns on both flags, TopVisible only the top and BottomVisible only the bottom;
    // any other state leaves both off, so the dot stands alone.
    val top = state == DashVisibility.TopVisible || state == DashVisibility.BothVisible
    val bottom = state == DashVisibility.BottomVisible || state == DashVisibility.BothVisible
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The two boxes take equal weight even when empty, so the dot stays vertically centred
        // whether or not any dash is drawn.
        Box(Modifier.weight(1f)) { if (top) Dash() }
        Box(Modifier.size(8.dp).placeholder(isPlaceholder, CircleShape).background(MaterialTheme.colors.fsrPrimary50, CircleShape))
        Box(Modifier.weight(1f)) { if (bottom) Dash() }
    }
}
