package com.ixtatia.ris.enterprise.rcp

import android.net.Uri
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PersonalCoDriverDisplaySetting
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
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
    suspend fun getAvailableLeafPages(token: String, finOrVin: String): MBResult<AvailableLeafPages>

    /**
     * This operation is used for getting the settings of all available leaf pages groups for a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getAvailableLeafPagesGroups(token: String, finOrVin: String): MBResult<AvailableLeafPagesGroups>

    /**
     * This operation is used for retrieving the Sync settings of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getAutomaticSynchronizationSetting(
        token: String,
        finOrVin: String
    ): MBResult<AutomaticSynchronizationSetting>

    /**
     * This operation is used for patching the Sync settings of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param automaticSynchronizationSettingPatch The patch in Sync settings of a single vehicle
     */
    suspend fun patchAutomaticSynchronizationSetting(token: String, finOrVin: String, automaticSynchronizationSettingPatch: AutomaticSynchronizationSettingPatch): MBResult<Unit>

    /**
     * This operation is used for triggering the synchronization of vehicle settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun postTriggerSynchronizationSetting(token: String, finOrVin: String): MBResult<Unit>

    /**
     * This operation is used for getting a”Favorites” setting
     *
     * @param jwtToken In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getFavoritesSetting(jwtToken: String, finOrVin: String): MBResult<FavoritesSetting>

    /**
     * This operation is used for patching a”Favorites” setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param favoritesSettingPatch The patch in favorites setting
     */
    suspend fun patchFavoritesSetting(token: String, finOrVin: String, favoritesSettingPatch: FavoritesSettingPatch): MBResult<Unit>

    /**
     * This operation is used for getting a” Time & Date” setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getTimeAndDateSettings(token: String, finOrVin: String): MBResult<TimeAndDateSetting>

    /**
     * This operation is used for patching a” Time & Date” setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param timeAndDateSettingPatch The patch in Time and date a single vehicle
     */
    suspend fun patchTimeAndDateSettings(token: String, finOrVin: String, timeAndDateSettingPatch: TimeAndDateSettingPatch): MBResult<Unit>

    /**
     * This operation is used for getting a”Temperature zones" setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getTemperatureZonesSetting(token: String, finOrVin: String): MBResult<TemperatureZonesSetting>

    /**
     * This operation is used for patching a”Temperature zones" setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param temperatureZonesSettingPatch The patch in Temperature Zone of a single vehicle
     */
    suspend fun patchTemperatureZonesSetting(token: String, finOrVin: String, temperatureZonesSettingPatch: TemperatureZonesSettingPatch): MBResult<Unit>

    /**
     * This operation is used for getting”Route Setting” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getRouteSettings(token: String, finOrVin: String): MBResult<RouteSetting>

    /**
     * This operation is used for patching a”Route Setting” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param routeSettingPatch The patch in route setting settings of a single vehicle
     */

    suspend fun patchRouteSettings(token: String, finOrVin: String, routeSettingPatch: RouteSettingPatch): MBResult<Unit>

    /**
     * This operation is used for getting”Display & Style” setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getStyleAndDisplaySettings(token: String, finOrVin: String): MBResult<DisplayStyleSetting>

    /**
     * This operation is used for patching a”Display & Style” setting
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param displayAndStyleSettingPatch The patch in Display & Style of a single vehicle
     */
    suspend fun patchStyleAndDisplaySettings(token: String, finOrVin: String, displayAndStyleSettingPatch: DisplayAndStyleSettingPatch): MBResult<Unit>

    /**
     * This operation is used for getting”Vehicle” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getVehicleSetting(token: String, finOrVin: String): MBResult<VehicleSetting>

    /**
     * This operation is used for patching a”Vehicle” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param vehicleSettingPatch The patch in Vehicle settings of a single vehicle
     */
    suspend fun patchVehicleSettings(token: String, finOrVin: String, vehicleSettingPatch: VehicleSettingPatch): MBResult<Unit>

    /**
     * This operation is used to get the interior and exterior lights setting of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getInteriorExteriorLightsSetting(token: String, finOrVin: String): MBResult<InteriorExteriorLightsSetting>

    /**
     * This operation is used for patching the interior and exterior lights of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param interiorExteriorLightsSettingPatch The patch in interior and exterior lights of a single vehicle
     */
    suspend fun patchInteriorExteriorLightsSettings(token: String, finOrVin: String, interiorExteriorLightsSettingPatch: InteriorExteriorLightsSettingPatch): MBResult<Unit>


    /**
     * This operation is used to get digital lights setting of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getDigitalLightsSetting(token: String, finOrVin: String): MBResult<DigitalLightsSetting>

    /**
     * This operation is used for patching a digital lights setting of a single vehicle
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param digitalLightsSettingPatch The patch in digital lights setting of a single vehicle
     */
    suspend fun patchDigitalLightsSettings(token: String, finOrVin: String, digitalLightsSettingPatch: DigitalLightsSettingPatch): MBResult<Unit>

    /**
     * This operation is used for getting”Ambient Lighting” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     */
    suspend fun getAmbientLightingSettings(token: String, finOrVin: String): MBResult<AmbientLightingSetting>

    /**
     * This operation is used for patching a”Ambient Lighting” settings
     *
     * @param token In order to access this operation, the user must be granted permission to access this service, through an access token
     * @param ambientLightingSettingPatch The patch in ambient light setting
     */
    suspend fun patchAmbientLightingSettings(token: String, finOrVin: String, ambientLightingSettingPatch: AmbientLightingSettingPatch): MBResult<Unit>

    /**
     * Whether the vehicle supports the setting of the given type.
     */
    suspend fun supportedSettingsType(token: String, finOrVin: String, settingType: SettingType): MBResult<Boolean>

    /**
     * The personal background images of the co-driver display and their limits.
     */
    suspend fun getPersonalBackgroundImages(token: String, finOrVin: String): MBResult<PersonalCoDriverDisplaySetting>

    /**
     * Uploads the image (of the given media type) into the background image slot [id].
     */
    suspend fun putPersonalBackgroundImage(token: String, finOrVin: String, id: Int, image: Uri, mediaType: String): MBResult<Unit>

    /**
     * Deletes the background image of slot [id].
     */
    suspend fun deletePersonalBackgroundImage(token: String, finOrVin: String, id: Int): MBResult<Unit>
}
