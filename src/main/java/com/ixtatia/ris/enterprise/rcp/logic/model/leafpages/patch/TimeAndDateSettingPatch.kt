/*
 * Holds optional time and date formats; both default to null, so callers may supply either alone.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType

data class TimeAndDateSettingPatch(
    val timeFormatValue: TimeFormatType? = null,
    val dateFormatValue: DateFormatType? = null
)
