/*
 * Moshi payload that pairs a type string with trigger-sync attributes holding the vin.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.squareup.moshi.Json

data class ApiTriggerSyncData (
    @Json(name = "type") val type:String = SettingType.TRIGGER_SYNCHRONIZATION.settingKey,
    @Json(name = "attributes") val attributes:ApiTriggerSyncAttributes
)
