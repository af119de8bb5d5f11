package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset

import java.util.Date

/**
 * The hour and minute columns of the preset time picker and the time they select.
 */
data class ChinaWallBoxPresetTimeData(
    var hourOffset: Int = 0,
    var minuteOffset: Int = 0,
    val hourList: ArrayList<String> = arrayListOf(),
    val minList: ArrayList<String> = arrayListOf(),
    var selectResult: Date = Date()
)
