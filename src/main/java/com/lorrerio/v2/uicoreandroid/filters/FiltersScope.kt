package com.lorrerio.v2.uicoreandroid.filters

/** The receiver of the filter sections and options; it holds nothing. */
interface FiltersScope

internal object FiltersScopeInstance : FiltersScope
