package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset

import java.util.Date

/**
 * The start picker of the preset dialog: the picked time becomes the preset's start, and an end
 * within ten minutes of it is moved to ten minutes later.
 */
class StartPickerSelectListener(
    @Suppress("unused") private val startPicker: ChinaWallboxPresetTwoColumnSelectView,
    private val dialog: ChinaWallboxPresetChargingDialog
) : UpdatePresetColumnSelectListener {
    override fun updateSelectResultTime(selectResultTime: Date) {
        val viewModel = dialog.viewModel
        viewModel.setSelectStartTime(viewModel.viewMapper.formatDateToFullString(selectResultTime))
        viewModel.adjustEndTimeIfNecessary()
    }
}

/**
 * The end picker of the preset dialog: the picked time becomes the preset's end; one within ten
 * minutes of the start is moved to ten minutes after it, and the picker shows it.
 */
class EndPickerSelectListener(
    private val endPicker: ChinaWallboxPresetTwoColumnSelectView,
    private val dialog: ChinaWallboxPresetChargingDialog
) : UpdatePresetColumnSelectListener {
    override fun updateSelectResultTime(selectResultTime: Date) {
        val viewModel = dialog.viewModel
        viewModel.setSelectEndTime(viewModel.viewMapper.formatDateToFullString(selectResultTime))
        viewModel.adjustEndTimeIfNecessary()?.let { endPicker.showSpecificTime(it) }
    }
}

/**
 * The start picker of the charge-until-full preset: the picked time becomes the preset's start.
 */
class AutoStopPickerSelectListener(
    @Suppress("unused") private val startPicker: ChinaWallboxPresetTwoColumnSelectView,
    private val dialog: ChinaWallboxPresetChargingDialog
) : UpdatePresetColumnSelectListener {
    override fun updateSelectResultTime(selectResultTime: Date) {
        val viewModel = dialog.viewModel
        viewModel.setSelectStartTime(viewModel.viewMapper.formatDateToFullString(selectResultTime))
    }
}
