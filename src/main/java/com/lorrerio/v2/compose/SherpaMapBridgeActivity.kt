/*
 * Activity that shows the Sherpa map Compose screen, passing it a Koin-provided view model, a
 * localized title and finish as the up action.
 */
package com.lorrerio.v2.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import com.lorrerio.v2.sherpamap.SherpaMapScreen
import com.lorrerio.v2.sherpamap.SherpaMapViewModel
import com.esky.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SherpaMapBridgeActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so any Context can start this screen.
         */
        fun createIntent(context: Context): Intent = Intent(context, SherpaMapBridgeActivity::class.java)
    }

    /**
     * Resolved lazily through Koin and scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModel by viewModel<SherpaMapViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With decor fitting off, the content draws behind the system bars, so the screen itself
        // must handle the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            SherpaMapScreen(
                title = stringResource(id = R.string.sherpa_map_screen_title),
                viewModel = viewModel,
                onNavigateUp = ::finish
            )
        }
    }
}
