package com.lorrerio.v2.uicore.theme;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

public final class EskyRippleTheme implements RippleTheme {
	private final boolean isLight;

	@Override
	public long a(Composer composer, int i) {
		composer.x(1614154544);
		long color = RippleTheme.a.b(
				EskyColor.INSTANCE.getLightBlue7AABEBVariant(), this.isLight);

		composer.N();

		return color;
	}

	@Override
	public RippleAlpha b(Composer composer, int i) {
		// Alpha depends only on isLight, since the other argument is fixed.
		composer.x(464336708);
		RippleAlpha alpha = RippleTheme.a.a(
				Color.b
						.a(), this.isLight);

		composer.N();

		return alpha;
	}

	public EskyRippleTheme(boolean isLight) {
		this.isLight = isLight;
	}
}
