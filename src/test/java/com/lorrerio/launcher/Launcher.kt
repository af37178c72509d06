/*
 * Drives one app screen from the command line as a Robolectric test. The stub server's addresses
 * go into Koin properties before the activity is created; the screen is then read, optionally
 * clicked, read again and drawn. Screen text comes from two sources: the Compose semantics tree,
 * read right after launch and printed depth first, and the View tree, read at the end, which also
 * covers plain views and the page a WebView loaded. A click tries Compose first and falls back to
 * the View tree. The main looper is then pumped, so results posted back from other threads show
 * before the final read.
 */
package com.lorrerio.launcher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.webkit.WebView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import java.net.URL
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorrerio.stubs.StubServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Runs by hand (README): does the host's part under Robolectric. Starts the stub server, points the
 * app's settings at it (and sets each Koin property given as -Dkoin.<name>=value), starts the activity named by -Dactivity with the extras of -Dextras
 * (key=value;key=value; a value enum:<class>#<NAME> is that enum constant), clicks the node with the text or description -Dclick if given, prints the text the screen shows and saves a screenshot to -Dshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    /**
     * The rule opens no activity of its own: it finds the Compose content of whatever activity
     * ActivityScenario starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * use closes the stub server when the launch ends, also when it throws.
     */
    @Test
    fun launch(): Unit = StubServer().use { server ->
        GlobalContext.get().setProperty("sherpa_map_url", server.sherpaMapUrl)
        // These are set before the activity is created, so what it resolves while starting reads
        // the stub's addresses.
        GlobalContext.get().setProperty("userzone_api_url", server.baseUrl)
        GlobalContext.get().setProperty("api_host_suffix", server.apiHostSuffix)
        // These run after the three stub properties, so -Dkoin.api_host_suffix=x replaces the
        // stub's suffix with x.
        System.getProperties().stringPropertyNames().filter { it.startsWith("koin.") }
            .forEach { GlobalContext.get().setProperty(it.removePrefix("koin."), System.getProperty(it)) }
        // -Dactivity has no default: it must give the activity's fully qualified class name.
        val intent = Intent(ApplicationProvider.getApplicationContext(), Class.forName(System.getProperty("activity")))
        // Example: a=1;b;c=x=y gives a="1" and c="x=y", split at the first '=', and b is dropped;
        // with no -Dextras the single empty piece is filtered out and no extras are added.
        System.getProperty("extras").orEmpty().split(';').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('='), extra(it.substringAfter('='))) }
        // Launched as a plain Activity, so any activity class named works; use closes the scenario
        // at the end.
        ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
            compose.waitForIdle()
            println("== screen text")
            // A lookup that fails, as it can when the screen has no Compose content, counts as no
            // nodes.
            runCatching { compose.onAllNodes(isRoot()).fetchSemanticsNodes() }.getOrDefault(emptyList()).forEach { printTexts(it) }
            // The Compose click fails when no node, or more than one, matches; the View tree is
            // then searched for a TextView whose whole text equals the given text.
            System.getProperty("click")?.let { text ->
                runCatching { compose.onNode(hasText(text) or hasContentDescription(text)).performClick() }.onFailure {
                    scenario.onActivity { clickView(it.window.decorView, text) }
                }
                // About 2 seconds in 20 steps of sleeping and running the main looper's queue, so
                // work finished on other threads can post back and run.
                repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
                // A toast with its own view is printed through that view; otherwise only its text
                // is printed.
                ShadowToast.getLatestToast()?.let { toast -> println("== toast"); toast.view?.let { printTexts(it) } ?: println(ShadowToast.getTextOfLatestToast()) }
            }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                printTexts(root)
                val shot = File(System.getProperty("shot", "target/launcher.png"))
                // The bitmap takes the decor view's laid-out size, and a zero width or height
                // makes createBitmap throw; NATIVE graphics mode makes the draw below produce real
                // pixels.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // PNG is lossless, so the quality of 100 has no effect.
                shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                // isFinishing shows whether the click closed the screen.
                println("== screenshot ${shot.absolutePath}; finishing: ${activity.isFinishing}")
            }
        }
    }

    /** A string, or an enum constant written enum:<class>#<NAME>. */
    private fun extra(value: String): java.io.Serializable = if (!value.startsWith("enum:")) value else
        Class.forName(value.removePrefix("enum:").substringBefore('#')).enumConstants
            .first { (it as Enum<*>).name == value.substringAfter('#') } as java.io.Serializable

    /**
     * Prints a node's Text entries, then its editable text, then each content description in
     * brackets, and then recurses into its children depth first.
     */
    private fun printTexts(node: SemanticsNode) {
        val config = node.config
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .forEach { println(it.text) }
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("[$it]") }
        node.children.forEach { printTexts(it) }
    }

    /**
     * Depth-first search in which any stops at the first true. performClick returns true only when
     * a click listener ran, so a matching TextView with no listener does not end the search.
     * Buttons extend TextView and match too.
     */
    private fun clickView(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick()
        view is ViewGroup -> (0 until view.childCount).any { clickView(view.getChildAt(it), text) }
        else -> false
    }

    private fun printTexts(view: View) {
        // A view that isn't VISIBLE is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        // lastLoadedUrl is the address Robolectric recorded for the WebView. URL.readText fetches
        // it again over the network on the thread running onActivity, so this prints what the
        // server returns now.
        if (view is WebView) shadowOf(view).lastLoadedUrl?.let { println("[web page $it]\n" + URL(it).readText()) }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
