/*
 * Holds whether the legal dialog is shown and the text it displays.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

data class LegalDialogViewState(
    val showLegalDialog: Boolean,
    val legalDialogText: String
)
