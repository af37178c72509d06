/*
 * Compose tests of design-system components driven by taps, with the test holding their state as a
 * screen would. The components are a filter section whose all-toggle and options update shared
 * booleans, an expandable section, two error screens and a full-screen dialog. Each test sets
 * content, performs clicks, and checks the recorded calls or the nodes shown.
 */
package com.lorrerio.v2.uicoreandroid

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.test.core.app.ApplicationProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsProperties
import com.lorrerio.v2.uicoreandroid.dialogs.BaseFullScreenDialog
import com.lorrerio.v2.uicoreandroid.errors.EmptyResultsAnimatedError
import com.lorrerio.v2.uicoreandroid.errors.NoConnectionAnimatedError
import com.lorrerio.v2.uicoreandroid.filters.Filters
import com.lorrerio.v2.uicoreandroid.filters.Option
import com.lorrerio.v2.uicoreandroid.filters.Section
import com.lorrerio.v2.uicoreandroid.filters.SectionSelectionState
import com.lorrerio.v2.uicoreandroid.filters.SubSection
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// The design-system components driven by taps, as a screen would hold their state.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiCoreComponentsTest {
    /**
     * This isn't annotated as a rule itself; it runs inside the chain below, after the activity
     * registration.
     */
    val compose = createComposeRule()

    // The compose rule's host activity, which the app's manifest doesn't declare.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // The registration happens when the chain is applied, and base is returned unwrapped. So
        // the activity is registered before the compose rule launches it.
        base
    }.around(compose)

    /**
     * Returns toggleable nodes in composition order. Index 0 is the Europe all-toggle, whose state
     * follows both options; the options come after it.
     */
    private fun toggles() = compose.onAllNodes(isToggleable())
    private fun shown(state: ToggleableState) = SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, state)

    @Test
    fun filterSectionSelectsAllSomeNoneAndCollapses() {
        // The list is state-backed, so changing an entry recomposes the section with the derived
        // selection state.
        val checked = mutableStateListOf(true, true)
        var expanded by mutableStateOf(true)
        compose.setContent {
            Filters {
                Section(headerText = "Airlines", expanded = expanded, onExpandToggle = { expanded = !expanded }) {
                    SubSection(
                        name = "Europe",
                        sectionSelectionState = when {
                            checked.all { it } -> SectionSelectionState.AllSelected
                            checked.none { it } -> SectionSelectionState.AllUnselected
                            else -> SectionSelectionState.PartiallySelected
                        },
                        onAllSelectionChange = { all -> checked.indices.forEach { checked[it] = all } },
                    ) {
                        listOf("LOT", "KLM").forEachIndexed { i, name ->
                            Option(name = name, checked = checked[i], selectionChange = { checked[i] = it })
                        }
                    }
                }
            }
        }
        // Both options start checked, so the all-toggle shows On, and a click clears both.
        toggles()[0].assert(shown(ToggleableState.On)).performClick() // all -> none
        assertEquals(listOf(false, false), checked.toList())
        // Checking KLM gives [false, true], so the all-toggle shows Indeterminate. Clicking it
        // then clears both instead of selecting all.
        compose.onNodeWithText("KLM").performClick() // one option: some
        toggles()[0].assert(shown(ToggleableState.Indeterminate)).performClick() // some -> none
        assertEquals(listOf(false, false), checked.toList())
        // From Off, a click selects all, which also turns the option toggles on.
        toggles()[0].assert(shown(ToggleableState.Off)).performClick() // none -> all
        toggles()[2].assert(shown(ToggleableState.On))

        // The header click flips expanded; while the section is collapsed, the options leave the
        // composition.
        compose.onNodeWithText("Airlines").performClick()
        compose.onNodeWithText("LOT").assertDoesNotExist()
        compose.onNodeWithText("Airlines").performClick()
        compose.onNodeWithText("LOT").assertExists()
    }

    @Test
    fun stateSectionExpandsAndCollapses() {
        val changes = mutableListOf<Boolean>()
        // The section is created collapsed: the description line shows either way, and the content
        // shows only when expanded.
        val state = createExpandableSectionState("Baggage", listOf(listOf(Description.Text("1 bag"))), false)
        compose.setContent {
            ExpandableSection(state = state, onExpandedChange = { changes += it }) { Text("23 kg") }
        }
        compose.onNodeWithText("1 bag").assertExists()
        compose.onNodeWithText("23 kg").assertDoesNotExist()
        compose.onNodeWithText("Baggage").performClick()
        compose.onNodeWithText("23 kg").assertExists()
        compose.onNodeWithText("Baggage").performClick()
        compose.onNodeWithText("23 kg").assertDoesNotExist()
        // The onExpandedChange callback receives the new expanded value on each header click.
        assertEquals(listOf(true, false), changes)
    }

    @Test
    fun errorScreensCallTheirAction() {
        val calls = mutableListOf<String>()
        var notFound by mutableStateOf(false)
        compose.setContent { // in a scrolling page: the full-size animation would fill a fixed height
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Both error screens label their button "Try again", so the calls list shows which
                // screen's action ran.
                if (notFound) EmptyResultsAnimatedError(onConfirm = { calls += "not found" })
                else NoConnectionAnimatedError(onConfirm = { calls += "no connection" })
            }
        }
        compose.onNodeWithText("No connection").assertExists()
        compose.onNodeWithText("Try again").performClick()
        // Writing the state recomposes the page with the other error screen.
        notFound = true
        compose.onNodeWithText("Nothing found").assertExists()
        compose.onNodeWithText("Try again").performClick()
        assertEquals(listOf("no connection", "not found"), calls)
    }

    @Test
    fun fullScreenDialogConfirmsAndCancels() {
        val calls = mutableListOf<String>()
        var enabled by mutableStateOf(false)
        compose.setContent {
            BaseFullScreenDialog(confirmEnabled = enabled, onCancel = { calls += "cancel" }, onConfirm = { calls += "confirm" }) {
                Text("Pick dates")
            }
        }
        // The clickable nodes come in order: the close control first, then confirm.
        val (close, confirm) = compose.onAllNodes(hasClickAction()).let { it[0] to it[1] }
        // Confirm is disabled while confirmEnabled is false, and becomes clickable once the state
        // write recomposes it.
        confirm.assertIsNotEnabled()
        enabled = true
        confirm.assertIsEnabled().performClick()
        close.performClick()
        // Back on the dialog, run on the UI thread, also calls onCancel, which gives the second
        // "cancel".
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed() }
        assertEquals(listOf("confirm", "cancel", "cancel"), calls)
    }
}
