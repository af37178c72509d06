package com.lorrerio.v2.uicore.buttons;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;

public final class TransactionButtonDefaults {

	private TransactionButtonDefaults() {}

	/**
	 * Bit 0 of i replaces backgroundColor and bit 1 replaces contentColor, whatever was passed.
	 */
	public ButtonColors buttonColors(
			long backgroundColor,
			long contentColor,
			Composer composer,
			int changed,
			int i) {

		composer.x(645796748);

		if ((i & 1) != 0) {
			backgroundColor = MaterialTheme.a
					.a(composer,
							8)
					.l();
		}

		if ((i & 2) != 0) {
			contentColor = ColorsKt.b(MaterialTheme.a
							.a(composer,
									8)
							.l(),
					composer,
					0);
		}

		// Flags example: changed 0xFF gives 0x70 | 0x0E | 0x1000 = 0x107E.
		ButtonColors colors = ButtonDefaults
				.a.k(backgroundColor,
						contentColor,
						0L,
						composer,
						changed & 0x70 | (changed & 0xe | 4096),
						4);

		// The result is held in a local so this call runs before returning.
		composer.N();

		return colors;
	}

	public static final TransactionButtonDefaults INSTANCE = new TransactionButtonDefaults();

}
