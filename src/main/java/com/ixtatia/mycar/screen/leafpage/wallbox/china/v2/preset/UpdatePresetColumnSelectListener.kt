package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset

import java.util.Date

/**
 * Told the time a preset picker's columns select, on each change.
 */
interface UpdatePresetColumnSelectListener {
    fun updateSelectResultTime(selectResultTime: Date)
}
