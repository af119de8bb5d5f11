package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AutomaticSynchronizationSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPages
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPagesGroups
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TemperatureZonesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AmbientLightingSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AutomaticSynchronizationSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DigitalLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DisplayAndStyleSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.FavoritesSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.InteriorExteriorLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.RouteSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TemperatureZonesSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TimeAndDateSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.VehicleSettingPatch

/**
 * This interface offers the operations get, patch and post for different LeafPage settings
 */
interface RcpLeafPagesInterface {

    /**
     * This operation is used for getting the settings of all available leaf pages for a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getAvailableLeafPages(token: String, finOrVin: String): FutureTask<
            AvailableLeafPages, ResponseError<LeafPageError>>

    /**
     * This operation is used for getting the settings of all available leaf pages groups for a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getAvailableLeafPagesGroups(token: String, finOrVin: String): FutureTask<
            AvailableLeafPagesGroups, ResponseError<LeafPageError>>

    /**
     * This operation is used for retrieving the Sync settings of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getAutomaticSynchronizationSetting(
        token: String,
        finOrVin: String
    ): FutureTask<AutomaticSynchronizationSetting, ResponseError<LeafPageError>>

    /**
     * This operation is used for patching the Sync settings of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param automaticSynchronizationSettingPatch The patch in Sync settings of a single vehicle
     */
    fun patchAutomaticSynchronizationSetting(token: String, finOrVin: String, automaticSynchronizationSettingPatch: AutomaticSynchronizationSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * This operation is used for triggering the synchronization of vehicle settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun postTriggerSynchronizationSetting(token: String, finOrVin: String): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * This operation is used for getting a”Favorites” setting
     *
     * @param jwtToken In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getFavoritesSetting(jwtToken: String, finOrVin: String): FutureTask<FavoritesSetting, ResponseError<LeafPageError>>

    /**
     * This operation is used for patching a”Favorites” setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param favoritesSettingPatch The patch in favorites setting
     */
    fun patchFavoritesSetting(token: String, finOrVin: String, favoritesSettingPatch: FavoritesSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * This operation is used for getting a” Time & Date” setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getTimeAndDateSettings(token: String, finOrVin: String): FutureTask<TimeAndDateSetting, ResponseError<LeafPageError>>

    /**
     * This operation is used for patching a” Time & Date” setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param timeAndDateSettingPatch The patch in Time and date a single vehicle
     */
    fun patchTimeAndDateSettings(token: String, finOrVin: String, timeAndDateSettingPatch: TimeAndDateSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * This operation is used for getting a”Temperature zones" setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getTemperatureZonesSetting(token: String, finOrVin: String): FutureTask<TemperatureZonesSetting, ResponseError<LeafPageError>>

    /**
     * This operation is used for patching a”Temperature zones" setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param temperatureZonesSettingPatch The patch in Temperature Zone of a single vehicle
     */
    fun patchTemperatureZonesSetting(token: String, finOrVin: String, temperatureZonesSettingPatch: TemperatureZonesSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * This operation is used for getting”Route Setting” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getRouteSettings(token: String, finOrVin: String): FutureTask<RouteSetting, ResponseError<LeafPageError>>

    /**
     * This operation is used for patching a”Route Setting” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param routeSettingPatch The patch in route setting settings of a single vehicle
     */

    fun patchRouteSettings(token: String, finOrVin: String, routeSettingPatch: RouteSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * This operation is used for getting”Display & Style” setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getStyleAndDisplaySettings(token: String, finOrVin: String): FutureTask<DisplayStyleSetting, ResponseError<LeafPageError>>

    /**
     * This operation is used for patching a”Display & Style” setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param displayAndStyleSettingPatch The patch in Display & Style of a single vehicle
     */
    fun patchStyleAndDisplaySettings(token: String, finOrVin: String, displayAndStyleSettingPatch: DisplayAndStyleSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * This operation is used for getting”Vehicle” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getVehicleSetting(token: String, finOrVin: String): FutureTask<VehicleSetting, ResponseError<LeafPageError>>

    /**
     * This operation is used for patching a”Vehicle” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param vehicleSettingPatch The patch in Vehicle settings of a single vehicle
     */
    fun patchVehicleSettings(token: String, finOrVin: String, vehicleSettingPatch: VehicleSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * This operation is used to get the interior and exterior lights setting of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getInteriorExteriorLightsSetting(token: String, finOrVin: String): FutureTask<InteriorExteriorLightsSetting, ResponseError<LeafPageError>>

    /**
     * This operation is used for patching the interior and exterior lights of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param interiorExteriorLightsSettingPatch The patch in interior and exterior lights of a single vehicle
     */
    fun patchInteriorExteriorLightsSettings(token: String, finOrVin: String, interiorExteriorLightsSettingPatch: InteriorExteriorLightsSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>>


    /**
     * This operation is used to get digital lights setting of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getDigitalLightsSetting(token: String, finOrVin: String): FutureTask<DigitalLightsSetting, ResponseError<LeafPageError>>

    /**
     * This operation is used for patching a digital lights setting of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param digitalLightsSettingPatch The patch in digital lights setting of a single vehicle
     */
    fun patchDigitalLightsSettings(token: String, finOrVin: String, digitalLightsSettingPatch: DigitalLightsSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * This operation is used for getting”Ambient Lighting” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    fun getAmbientLightingSettings(token: String, finOrVin: String): FutureTask<AmbientLightingSetting, ResponseError<LeafPageError>>

    /**
     * This operation is used for patching a”Ambient Lighting” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param ambientLightingSettingPatch The patch in ambient light setting
     */
    fun patchAmbientLightingSettings(token: String, finOrVin: String, ambientLightingSettingPatch: AmbientLightingSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>>


}
