/*
 * Contract for a map view that draws a route from origin coordinates, destination coordinates and
 * a plane's position.
 */
package com.lorrerio.v2.presentation.deals.map.route.components

interface RouteMapComponent {
    interface View {
        fun render(viewModel: ViewModel)
    }

    data class ViewModel(
        val originLat: Double,
        val originLng: Double,
        val destinationLat: Double,
        val destinationLng: Double,
        val planeLat: Double,
        val planeLng: Double,
        val planeRotation: Double?,
    )
}
