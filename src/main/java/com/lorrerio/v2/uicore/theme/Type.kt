package com.lorrerio.v2.uicore.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorrerio.v2.uicore.R

// The family must be built first, because typography below reads it. ubuntu_bold is
// registered twice, differing only in the style argument.
private val fontFamily = FontFamily(
    Font(R.font.ubuntu_bold, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.ubuntu_bold, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.ubuntu_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.ubuntu_light, FontWeight.Light, FontStyle.Normal),
    Font(R.font.ubuntu_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.ubuntu_medium, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.ubuntu_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.ubuntu_regular, FontWeight.Normal, FontStyle.Normal)
)

// Positions follow Typography's order: family, h1 to h6, subtitle1, subtitle2, then body1,
// body2 and button. All other slots keep their defaults.
// body2 and button share size 14; button differs in weight and letter spacing (0.25
// against 0).
private val typography = Typography(
    defaultFontFamily = fontFamily,
    body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp),
    body2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp),
    button = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.25.sp)
)

fun getTypography(): Typography = typography
