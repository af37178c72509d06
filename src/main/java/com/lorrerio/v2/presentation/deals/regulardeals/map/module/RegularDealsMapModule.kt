/*
 * Contract for the regular deals map. It renders either the full set of price markers or the
 * selection of one marker, and sends a Close event to the handler it is given.
 */
package com.lorrerio.v2.presentation.deals.regulardeals.map.module

interface RegularDealsMapModule {
    interface View {
        fun render(viewModel: ViewModel)
        fun setEventsHandler(eventsHandler: (UIEvent) -> Unit)

        sealed class ViewModel {
            // onMarkerUnselected is carried with the points so the view can report a cleared
            // selection.
            data class Map(val points: List<Point>, val onMarkerUnselected: () -> Unit) : ViewModel()
            // Picks one marker by its string id.
            data class SelectMarker(val markerId: String) : ViewModel()

            data class Point(
                val id: String,
                val latitude: Double,
                val longitude: Double,
                val isHighlighted: Boolean,
                val formattedPrice: String,
                val onMarkerClicked: (() -> Unit)?,
            )
        }

        sealed class UIEvent {
            object Close : UIEvent()
        }
    }
}
