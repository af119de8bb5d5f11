package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType

/**
 * Setting model for date format selection.
 *
 * @param value selected date format.
 * @param acceptedValues all accepted date format.
 */
data class DateFormatSetting(var value: DateFormatType?,
                             val acceptedValues: List<DateFormatType>)
