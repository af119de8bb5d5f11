/*
 * Config for PickerDialog that adds an optional title icon resource and the picker labels, and
 * passes no message.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

class PickerDialogConfig(
    title: String,
    buttonNegativeLabel: String,
    buttonPositiveLabel: String,
    val titleIcon: Int? = null,
    val displayedValues: Array<String>
) : InfoDialogConfig(title, null, buttonNegativeLabel, buttonPositiveLabel)
