/*
 * Declares the suspending remote configuration operations for one vehicle, and every one takes a
 * user token and a FIN or VIN.
 */
package com.ixtatia.ris.enterprise.rcp.networking

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import okhttp3.MultipartBody

/**
 * Each call suspends and returns an MBResult with either the result or the error.
 */
interface RemoteConfigurationService {

    /**
     * Returns SettingType values, the same element type that getRCPSettings takes as settingsList.
     */
    suspend fun getSupportedSettingsTypeList(token: String, finOrVin:String): MBResult<List<SettingType>>

    suspend fun getRCPSettings(token:String, finOrVin:String, settingsList:List<SettingType>): MBResult<List<RcpSetting>>

    /**
     * The result is Unit, so a caller learns only whether the patch worked and gets no updated
     * settings back.
     */
    suspend fun patchRCPSettings(token:String, finOrVin:String, settingsListPatches: List<RcpSettingPatch>): MBResult<Unit>

    suspend fun postTriggerSyncSetting(token:String, finOrVin:String): MBResult<Unit>

    /**
     * The image goes as one multipart part, addressed by id.
     */
    suspend fun putPersonalBackgroundImage(token: String, finOrVin: String, id: Int, image: MultipartBody.Part)
            : MBResult<Unit>

    /**
     * Uses the same id as the upload to pick the image to remove.
     */
    suspend fun deletePersonalBackgroundImage(token: String, finOrVin: String, id: Int): MBResult<Unit>

}
