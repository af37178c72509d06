package com.lorrerio.v2.uicore.theme;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.lorrerio.v2.uicore.R;

public final class TypeKt {

	private static final FontFamily fontFamily;
	private static final Typography typography;

	public static final Typography getTypography() {
		return typography;
	}

	static {
		// The family must be built first, because typography below reads it. ubuntu_bold is
		// registered twice, differing only in the style argument.
		fontFamily = FontFamilyKt.a(FontKt.a(R.font.ubuntu_bold, FontWeight.b.b(), FontStyle.b.b()), FontKt.a(R.font.ubuntu_bold, FontWeight.b.b(), FontStyle.b.a()), FontKt.a(R.font.ubuntu_italic, FontWeight.b.f(), FontStyle.b.a()), FontKt.a(R.font.ubuntu_light, FontWeight.b.d(), FontStyle.b.b()), FontKt.a(R.font.ubuntu_light_italic, FontWeight.b.d(), FontStyle.b.a()), FontKt.a(R.font.ubuntu_medium, FontWeight.b.e(), FontStyle.b.b()), FontKt.a(R.font.ubuntu_medium_italic, FontWeight.b.e(), FontStyle.b.a()), FontKt.a(R.font
				.ubuntu_regular,
				FontWeight.b.f(),
				FontStyle.b.b()));
		// body2 and button share size 14; button differs in weight and letter spacing (0.25
		// against 0).
		TextStyle body1 = new TextStyle(0L, TextUnitKt.d(16), FontWeight.b.f(), null, null, null, null, TextUnitKt.d(0), null, null, null, 0L, null, null, null, null, 0L, null, 262009, null);
		TextStyle body2 = new TextStyle(0L, TextUnitKt.d(14), FontWeight.b.f(), null, null, null, null, TextUnitKt.d(0), null, null, null, 0L, null, null, null, null, 0L, null, 262009, null);
		TextStyle button = new TextStyle(0L, TextUnitKt.d(14), FontWeight.b.e(), null, null, null, null, TextUnitKt.c(0.25), null, null, null, 0L, null, null, null, null, 0L, null, 262009, null);
		// Positions follow Typography's order: family, h1 to h6, subtitle1, subtitle2, then body1,
		// body2 and button. All other slots are null.
		typography = new Typography(fontFamily, null, null, null, null, null, null, null, null, body1, body2, button, null, null, 12798, null);
	}
}
