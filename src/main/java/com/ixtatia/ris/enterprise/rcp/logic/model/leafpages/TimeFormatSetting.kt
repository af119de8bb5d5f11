package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType

/**
 * A wrapper class containing the accepted values and the current value.
 */
data class TimeFormatSetting(
        var value: TimeFormatType?,
        val acceptedValues: List<TimeFormatType>
) {
}
