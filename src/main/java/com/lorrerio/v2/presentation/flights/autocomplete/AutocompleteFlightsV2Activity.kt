/*
 * Airport picker screen built with Compose. The intent from intent() carries the data type,
 * direction, trip type and an optional starting text. Each change of the typed query restarts a
 * lookup through AutocompleteApi. A tap on a result runs a coroutine that writes the place into
 * the flights search form through AutocompleteModuleFlightsV2Impl. The same coroutine then sets
 * the activity result and finishes.
 */
package com.lorrerio.v2.presentation.flights.autocomplete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.esky.R
import com.lorrerio.autocomplete.AutocompleteApi
import com.lorrerio.v2.autocomplete.domain.capabilities.Place
import com.lorrerio.v2.presentation.autocomplete.module.presenters.AutocompleteModuleFlightsV2Impl
import com.lorrerio.v2.presentation.shared.autocomplete.AutocompleteDataType
import com.lorrerio.v2.uicore.theme.EskyTheme
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Picking an airport or city: the typed text is looked up through [AutocompleteApi]; a tap on a
 * place writes it into the flights search form, returns it as the activity result and closes.
 */
class AutocompleteFlightsV2Activity : AppCompatActivity() {
    private val autocompleteApi: AutocompleteApi by inject()

    /**
     * The three values are read lazily from the intent. A missing extra throws at the `!!`, and an
     * unknown name throws in valueOf, so starting the activity through intent() sets all three.
     */
    private val type by lazy { AutocompleteDataType.valueOf(intent.getStringExtra(EXTRA_TYPE)!!) }
    private val direction by lazy { AutocompleteModuleFlightsV2Impl.Direction.valueOf(intent.getStringExtra(EXTRA_DIRECTION)!!) }
    private val tripType by lazy { AutocompleteModuleFlightsV2Impl.TripType.valueOf(intent.getStringExtra(EXTRA_TRIP_TYPE)!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EskyTheme {
                Surface {
                    // rememberSaveable keeps the typed text across recreation. It starts from the
                    // passed selected value, or empty when none was given.
                    var query by rememberSaveable { mutableStateOf(intent.getStringExtra(EXTRA_SELECTED_VALUE).orEmpty()) }
                    // Keyed on query, so every edit cancels the running lookup and starts a new
                    // one. The value starts as null.
                    val places by produceState<List<Place>?>(null, query) {
                        // A blank query gives null, which shows neither results nor the no-results
                        // text.
                        value = if (query.isBlank()) null
                        else try {
                            autocompleteApi.findPlaces(query, type.placeType)
                        } catch (e: CancellationException) {
                            // Cancellation from a newer query is passed on, not logged as a failed
                            // lookup.
                            throw e
                        } catch (e: Exception) {
                            Log.w("AutocompleteFlightsV2", "Place lookup failed", e)
                            // A failed lookup also gives null, so nothing is shown, the same as
                            // for a blank query.
                            null
                        }
                    }
                    Column {
                        TextField(
                            value = query,
                            onValueChange = { query = it },
                            label = { Text(stringResource(R.string.old_autocomplete_hint)) },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Only a finished lookup with an empty list shows the no-results message.
                        if (places?.isEmpty() == true) {
                            Text(stringResource(R.string.old_autocomplete_no_results), Modifier.padding(16.dp))
                        }
                        LazyColumn {
                            items(places.orEmpty()) { place ->
                                Column(Modifier.fillMaxWidth().clickable { pick(place) }.padding(16.dp)) {
                                    Text("${place.name} (${place.code})")
                                    Text("${place.cityName}, ${place.countryName}")
                                }
                                Divider()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The form is written first; setResult and finish run only after select returns.
     */
    private fun pick(place: Place) = lifecycleScope.launch {
        // The FlightSearchFormApi is taken from Koin on each tap. select picks the form call from
        // the trip type.
        AutocompleteModuleFlightsV2Impl(direction, tripType, get()).select(place.code, place.name)
        // The caller gets the code, the name, the place type's enum name and the direction's name.
        // The trip type is not returned.
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(EXTRA_PLACE_CODE, place.code)
                .putExtra(EXTRA_PLACE_NAME, place.name)
                .putExtra(EXTRA_PLACE_TYPE, type.placeType.name)
                .putExtra(EXTRA_DIRECTION, direction.name)
        )
        finish()
    }

    companion object {
        const val EXTRA_TYPE = "autocomplete_type"
        const val EXTRA_DIRECTION = "autocomplete_direction"
        const val EXTRA_TRIP_TYPE = "autocomplete_trip_type"
        const val EXTRA_SELECTED_VALUE = "autocomplete_selected_value"
        const val EXTRA_PLACE_CODE = "autocomplete_place_code"
        const val EXTRA_PLACE_NAME = "autocomplete_place_name"
        const val EXTRA_PLACE_TYPE = "autocomplete_place_type"

        /**
         * A null selectedValue is stored as a null extra, and the screen then starts with an empty
         * query.
         */
        fun intent(
            activity: Activity,
            type: AutocompleteDataType,
            direction: AutocompleteModuleFlightsV2Impl.Direction,
            tripType: AutocompleteModuleFlightsV2Impl.TripType,
            selectedValue: String?,
        ): Intent = Intent(activity, AutocompleteFlightsV2Activity::class.java)
            .putExtra(EXTRA_TYPE, type.name)
            .putExtra(EXTRA_DIRECTION, direction.name)
            .putExtra(EXTRA_TRIP_TYPE, tripType.name)
            .putExtra(EXTRA_SELECTED_VALUE, selectedValue)
    }
}
