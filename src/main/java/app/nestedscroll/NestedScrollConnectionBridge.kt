package app.nestedscroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Default behaviour for `NestedScrollConnection`: nothing is consumed
 * by scrolls and flings.
 */
object NestedScrollConnectionBridge {
    /**
     * All arguments are ignored, so the result never depends on the connection, the offered offset
     * or the source.
     */
    @JvmStatic
    fun onPreScroll(c: NestedScrollConnection, available: Offset, source: NestedScrollSource): Offset = Offset.Zero

    /**
     * As with onPreScroll, neither the consumed nor the available offset affects the result.
     */
    @JvmStatic
    fun onPostScroll(c: NestedScrollConnection, consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset.Zero

    /**
     * Never suspends, so the velocity comes back directly as a finished coroutine result.
     */
    @JvmStatic
    suspend fun onPreFling(c: NestedScrollConnection, available: Velocity): Velocity = preFlingDefault(c, available)

    @JvmStatic
    suspend fun onPostFling(c: NestedScrollConnection, consumed: Velocity, available: Velocity): Velocity =
        postFlingDefault(c, consumed, available)

    // Both fling defaults return a zero velocity
    @JvmStatic
    suspend fun preFlingDefault(self: NestedScrollConnection, available: Velocity): Velocity = Velocity.Zero

    @JvmStatic
    suspend fun postFlingDefault(self: NestedScrollConnection, consumed: Velocity, available: Velocity): Velocity = Velocity.Zero
}
