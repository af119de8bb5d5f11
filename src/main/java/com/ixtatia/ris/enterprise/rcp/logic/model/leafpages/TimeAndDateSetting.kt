/*
 * Holds a leaf page's time and date format settings plus their modification time, and produces
 * independent duplicates through copy.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

data class TimeAndDateSetting(
        var timeFormatSetting: TimeFormatSetting?,
        var dateFormatSetting: DateFormatSetting?,
        override val lastModified: Calendar?

) : LeafPageSetting<TimeAndDateSetting>() {
    /**
     * Each non-null format setting gets a new wrapper and list, so changing a copy's value leaves
     * the original alone; null settings stay null, and lastModified is shared.
     */
    override fun copy(): TimeAndDateSetting = TimeAndDateSetting(
            timeFormatSetting?.copy(timeFormatSetting?.value,
                    timeFormatSetting?.acceptedValues?.toList() ?: emptyList()),
            dateFormatSetting?.copy(dateFormatSetting?.value,
                    dateFormatSetting?.acceptedValues?.toList() ?: emptyList()),
            lastModified
    )
}
