/*
 * Theme-aware colors for the flight screens, written as extension properties on Material Colors.
 * Each getter checks the receiver's isLight. The light branch returns a fixed token from
 * DesignSystemColors or EskyColor. Most dark branches instead read MaterialTheme.colors.primary
 * from the ambient theme, not from the receiver. Every getter is marked @Composable, which the
 * MaterialTheme.colors reads require, so these properties can only be read during composition.
 */
package com.lorrerio.v2.flightsv3.presentation

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.lorrerio.v2.commonUi.theme.EskyColor
import com.lorrerio.v2.designsystem.theme.DesignSystemColors

val Colors.fsrPrimary50: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.primary50 else MaterialTheme.colors.primary

val Colors.fsrPrimary05: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.primary05 else MaterialTheme.colors.primary

val Colors.fsrSuccess50: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.success50 else MaterialTheme.colors.primary

val Colors.fsrSuccess05: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.success05 else MaterialTheme.colors.primary

val Colors.fsrNavy20: Color
    @Composable
    get() = if (this.isLight) EskyColor.navy20 else MaterialTheme.colors.primary

/**
 * Dark theme uses EskyColor's gray80 instead of the design-system one, and fsrGray05 and fsrWhite
 * follow the same pattern.
 */
val Colors.fsrGray80: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.gray80 else EskyColor.gray80

/**
 * In dark theme this resolves to DesignSystemColors.gray80 rather than a gray40 value, so it
 * equals the light value of fsrGray80.
 */
val Colors.fsrGray40: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.gray40 else DesignSystemColors.gray80

val Colors.fsrGray60: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.gray60 else MaterialTheme.colors.primary

val Colors.fsrGray05: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.gray05 else EskyColor.gray05

val Colors.fsrWarning50: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.warning50 else MaterialTheme.colors.primary

val Colors.fsrWarning05: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.warning05 else MaterialTheme.colors.primary

val Colors.fsrGray100: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.gray100 else MaterialTheme.colors.primary

val Colors.fsrWhite: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.white else EskyColor.white

/**
 * Dark theme returns EskyColor.white as the background, not a dark surface color.
 */
val Colors.fsrBackground: Color
    @Composable
    get() = if (this.isLight) EskyColor.background else EskyColor.white

/**
 * Both branches return EskyColor.radiobuttonSelected, so the selected radio color is the same in
 * light and dark themes.
 */
val Colors.fsrRadiobuttonSelected: Color
    @Composable
    get() = if (this.isLight) EskyColor.radiobuttonSelected else EskyColor.radiobuttonSelected

/**
 * The stay background and the summary icon background below both resolve to middleStepBackground,
 * so changing that token changes both.
 */
val Colors.middleStepStayBackground: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.middleStepBackground else MaterialTheme.colors.primary

val Colors.middleStepSummaryIconBackground: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.middleStepBackground else MaterialTheme.colors.primary

/**
 * The included text, icon and icon background reuse the tokens behind fsrSuccess50 and
 * fsrSuccess05, so edits to those tokens also change this summary.
 */
val Colors.middleStepSummaryIncludedText: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.success50 else MaterialTheme.colors.primary

val Colors.middleStepSummaryIncludedIcon: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.success50 else MaterialTheme.colors.primary

val Colors.middleStepSummaryIncludedIconBackground: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.success05 else MaterialTheme.colors.primary

/**
 * Same light and dark values as fsrGray80, so fee icons follow that gray.
 */
val Colors.middleStepSummaryFeeIcon: Color
    @Composable
    get() = if (this.isLight) DesignSystemColors.gray80 else EskyColor.gray80
