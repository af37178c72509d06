package com.lorrerio.v2.uicore.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;
import androidx.compose.ui.unit.Dp;

public final class EskyShapeKt {
	/**
	 * Shapes takes small, medium and large in that order, so large gets the 0 dp corners.
	 */
	private static final Shapes shapes = new Shapes(RoundedCornerShapeKt.c(Dp.f(3)),
			RoundedCornerShapeKt.c(Dp.f(4)),
			RoundedCornerShapeKt.c(Dp.f(0)));

	public static final Shapes getShapes() {
		return shapes;
	}
}
