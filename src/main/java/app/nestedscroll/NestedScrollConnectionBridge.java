package app.nestedscroll;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

/**
 * Default behaviour for {@code NestedScrollConnection}: nothing is consumed
 * by scrolls and flings.
 */
public final class NestedScrollConnectionBridge {
    /**
     * All arguments are ignored, so the result never depends on the connection, the offered offset
     * or the source.
     */
    public static long onPreScroll(NestedScrollConnection c, long available, int source) {
        return Offset.Companion.c();
    }

    /**
     * As with onPreScroll, neither the consumed nor the available offset affects the result.
     */
    public static long onPostScroll(NestedScrollConnection c, long consumed, long available, int source) {
        return Offset.Companion.c();
    }

    /**
     * The continuation is never suspended on, so the velocity comes back directly as a finished
     * coroutine result.
     */
    public static Object onPreFling(NestedScrollConnection c, long available, Continuation continuation) {
        return preFlingDefault(c, available, continuation);
    }

    public static Object onPostFling(NestedScrollConnection c, long consumed, long available, Continuation continuation) {
        return postFlingDefault(c, consumed, available, continuation);
    }

    // Both fling defaults return a boxed zero velocity
    public static Object preFlingDefault(NestedScrollConnection self, long available, Continuation<? super Velocity> continuation) {
        return Velocity.b(Velocity.Companion.a());
    }

    public static Object postFlingDefault(NestedScrollConnection self, long consumed, long available, Continuation<? super Velocity> continuation) {
        return Velocity.b(Velocity.Companion.a());
    }
}
