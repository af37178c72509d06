package com.lorrerio.v2.uicoreandroid.filters

/** How many of a filter section's options are selected: all, some or none. */
enum class SectionSelectionState {
    AllSelected,
    PartiallySelected,
    AllUnselected
}
