package com.lorrerio.v2.designsystem.theme.modern

/** The same styles under the package of the modern screens. */
typealias DesignSystemTheme = com.lorrerio.v2.designsystem.theme.DesignSystemTheme
