package com.lorrerio.v2.uicore.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class EskyColor {

	/**
	 * Every one of these finals must be assigned exactly once in the static block, or the class
	 * does not compile.
	 */
	private static final long RED_E2072B;
	private static final long LIGHT_BLUE_7AABEB;
	private static final long BLUE_0775E2;
	private static final long LIGHT_BLUE_7AABEB_VARIANT;
	private static final long GREEN_006F34;
	private static final long LIGHT_BLUE_8DCAFF;
	private static final long BLUE_0775E2_VARIANT;
	private static final long GREY_F5F7F8;
	private static final long GREY_EAEAEC;
	private static final long DARK_NAVY_1C2B39;
	private static final long GREY_E7E7E9;
	private static final long GREY_DCDEE3;
	private static final long GREY_969DAC;
	private static final long GREY_4A4A4A;
	private static final long GREY_F2F4F8;
	private static final long LIGHT_PINK_F890B8;
	private static final long PINK_E2076A_VARIANT;
	private static final long BLUE_2146A3;
	private static final long NAVY_002172;
	private static final long NAVY_00164D;
	private static final long NAVY_00164D_VARIANT;
	private static final long ORANGE_F6952D;
	private static final long GREEN_1DA023;
	private static final long PINK_E2076A;
	private static final long CYAN_00DAE5;
	private static final long WHITE;

	/**
	 * Getters read static fields, so every instance, INSTANCE included, returns identical values.
	 */
	public final long getRedE2072B() {
		return RED_E2072B;
	}

	public final long getLightBlue7AABEB() {
		return LIGHT_BLUE_7AABEB;
	}

	public final long getBlue0775E2() {
		return BLUE_0775E2;
	}

	public final long getLightBlue7AABEBVariant() {
		return LIGHT_BLUE_7AABEB_VARIANT;
	}

	public final long getGreen006F34() {
		return GREEN_006F34;
	}

	public final long getLightBlue8DCAFF() {
		return LIGHT_BLUE_8DCAFF;
	}

	public final long getBlue0775E2Variant() {
		return BLUE_0775E2_VARIANT;
	}

	public final long getGreyF5F7F8() {
		return GREY_F5F7F8;
	}

	public final long getGreyEAEAEC() {
		return GREY_EAEAEC;
	}

	public final long getDarkNavy1C2B39() {
		return DARK_NAVY_1C2B39;
	}

	public final long getGreyE7E7E9() {
		return GREY_E7E7E9;
	}

	public final long getGreyDCDEE3() {
		return GREY_DCDEE3;
	}

	public final long getGrey969DAC() {
		return GREY_969DAC;
	}

	public final long getGrey4A4A4A() {
		return GREY_4A4A4A;
	}

	public final long getGreyF2F4F8() {
		return GREY_F2F4F8;
	}

	public final long getLightPinkF890B8() {
		return LIGHT_PINK_F890B8;
	}

	public final long getPinkE2076AVariant() {
		return PINK_E2076A_VARIANT;
	}

	public final long getBlue2146A3() {
		return BLUE_2146A3;
	}

	public final long getNavy002172() {
		return NAVY_002172;
	}

	public final long getNavy00164D() {
		return NAVY_00164D;
	}

	public final long getNavy00164DVariant() {
		return NAVY_00164D_VARIANT;
	}

	public final long getOrangeF6952D() {
		return ORANGE_F6952D;
	}

	public final long getGreen1DA023() {
		return GREEN_1DA023;
	}

	public final long getPinkE2076A() {
		return PINK_E2076A;
	}

	public final long getCyan00DAE5() {
		return CYAN_00DAE5;
	}

	public final long getWhite() {
		return WHITE;
	}

	private EskyColor() {}

	static {
		ColorKt.d(4290479868L);
		ColorKt.d(4284612846L);
		ColorKt.d(4281794739L);
		GREY_4A4A4A = ColorKt.d(4283058762L);
		DARK_NAVY_1C2B39 = ColorKt.d(4280036153L);
		ColorKt.d(4283456629L);
		GREY_969DAC = ColorKt.d(4288060844L);
		GREY_DCDEE3 = ColorKt.d(4292665059L);
		GREY_E7E7E9 = ColorKt.d(4293388265L);
		GREY_EAEAEC = ColorKt.d(4293585644L);
		GREY_F5F7F8 = ColorKt.d(4294309880L);
		WHITE = ColorKt.d(4294967295L);
		ColorKt.d(4278190080L);
		// The same argument builds BLUE_0775E2_VARIANT. The same holds for LIGHT_BLUE_7AABEB,
		// NAVY_00164D and PINK_E2076A with their variants, so changing one of a pair leaves the
		// other alone.
		BLUE_0775E2 = ColorKt.d(4278679010L);
		LIGHT_BLUE_7AABEB = ColorKt.d(4286229483L);
		ColorKt.d(4290565621L);
		ColorKt.d(4293522172L);
		ColorKt.d(4294310141L);
		GREEN_1DA023 = ColorKt.d(4280131619L);
		ColorKt.d(4294179572L);
		ColorKt.d(4292900363L);
		ColorKt.d(4294966004L);
		RED_E2072B = ColorKt.d(4293003051L);
		ColorKt.d(4294899191L);
		CYAN_00DAE5 = ColorKt.d(4278246117L);
		PINK_E2076A = ColorKt.d(4293003114L);
		ColorKt.d(4294832887L);
		NAVY_002172 = ColorKt.d(4278198642L);
		NAVY_00164D = ColorKt.d(4278195789L);
		BLUE_2146A3 = ColorKt.d(4280370851L);
		ColorKt.d(4294918273L);
		ColorKt.d(4288815693L);
		ColorKt.d(4278442693L);
		ORANGE_F6952D = ColorKt.d(4294350125L);
		BLUE_0775E2_VARIANT = ColorKt.d(4278679010L);
		ColorKt.d(4281577448L);
		LIGHT_BLUE_8DCAFF = ColorKt.d(4287482623L);
		LIGHT_BLUE_7AABEB_VARIANT = ColorKt.d(4286229483L);
		NAVY_00164D_VARIANT = ColorKt.d(4278195789L);
		// The components 0, 111 and 52 are 0x00, 0x6F and 0x34, the digits in the name. This is
		// the only colour built from separate components.
		GREEN_006F34 = ColorKt.f(0, 111, 52, 0, 8, null);
		GREY_F2F4F8 = ColorKt.d(4294112504L);
		PINK_E2076A_VARIANT = ColorKt.d(4293003114L);
		LIGHT_PINK_F890B8 = ColorKt.d(4294480056L);
	}

	/**
	 * Declared after the static block, so all colour fields are set before INSTANCE exists.
	 */
	public static final EskyColor INSTANCE = new EskyColor();

}
