/*
 * Two flags: whether to show the legal dialog and its show-again checkbox.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

data class ShowLegalDialogPolicy(
		val shouldDisplayLegalDialog: Boolean,
		val shouldDisplayShowAgainCheckBox: Boolean
)
