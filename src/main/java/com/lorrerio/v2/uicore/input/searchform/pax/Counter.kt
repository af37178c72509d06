/*
 * The four counters the pax form can show, set and key its counts by.
 */
package com.lorrerio.v2.uicore.input.searchform.pax

enum class Counter {
    Adult,
    Youth,
    Child,
    Infant
}
