package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.animation;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Single shared holder. The duration is computed once in the static initializer and is the same
 * for every caller.
 */
public final class AnimationConfig {

    public static final AnimationConfig INSTANCE = new AnimationConfig();

    private static final long animationDuration;

    static {
        Duration.Companion companion = Duration.Companion;
        animationDuration = DurationKt.u(400, DurationUnit.MILLISECONDS);
    }

    private AnimationConfig() {
    }

    public final long getAnimationDuration() {
        return animationDuration;
    }
}
