package com.lorrerio.v2.uicore.menu

/** One entry of a dropdown's list, shown as [text]. */
data class Suggestion(val text: String)
