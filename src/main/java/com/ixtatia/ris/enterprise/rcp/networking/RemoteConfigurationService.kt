package com.ixtatia.ris.enterprise.rcp.networking

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType

/**
 * No call blocks. Each returns a FutureTask that delivers either the result or a ResponseError.
 */
internal interface RemoteConfigurationService {

    fun getSupportedSettingsTypeList(token: String, finOrVin:String)
            : FutureTask<List<SettingType>,ResponseError<out RequestError>>

    fun getRCPSettings(token:String, finOrVin:String, settingsList:List<SettingType>)
            : FutureTask<List<RcpSetting>,ResponseError<out RequestError>>

    /**
     * The patches travel as the request body, while finOrVin picks the vehicle.
     */
    fun patchRCPSettings(token:String, finOrVin:String, settingsListPatches: List<RcpSettingPatch>)
            : FutureTask<Unit,ResponseError<out RequestError>>

    fun postTriggerSyncSetting(token:String, finOrVin:String)
            : FutureTask<Unit,ResponseError<out RequestError>>

}
