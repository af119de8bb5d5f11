/*
 * Picker configuration plus the chosen country name, its code and picker index, which may be -1.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig

data class ConfirmationStepOneViewState(
    val pickerDialogConfig: PickerDialogConfig,
    val selectedCountry: String?,
    val selectedCountryLanguageCode: String?,
    val currentIndex: Int
)
