/*
 * Holds the app palette as Compose colours named by their hex value, then maps roles onto them:
 * theme palette entries, text, surfaces, borders and badges. Each role is a function or property
 * that returns a palette colour. A role is changed by pointing it at another entry, and a change
 * to a palette colour reaches every role that names it.
 */
package com.lorrerio.v2.uicore.theme

import androidx.compose.ui.graphics.Color

object EskyColor {

    /**
     * Each literal is 0xAARRGGBB with alpha FF, which is fully opaque; 0xFF4A4A4A gives red, green
     * and blue of 74 each.
     */
    val grey4A4A4A = Color(0xFF4A4A4A)
    val darkNavy1C2B39 = Color(0xFF1C2B39)
    val grey969DAC = Color(0xFF969DAC)
    val greyDCDEE3 = Color(0xFFDCDEE3)
    val greyE7E7E9 = Color(0xFFE7E7E9)
    val greyEAEAEC = Color(0xFFEAEAEC)
    /**
     * Shared by lightBackground(), gray05 and background, so editing it moves all three.
     */
    val greyF5F7F8 = Color(0xFFF5F7F8)
    val white = Color(0xFFFFFFFF)
    // The same argument builds blue0775E2Variant. The same holds for lightBlue7AABEB,
    // navy00164D and pinkE2076A with their variants.
    val blue0775E2 = Color(0xFF0775E2)
    val lightBlue7AABEB = Color(0xFF7AABEB)
    val green1DA023 = Color(0xFF1DA023)
    /**
     * Read by error(), seatsInfoText and seatsLeftText(), so the error red and the seat warnings
     * change together.
     */
    val redE2072B = Color(0xFFE2072B)
    val cyan00DAE5 = Color(0xFF00DAE5)
    val pinkE2076A = Color(0xFFE2076A)
    val navy002172 = Color(0xFF002172)
    val navy00164D = Color(0xFF00164D)
    val blue2146A3 = Color(0xFF2146A3)
    val orangeF6952D = Color(0xFFF6952D)
    val blue0775E2Variant = Color(0xFF0775E2)
    val lightBlue8DCAFF = Color(0xFF8DCAFF)
    val lightBlue7AABEBVariant = Color(0xFF7AABEB)
    val navy00164DVariant = Color(0xFF00164D)
    // The components 0, 111 and 52 are 0x00, 0x6F and 0x34, the digits in the name. This is
    // the only colour built from separate components.
    val green006F34 = Color(0, 111, 52)
    val greyF2F4F8 = Color(0xFFF2F4F8)
    val pinkE2076AVariant = Color(0xFFE2076A)
    val lightPinkF890B8 = Color(0xFFF890B8)

    // Colours named by their hex like the rest.
    val purpleBB86FC = Color(0xFFBB86FC)
    val purple6200EE = Color(0xFF6200EE)
    val purple3700B3 = Color(0xFF3700B3)
    val grey505C75 = Color(0xFF505C75)
    val black = Color(0xFF000000)
    val lightBlueBCD5F5 = Color(0xFFBCD5F5)
    val lightBlueE9F2FC = Color(0xFFE9F2FC)
    val lightBlueF5F8FD = Color(0xFFF5F8FD)
    val lightGreenF3FAF4 = Color(0xFFF3FAF4)
    val orangeE0760B = Color(0xFFE0760B)
    val lightOrangeFFFAF4 = Color(0xFFFFFAF4)
    val lightPinkFEF5F7 = Color(0xFFFEF5F7)
    val lightPinkFDF2F7 = Color(0xFFFDF2F7)
    val pinkFF4081 = Color(0xFFFF4081)
    val darkPinkA2224D = Color(0xFFA2224D)
    val teal03DAC5 = Color(0xFF03DAC5)
    val blue33AFE8 = Color(0xFF33AFE8)

    // The roles callers read: theme palettes, then text, surfaces and the parts that use them.
    fun darkPrimary() = purpleBB86FC
    fun darkSecondary() = teal03DAC5
    fun lightPrimary() = blue0775E2
    fun lightPrimaryVariant() = navy00164D
    fun lightSecondary() = pinkE2076A
    fun lightSecondaryVariant() = darkPinkA2224D
    fun lightBackground() = greyF5F7F8
    fun error() = redE2072B
    fun lightContent() = darkNavy1C2B39
    fun darkContent() = white
    fun lightDisabledContent() = grey969DAC

    fun headerText() = darkNavy1C2B39
    fun headerTextDark() = white
    val secondaryText = grey4A4A4A
    /**
     * Kotlin lets a property and a function share a name; the function just returns the property,
     * as highlight() does below.
     */
    fun secondaryText() = secondaryText
    fun secondaryTextDark() = grey969DAC
    fun accent() = pinkE2076A
    /**
     * highlight, selectedDayBackground, radiobuttonSelected and bestText() all return blue0775E2,
     * the same colour as lightPrimary().
     */
    val highlight = blue0775E2
    fun highlight() = highlight
    fun surface() = white
    fun price() = navy002172
    fun textColor() = darkNavy1C2B39
    fun dividerColor() = greyE7E7E9
    fun dotCenter() = white

    /**
     * Role properties copy their colour when the object is initialised, which happens in
     * declaration order, so they must stay below the colours they read.
     */
    val onSurface = darkNavy1C2B39
    val lightSurface = greyF2F4F8
    val lightBorder = greyEAEAEC
    val darkBorder = grey505C75
    val icon = grey969DAC
    val darkBackground = darkNavy1C2B39
    val placeholder = greyE7E7E9
    val additionalInfoText = orangeE0760B
    val codeSeparator = grey969DAC
    val seatsInfoText = redE2072B
    val inactiveTint = grey969DAC
    val chipBackground = lightBlueE9F2FC
    val inactive = greyDCDEE3

    val titleText = darkNavy1C2B39
    val descriptionText = grey4A4A4A
    val primaryText = darkNavy1C2B39
    val selectedDayBackground = blue0775E2
    val weekDayText = grey969DAC
    val dayText = darkNavy1C2B39

    // Roles read by the flightsv3 screens (through commonUi.theme.EskyColor).
    val navy20 = lightBlueBCD5F5
    val gray80 = grey4A4A4A
    val gray05 = greyF5F7F8
    val background = greyF5F7F8
    val radiobuttonSelected = blue0775E2
    val amenityText = green1DA023
    /**
     * Each badge pairs a pale background property with a darker text function of a matching hue,
     * e.g. cheapestBackground lightGreenF3FAF4 with cheapestText() green006F34.
     */
    val seatsLeftBackground = lightPinkFEF5F7
    fun seatsLeftText() = redE2072B
    val bestBackground = lightBlueE9F2FC
    fun bestText() = blue0775E2
    val cheapestBackground = lightGreenF3FAF4
    fun cheapestText() = green006F34
    val fastestBackground = lightOrangeFFFAF4
    fun fastestText() = orangeE0760B
    val nearbyLocationBackground = lightPinkFDF2F7
    fun nearbyLocationText() = pinkE2076A
}
