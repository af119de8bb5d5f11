package com.ixtatia.ris.enterprise.rcp.networking

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType

/**
 * Implements the service interface by handing each call to the wrapped service unchanged. It adds
 * no caching, retries or argument checks.
 */
internal class RemoteConfigurationProxy(private val remoteConfigurationService: RemoteConfigurationService):RemoteConfigurationService {
    /**
     * Retrieves the list of setting types supported by the vehicle.
     * @param token user token.
     * @param finOrVin FIN or VIN of the vehicle.
     */
    override fun getSupportedSettingsTypeList(
        token: String,
        finOrVin: String,
    ): FutureTask<List<SettingType>, ResponseError<out RequestError>> {
        // Returns the delegate's task as is. Failures arrive as a ResponseError through that task
        // rather than being thrown here.
        return remoteConfigurationService.getSupportedSettingsTypeList(
            token, finOrVin
        )
    }

    /**
     * Retrieves the current RCP vehicle settings for the list of required SettingTypes.
     * @param token user token.
     * @param finOrVin FIN or VIN of the vehicle.
     * @param settingsList List of SettingType which are required as request parameter.
     */
    override fun getRCPSettings(
        token: String,
        finOrVin: String,
        settingsList: List<SettingType>,
    ): FutureTask<List<RcpSetting>, ResponseError<out RequestError>> {
        // The settingsList is passed through unfiltered, so the wrapped service receives whatever
        // types the caller asks for.
        return remoteConfigurationService.getRCPSettings(token, finOrVin, settingsList)
    }

    /**
     * Sends the vehicle settings patch request
     * @param token user token.
     * @param finOrVin FIN or VIN of the vehicle to update the settings
     * @param settingsListPatches List of setting patches as request body
     */
    override fun patchRCPSettings(
        token: String,
        finOrVin: String,
        settingsListPatches: List<RcpSettingPatch>
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        // Completes with Unit, so success carries no updated settings. Callers must fetch again to
        // see the new values.
        return remoteConfigurationService.patchRCPSettings(token, finOrVin, settingsListPatches)
    }

    /**
     * Posts a trigger request for the sync of the RCP vehicle settings.
     * @param token user token.
     * @param finOrVin FIN or VIN of the vehicle.
     */
    override fun postTriggerSyncSetting(
        token: String,
        finOrVin: String
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        // Only requests the sync. The task completing does not carry any synced settings back.
        return remoteConfigurationService.postTriggerSyncSetting(token,finOrVin)
    }

}
