/*
 * Hosts the flight search navigation graph and carries place picks from the autocomplete activity
 * back to the screen that asked for them. A request stores the asking entry's id and direction in
 * pendingPick before launching; the result callback consumes that pair and sends a
 * DestinationPickedData into that entry's channel, which the screen collects as a flow.
 * pendingPick is kept in the saved state bundle, so a result delivered after recreation still
 * finds its entry.
 */
package com.lorrerio.v2.flightsv3.presentation.navigation

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.lorrerio.v2.autocomplete.domain.capabilities.ExpectedPlaceType
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationPickedData
import com.lorrerio.v2.presentation.autocomplete.module.presenters.AutocompleteModuleFlightsV2Impl.Direction
import com.lorrerio.v2.presentation.autocomplete.module.presenters.AutocompleteModuleFlightsV2Impl.TripType
import com.lorrerio.v2.presentation.flights.autocomplete.AutocompleteFlightsV2Activity
import com.lorrerio.v2.presentation.shared.autocomplete.AutocompleteDataType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Host of the newer flight search: the flightsV3 graph, from its search form. Places are picked
 * in the autocomplete screen; each pick goes back to the screen (back stack entry) that asked.
 */
class FlightsV3Activity : ComponentActivity() {

    // Picks per back stack entry, kept until that screen reads them.
    private val picks = mutableMapOf<String, Channel<DestinationPickedData>>()
    /**
     * Holds the entry id and isDeparture of the pick in progress: set before launch, cleared when
     * a result arrives, and saved across recreation.
     */
    private var pendingPick: Pair<String, Boolean>? = null

    /**
     * Registered as a field initialiser, before the activity starts, as registerForActivityResult
     * requires. A result with no pending pick, no data or no place code is dropped.
     */
    private val autocomplete = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val (entryId, isDeparture) = pendingPick ?: return@registerForActivityResult
        // Cleared before the data checks, so a cancelled or empty result still ends the pending
        // pick.
        pendingPick = null
        val data = result.data ?: return@registerForActivityResult
        val code = data.getStringExtra(AutocompleteFlightsV2Activity.EXTRA_PLACE_CODE) ?: return@registerForActivityResult
        val type = ExpectedPlaceType.valueOf(data.getStringExtra(AutocompleteFlightsV2Activity.EXTRA_PLACE_TYPE)!!)
        // On a buffered channel trySend does not suspend; the pick waits in the buffer until the
        // entry's flow collects it.
        picksOf(entryId).trySend(DestinationPickedData(code, type, isDeparture))
    }

    /**
     * Whichever side comes first, sender or receiver, creates the channel, so both get the same
     * channel for a given entry id.
     */
    private fun picksOf(entryId: String) = picks.getOrPut(entryId) { Channel(Channel.BUFFERED) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Boolean is read only when the entry key was saved; restoring the pair lets a result
        // that arrives after recreation reach its entry.
        savedInstanceState?.getString(KEY_PICK_ENTRY)?.let { pendingPick = it to savedInstanceState.getBoolean(KEY_PICK_DEPARTURE) }
        setContent {
            val navController = rememberNavController()
            NavHost(navController = navController, startDestination = "flightsV3") {
                // Back finishes the activity on the first screen and pops one screen otherwise.
                // pickDestination records the asking entry before launching autocomplete, with
                // type and direction taken from isDeparture, and destinationPicked gives that
                // entry its channel as a flow.
                addFlightsV3NavGraph(
                    onBack = { if (navController.previousBackStackEntry == null) finish() else navController.popBackStack() },
                    navController = navController,
                    onActivityDestination = ::openActivityDestination,
                    pickDestination = { entry, isDeparture ->
                        pendingPick = entry.id to isDeparture
                        autocomplete.launch(
                            AutocompleteFlightsV2Activity.intent(
                                activity = this@FlightsV3Activity,
                                type = if (isDeparture) AutocompleteDataType.FLIGHTS_V2_FROM else AutocompleteDataType.FLIGHTS_V2_TO,
                                direction = if (isDeparture) Direction.Departure else Direction.Arrival,
                                tripType = TripType.RoundTrip,
                                selectedValue = null,
                            )
                        )
                    },
                    destinationPicked = { entry -> picksOf(entry.id).receiveAsFlow() },
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only an unfinished pick is written; with none, no keys are saved and onCreate leaves
        // pendingPick null.
        pendingPick?.let { (entryId, isDeparture) ->
            outState.putString(KEY_PICK_ENTRY, entryId)
            outState.putBoolean(KEY_PICK_DEPARTURE, isDeparture)
        }
    }

    /** Logs the destination (login, home, my trips or permissions, outside the flight flow) and finishes. */
    private fun openActivityDestination(destination: FlightActivityDestination) {
        // No navigation happens here: the destination is only logged before the activity finishes.
        Log.i(TAG, "Leaving the flight search for $destination")
        finish()
    }

    companion object {
        private const val TAG = "FlightsV3Activity"
        private const val KEY_PICK_ENTRY = "pending_pick_entry"
        private const val KEY_PICK_DEPARTURE = "pending_pick_departure"
    }
}
