/*
 * Four transport kinds; declaration order fixes each constant's ordinal and compareTo order.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models;

public enum MeansOfTransportType {
    Airplane,
    Train,
    Bus,
    Ferry;
}
