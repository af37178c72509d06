package com.lorrerio.v2.uicoreandroid

/** One entry of an expandable section's description row: a text or an image loaded from a URL. */
sealed class Description {
    data class Text(val text: String) : Description()
    data class Image(val url: String) : Description()
}
