package com.lorrerio.v2.commonUi.theme

/**
 * The newer screens name the app's colour object in this package; it is the one of uicore.theme.
 */
typealias EskyColor = com.lorrerio.v2.uicore.theme.EskyColor
