package com.lorrerio.v2.uicore.input.searchform.pax;

/**
 * The dialog texts plus the form they belong to, all read-only.
 */
public interface PaxFormDialogState {
	PaxFormState getForm();

	String getFooter();

	String getSubtitle();

	String getTitle();
}
