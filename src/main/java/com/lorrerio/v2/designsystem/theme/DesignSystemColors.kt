/*
 * Each token is a fixed val read once from the palette, and several tokens share one palette
 * entry, so tokens can only diverge by being changed here.
 */
package com.lorrerio.v2.designsystem.theme

import androidx.compose.ui.graphics.Color
import com.lorrerio.v2.uicore.theme.EskyColor

/**
 * Colour tokens of the newer screens, taken from the app's palette (uicore.theme.EskyColor).
 * Scales: 05 is the lightest tint, 50 the base, 100 the darkest.
 */
object DesignSystemColors {
    val white = EskyColor.white
    /**
     * primary, primary50 and progressIndicator point at the same palette colour, and changing one
     * of these lines does not change the others.
     */
    val primary = EskyColor.blue0775E2
    val primary50 = EskyColor.blue0775E2
    val primary05 = EskyColor.lightBlueE9F2FC
    val success50 = EskyColor.green1DA023
    val success05 = EskyColor.lightGreenF3FAF4
    val warning50 = EskyColor.orangeE0760B
    val warning05 = EskyColor.lightOrangeFFFAF4
    val gray05 = EskyColor.greyF5F7F8
    val gray40 = EskyColor.greyDCDEE3
    val gray60 = EskyColor.grey969DAC
    val gray80 = EskyColor.grey4A4A4A
    val gray100 = EskyColor.darkNavy1C2B39
    val background = EskyColor.white
    val overlay = EskyColor.black
    val progressIndicator = EskyColor.blue0775E2
    val sheetBackground = EskyColor.white
    val errorBackground = EskyColor.lightPinkFEF5F7
    val errorContent = EskyColor.redE2072B
    /**
     * Same palette colour as primary05 and infoBackground, while unselectedBackground matches
     * white and background.
     */
    val selectedBackground = EskyColor.lightBlueE9F2FC
    val unselectedBackground = EskyColor.white
    val middleStepBackground = EskyColor.lightBlueF5F8FD
    val infoBackground: Color = EskyColor.lightBlueE9F2FC
}
