package com.ixtatia.mycar.screen.leafpage.shared.customview.dialog

/**
 * A picker popup: its title, the cancel and save labels, an optional subtitle and the values to pick from.
 */
data class PickerDialogConfig(
    val title: String,
    val cancelText: String,
    val saveText: String,
    val subtitle: String? = null,
    val spinnerList: Array<String>
)
