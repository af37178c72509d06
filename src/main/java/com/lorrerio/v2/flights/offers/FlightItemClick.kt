/*
 * Binds one FlightModel to a click handler, giving a no-argument callback that passes that model.
 */
package com.lorrerio.v2.flights.offers

private class FlightItemClick(
    private val onClick: (FlightModel) -> Unit,
    private val model: FlightModel
) : () -> Unit {
    override fun invoke() {
        onClick(model)
    }
}
