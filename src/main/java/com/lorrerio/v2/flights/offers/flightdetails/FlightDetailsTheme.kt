/*
 * Colour helpers for flight details screens. Each extension on Colors checks isLight and returns
 * an EskyColor value in light mode. In dark mode it returns either another EskyColor value or a
 * colour read from MaterialTheme.colors.
 */
package com.lorrerio.v2.flights.offers.flightdetails

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.lorrerio.v2.uicore.theme.EskyColor

@Composable
fun Colors.headerTextColor(): Color = if (isLight) EskyColor.headerText() else EskyColor.headerTextDark()

@Composable
fun Colors.secondaryTextColor(): Color = if (isLight) EskyColor.secondaryText() else EskyColor.secondaryTextDark()

/**
 * Light mode uses the dark-theme secondary text colour here, and dark mode uses onSurface.
 */
@Composable
fun Colors.subtitleColor(): Color = if (isLight) EskyColor.secondaryTextDark() else MaterialTheme.colors.onSurface

@Composable
fun Colors.accentColor(): Color =  if (isLight) EskyColor.accent() else MaterialTheme.colors.onSurface

@Composable
fun Colors.highlightColor(): Color = if (isLight) EskyColor.highlight() else EskyColor.headerTextDark()

@Composable
fun Colors.surfaceColor(): Color = if (isLight) EskyColor.surface() else MaterialTheme.colors.surface

@Composable
fun Colors.cardColor(): Color = if (isLight) EskyColor.headerText() else MaterialTheme.colors.surface

/**
 * In dark mode the price uses the light header text colour; the clock icon tint in flightdetails
 * uses this too.
 */
@Composable
fun Colors.priceColor(): Color = if (isLight) EskyColor.price() else EskyColor.headerText()
