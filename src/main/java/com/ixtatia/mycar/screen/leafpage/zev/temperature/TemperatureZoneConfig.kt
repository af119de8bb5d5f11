package com.ixtatia.mycar.screen.leafpage.zev.temperature

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig

/**
 * One climate zone: its label, the index of its target temperature among the offered values
 * (null while unknown), whether it is active, the text the vehicle reports, the picker it opens
 * and what a picked value does.
 */
data class TemperatureZoneConfig(
    val label: String,
    val valueIndex: Int?,
    val isActive: TemperatureZoneActiveState,
    val displayValue: String?,
    val dialogConfig: PickerDialogConfig,
    val dialogOnSaveCallback: (TemperatureZone, Int) -> Unit
)
