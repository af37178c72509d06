/*
 * The pax form dialog: its counters form plus title, subtitle and footer texts.
 */
package com.lorrerio.v2.uicore.input.searchform.pax

interface PaxFormDialogState {
    val form: PaxFormState
    val footer: String
    val subtitle: String
    val title: String
}
