/*
 * Plain result records: airline code and name, installment count, deferred-payment days.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models

data class AirlineData(val code: String, val name: String)

data class InstallmentsData(val count: Int)

data class DeferredPaymentData(val days: Int)
