/*
 * Enumerates two kinds of segment, From and To, and stores nothing else.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models;

public enum SegmentType {
    From,
    To
}
