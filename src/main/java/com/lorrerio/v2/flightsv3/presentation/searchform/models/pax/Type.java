/*
 * Four passenger categories, declared in the order Adult, Youth, Child, Infant.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.models.pax;

public enum Type {
    Adult,
    Youth,
    Child,
    Infant
}
