/*
 * Exposes remote vehicle settings, grouped into leaf pages, by delegating every call to
 * RemoteConfigurationService and converting its results into leaf-page models or leaf-page errors.
 * The one piece of shared state is leafPageMap, which getAvailableLeafPages rebuilds from the
 * vehicle's supported setting types and which each map-driven getter reads to decide which setting
 * types to request. For those getters to request anything, getAvailableLeafPages, or
 * getAvailableLeafPagesGroups, which calls it, must have succeeded first for the same vehicle.
 * Getters run on the injected dispatcher and pass raw data through a mapper guarded by
 * mapToSetting, while patch methods first turn a patch model into a list of RcpSettingPatch values
 * and send it unchanged.
 */
package com.ixtatia.ris.enterprise.rcp

import android.net.Uri
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AutomaticSynchronizationSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPages
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPagesGroups
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AUTOMATIC_SYNCHRONIZATION_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AMBIENT_LIGHT_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DIGITAL_LIGHTS_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FAVORITES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LIGHTS_SETTINGS_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PERSONAL_BACKGROUND_IMAGES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ROUTE_SETTINGS_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.STYLE_AND_DISPLAY_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TEMPERATURE_ZONES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TIME_AND_DATE_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VEHICLE_SETTINGS_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VEHICLE_DISPLAYS_LEAF_PAGES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LIGHT_SETTINGS_LEAF_PAGES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ROUTE_SETTINGS_LEAF_PAGES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VEHICLE_SETTINGS_LEAF_PAGES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PersonalCoDriverDisplaySetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TemperatureZonesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AmbientLightingSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AutomaticSynchronizationSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DigitalLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DisplayAndStyleSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.InteriorExteriorLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.RouteSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TemperatureZonesSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TimeAndDateSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.VehicleSettingPatch
import com.ixtatia.ris.enterprise.rcp.networking.RemoteConfigurationService
import com.ixtatia.ris.enterprise.rcp.utils.getAmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.utils.getAmbientLightingSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.getDigitalLightsPatches
import com.ixtatia.ris.enterprise.rcp.utils.getDisplayAndStyleRCPSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.getInteriorExteriorLightsSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.utils.getPersonalCoDriverDisplaySetting
import com.ixtatia.ris.enterprise.rcp.utils.getRouteSetting
import com.ixtatia.ris.enterprise.rcp.utils.getRoutSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.getSettingForDisplayStyles
import com.ixtatia.ris.enterprise.rcp.utils.getTemperatureZonesPatch
import com.ixtatia.ris.enterprise.rcp.utils.getTimeAndDateRCPSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.getTimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.utils.getVehicleSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.utils.getAutomaticSyncSetting
import com.ixtatia.ris.enterprise.rcp.utils.getDigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.utils.getInteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.utils.getTemperatureZonesSetting
import com.ixtatia.ris.enterprise.rcp.utils.getFavoritesSetting
import com.ixtatia.ris.enterprise.rcp.utils.getFavoritesPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.FavoritesSettingPatch
import com.ixtatia.ris.enterprise.rcp.utils.getVehicleSetting
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * RcpLeafPages Service Implementation
 */
internal class RcpLeafPagesService(
    private val remoteConfigurationService: RemoteConfigurationService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : RcpLeafPagesInterface {

    /**
     * Maps each leaf page to the subset of its feature group's setting types that the vehicle
     * supports, keeping the group's order. Only getAvailableLeafPages writes it: it clears the map
     * and refills it. The getters read it with getOrDefault, so a page that is absent, or a getter
     * called before any successful refresh, sends an empty settings list to getRCPSettings.
     * Kotlin's mutableMapOf keeps insertion order, so the key order here follows the order of the
     * addLeafPageForFeature calls. The map is never keyed by vehicle, so it always reflects the
     * last refreshed finOrVin.
     */
    private val leafPageMap: MutableMap<LeafPage, List<SettingType>> =
        mutableMapOf()

    /**
     * @see RcpLeafPagesInterface.supportedSettingsType
     */
    override suspend fun supportedSettingsType(
        token: String,
        finOrVin: String,
        settingType: SettingType
    ): MBResult<Boolean> {
        // Asks for the full list of supported setting types and reduces it to a yes or no answer
        // for one type; this method neither reads nor writes leafPageMap.
        return when (val result =
            remoteConfigurationService.getSupportedSettingsTypeList(token, finOrVin)) {
            is MBResult.Success -> {
                // A plain membership test: for example, if the vehicle reports [A, B] and
                // settingType is B the result is Success(true), and for C it is Success(false). A
                // successful call that returns an empty list gives false and never an error.
                MBResult.Success(result.data.contains(settingType))
            }
            is MBResult.Error -> {
                // Errors from the remote service are not returned as they are; they are converted
                // through getLeafPageError, as in every other method here.
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.getAvailableLeafPages
     */
    override suspend fun getAvailableLeafPages(
        token: String,
        finOrVin: String
    ): MBResult<AvailableLeafPages> {
        // Clearing comes before the remote call, so when the call fails the map stays empty
        // instead of holding stale pages from an earlier vehicle, and later map-driven getters
        // then send empty lists.
        leafPageMap.clear()
        // The same supported-types call drives every leaf page below; each addLeafPageForFeature
        // call matches this one list against a single feature group.
        return when (val result =
            remoteConfigurationService.getSupportedSettingsTypeList(token, finOrVin)) {
            is MBResult.Success -> {
                // Each call below adds one page only when at least one setting of its group is
                // supported. The order of these calls sets the order of the returned pages,
                // because the result is built from the map's keys.
                addLeafPageForFeature(
                    vehicleAvailableSettings = result.data,
                    featureGroup = STYLE_AND_DISPLAY_GROUP,
                    resultedLeafPage = LeafPage.STYLE_AND_DISPLAY
                )

                // Ambient lighting gets an entry only if the vehicle supports some type in
                // AMBIENT_LIGHT_GROUP, and getAmbientLightingSettings later requests exactly that
                // filtered subset.
                addLeafPageForFeature(
                    vehicleAvailableSettings = result.data,
                    featureGroup = AMBIENT_LIGHT_GROUP,
                    resultedLeafPage = LeafPage.AMBIENT_LIGHT
                )

                // Time and date: the filtered types stored here become the request list of
                // getTimeAndDateSettings.
                addLeafPageForFeature(
                    vehicleAvailableSettings = result.data,
                    featureGroup = TIME_AND_DATE_GROUP,
                    resultedLeafPage = LeafPage.TIME_AND_DATE
                )

                // Route settings: stored types are later used by getRouteSettings.
                addLeafPageForFeature(
                    vehicleAvailableSettings = result.data,
                    featureGroup = ROUTE_SETTINGS_GROUP,
                    resultedLeafPage = LeafPage.ROUTE_SETTINGS
                )

                // Vehicle settings: stored types are later used by getVehicleSetting.
                addLeafPageForFeature(
                    vehicleAvailableSettings = result.data,
                    featureGroup = VEHICLE_SETTINGS_GROUP,
                    resultedLeafPage = LeafPage.VEHICLE_SETTINGS
                )

                // LIGHTS_SETTINGS_GROUP is stored under the INTERIOR_EXTERIOR_LIGHTS_SETTINGS
                // page, which getInteriorExteriorLightsSetting reads.
                addLeafPageForFeature(
                    vehicleAvailableSettings = result.data,
                    featureGroup = LIGHTS_SETTINGS_GROUP,
                    resultedLeafPage = LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS
                )

                // Digital lights: stored types are later used by getDigitalLightsSetting.
                addLeafPageForFeature(
                    vehicleAvailableSettings = result.data,
                    featureGroup = DIGITAL_LIGHTS_GROUP,
                    resultedLeafPage = LeafPage.DIGITAL_LIGHTS
                )

                // Favorites: stored types are later used by getFavoritesSetting.
                addLeafPageForFeature(
                    vehicleAvailableSettings = result.data,
                    featureGroup = FAVORITES_GROUP,
                    resultedLeafPage = LeafPage.FAVORITES
                )

                // Temperature zones: stored types are later used by getTemperatureZonesSetting.
                addLeafPageForFeature(
                    vehicleAvailableSettings = result.data,
                    featureGroup = TEMPERATURE_ZONES_GROUP,
                    resultedLeafPage = LeafPage.TEMPERATURE_ZONES
                )

                // Personal background images: stored types are later used by
                // getPersonalBackgroundImages. No page is built here for automatic
                // synchronization; its getter uses its group constant directly.
                addLeafPageForFeature(
                    vehicleAvailableSettings = result.data,
                    featureGroup = PERSONAL_BACKGROUND_IMAGES_GROUP,
                    resultedLeafPage = LeafPage.PERSONAL_BACKGROUND_IMAGES
                )

                // The result lists only the pages, copied into a new list, not the setting types
                // behind them. A vehicle that supports none of the groups yields Success with an
                // empty list rather than an error.
                MBResult.Success(AvailableLeafPages(leafPageMap.keys.toList()))
            }
            is MBResult.Error -> {
                // Logged before conversion; the map was already cleared above, so a failed refresh
                // also leaves every map-driven getter with nothing to request.
                MyStarLogger.e(message = "Cannot retrieve AvailableLeafPages")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * Builds the higher-level grouping of pages, and because it calls getAvailableLeafPages it
     * also refreshes leafPageMap as a side effect. Calling it is therefore enough to prepare the
     * getters.
     */
    override suspend fun getAvailableLeafPagesGroups(
        token: String,
        finOrVin: String
    ): MBResult<AvailableLeafPagesGroups> {

        // On failure the error result here is the one getAvailableLeafPages has already passed
        // through getLeafPageError and logged, so it is logged again and converted a second time.
        return when (val result = getAvailableLeafPages(token, finOrVin)) {
            is MBResult.Success -> {
                // Built fresh on each call and kept local, unlike leafPageMap; only groups with at
                // least one available page get a key.
                val groupMap = mutableMapOf<LeafPageGroup, List<LeafPage>>()
                // Each pair links a fixed list of pages to the group they belong to; the order of
                // this list sets the insertion order of groupMap. For example, if only the
                // ambient-light page is available and it is in LIGHT_SETTINGS_LEAF_PAGES_GROUP,
                // the result has the single key LIGHT_SETTINGS.
                listOf(
                    VEHICLE_DISPLAYS_LEAF_PAGES_GROUP to LeafPageGroup.VEHICLE_DISPLAYS,
                    LIGHT_SETTINGS_LEAF_PAGES_GROUP to LeafPageGroup.LIGHT_SETTINGS,
                    ROUTE_SETTINGS_LEAF_PAGES_GROUP to LeafPageGroup.ROUTE_SETTINGS,
                    VEHICLE_SETTINGS_LEAF_PAGES_GROUP to LeafPageGroup.VEHICLE_SETTINGS
                ).forEach { pair ->
                    addLeafPageGroupForLeafPages(
                        availableLeafPages = result.data.availableLeafPages,
                        groupList = pair.first,
                        leafPageGroup = pair.second,
                        resultMap = groupMap
                    )
                }
                // Like the page list, a vehicle with no matching pages gives Success with an empty
                // map.
                MBResult.Success(AvailableLeafPagesGroups(groupMap))
            }
            is MBResult.Error -> {
                // The failure has already been logged once by getAvailableLeafPages, so this adds
                // a second, group-level log line.
                MyStarLogger.e(message = "Cannot retrieve AvailableLeafPagesGroups")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.getStyleAndDisplaySettings
     */
    override suspend fun getStyleAndDisplaySettings(
        token: String,
        finOrVin: String
    ): MBResult<DisplayStyleSetting> = withContext(dispatcher) {
        // Runs on the injected dispatcher, Dispatchers.IO by default, like every other getter
        // here; the patch methods do not switch context. The request list comes from leafPageMap,
        // so it depends on an earlier successful refresh.
        return@withContext when (
            val result = remoteConfigurationService.getRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsList = leafPageMap.getOrDefault(LeafPage.STYLE_AND_DISPLAY, listOf())
            )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getSettingForDisplayStyles, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve StyleAndDisplaySettings")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.patchStyleAndDisplaySettings
     */
    override suspend fun patchStyleAndDisplaySettings(
        token: String,
        finOrVin: String,
        displayAndStyleSettingPatch: DisplayAndStyleSettingPatch
    ): MBResult<Unit> {
        // The patch model is converted into RcpSettingPatch entries before any network work; this
        // conversion happens outside any try, so whatever it throws reaches the caller.
        val displayAndStyleRCPSettingPatches =
            getDisplayAndStyleRCPSettingPatches(displayAndStyleSettingPatch)

        // A success is returned unchanged as MBResult<Unit>; only failures are logged and
        // converted.
        return when (val result =
            remoteConfigurationService.patchRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsListPatches = displayAndStyleRCPSettingPatches
            )) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot patch StyleAndDisplaySettings")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.getAmbientLightingSettings
     */
    override suspend fun getAmbientLightingSettings(
        token: String,
        finOrVin: String
    ): MBResult<AmbientLightingSetting> = withContext(dispatcher) {
        // Same flow as the display-style getter, with an extra verbose log of the exact setting
        // types sent.
        return@withContext when (
            val result = remoteConfigurationService.getRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsList = leafPageMap.getOrDefault(LeafPage.AMBIENT_LIGHT, listOf()).also {
                    // also logs the list without changing it; an empty list in this log means the
                    // ambient-light page was not found in the last refresh.
                    MyStarLogger.v(message = "Retrieving AmbientLightingSettings $it", tag = TAG)
                }
            )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getAmbientLightingSetting, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve AmbientLightingSettings")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.patchAmbientLightingSettings
     */
    override suspend fun patchAmbientLightingSettings(
        token: String,
        finOrVin: String,
        ambientLightingSettingPatch: AmbientLightingSettingPatch
    ): MBResult<Unit> {
        // The patch model is logged with its toString output before conversion, under this class's
        // TAG.
        MyStarLogger.v(message = "Patching AmbientLightingSettings $ambientLightingSettingPatch", tag = TAG)

        // Converted into one or more RcpSettingPatch entries that are sent together in a single
        // patch call.
        val ambientLightingSettingPatches = getAmbientLightingSettingPatches(ambientLightingSettingPatch)

        return when (
            val result = remoteConfigurationService.patchRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsListPatches = ambientLightingSettingPatches
            )
        ) {
            is MBResult.Success -> {
                // A success is logged at verbose level before the unchanged result is returned.
                MyStarLogger.v(message = "Success patching AmbientLightingSettings", tag = TAG)
                result
            }
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot patch AmbientLightingSettings")
                // Failed patches are converted by the same getLeafPageError used for reads.
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.getTimeAndDateSettings
     */
    override suspend fun getTimeAndDateSettings(
        token: String,
        finOrVin: String
    ): MBResult<TimeAndDateSetting> = withContext(dispatcher) {
        // Requests only the time-and-date types stored for that page; the raw data is then mapped
        // by getTimeAndDateSetting inside mapToSetting.
        return@withContext when (
            val result = remoteConfigurationService.getRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsList = leafPageMap.getOrDefault(LeafPage.TIME_AND_DATE, listOf())
            )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getTimeAndDateSetting, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve TimeAndDateSettings")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * Reads the settings behind the personal background images page and maps them to a
     * PersonalCoDriverDisplaySetting; like the other getters it depends on leafPageMap having been
     * filled.
     */
    override suspend fun getPersonalBackgroundImages(
        token: String,
        finOrVin: String
    ): MBResult<PersonalCoDriverDisplaySetting> = withContext(dispatcher) {
        return@withContext when (
            val result = remoteConfigurationService.getRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsList = leafPageMap.getOrDefault(LeafPage.PERSONAL_BACKGROUND_IMAGES, listOf())
            )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getPersonalCoDriverDisplaySetting, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve PersonalCoDriverDisplaySetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * Uploads one image as a multipart part to the slot given by id. Unlike the getters, it does
     * not switch to the dispatcher, so the file is opened wherever the caller's context runs.
     */
    override suspend fun putPersonalBackgroundImage(
        token: String,
        finOrVin: String,
        id: Int,
        image: Uri,
        mediaType: String
    ): MBResult<Unit> {

        // Uri.path can be null, for example for a URI that has no path part; the elvis then
        // returns getLeafPageError(null) at once and nothing is sent. Otherwise the path is used
        // directly as a local file path.
        val file = File(image.path ?: return (getLeafPageError(null)))
        // toMediaTypeOrNull gives null for a string OkHttp cannot parse, and the body is then
        // built without a content type. The file is read only when the request body is written,
        // not here.
        val requestFile = file.asRequestBody(mediaType.toMediaTypeOrNull())
        // The form field name is the FILE constant and the part's filename is the file's last path
        // segment, so the server sees, say, "photo.jpg" for a path ending in /photo.jpg.
        val body = MultipartBody.Part.createFormData(FILE, file.name, requestFile)

        // The id, token and vehicle pass straight through; success is returned unchanged and
        // failure is logged and converted.
        return when (val result = remoteConfigurationService.putPersonalBackgroundImage(token, finOrVin, id, body)) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot post PersonalbackgroundImage")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * Removes the image at the given id with no local checks; the result is handled just like the
     * upload's.
     */
    override suspend fun deletePersonalBackgroundImage(token: String, finOrVin: String, id: Int): MBResult<Unit> {
        return when (val result = remoteConfigurationService.deletePersonalBackgroundImage(token, finOrVin, id)) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot delete PersonalbackgroundImage")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.patchTimeAndDateSettings
     */
    override suspend fun patchTimeAndDateSettings(
        token: String,
        finOrVin: String,
        timeAndDateSettingPatch: TimeAndDateSettingPatch
    ): MBResult<Unit> {
        // Time-and-date patches follow the same pattern: convert the model, send the list, return
        // success as it is or convert the error.
        val timeAndDateRCPSettingPatches = getTimeAndDateRCPSettingPatches(timeAndDateSettingPatch)

        return when (
            val result =
                remoteConfigurationService.patchRCPSettings(
                    token = token,
                    finOrVin = finOrVin,
                    settingsListPatches = timeAndDateRCPSettingPatches
                )
        ) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot patch TimeAndDateSettings")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.getRouteSettings
     */
    override suspend fun getRouteSettings(
        token: String,
        finOrVin: String
    ): MBResult<RouteSetting> = withContext(dispatcher) {
        return@withContext when (
            val result = remoteConfigurationService.getRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsList = leafPageMap.getOrDefault(LeafPage.ROUTE_SETTINGS, listOf())
            )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getRouteSetting, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve RouteSettings")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.patchRouteSettings.
     */
    override suspend fun patchRouteSettings(
        token: String,
        finOrVin: String,
        routeSettingPatch: RouteSettingPatch
    ): MBResult<Unit> {
        // getRoutSettingPatches builds the route patch list; the name is used as it is declared.
        val routSettingPatches = getRoutSettingPatches(routeSettingPatch)

        return when (
            val result =
                remoteConfigurationService.patchRCPSettings(
                    token = token,
                    finOrVin = finOrVin,
                    settingsListPatches = routSettingPatches
                )
        ) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot patch RouteSettings")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.getVehicleSetting
     */
    override suspend fun getVehicleSetting(
        token: String,
        finOrVin: String
    ): MBResult<VehicleSetting> = withContext(dispatcher) {
        return@withContext when (
            val result = remoteConfigurationService.getRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsList = leafPageMap.getOrDefault(LeafPage.VEHICLE_SETTINGS, listOf())
            )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getVehicleSetting, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve VehicleSetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.patchVehicleSettings
     */
    override suspend fun patchVehicleSettings(
        token: String,
        finOrVin: String,
        vehicleSettingPatch: VehicleSettingPatch
    ): MBResult<Unit> {
        // Vehicle setting patches are converted here and sent in one patchRCPSettings call.
        val vehicleSettingPatches = getVehicleSettingPatches(vehicleSettingPatch)

        return when (
            val result =
                remoteConfigurationService.patchRCPSettings(
                    token = token,
                    finOrVin = finOrVin,
                    settingsListPatches = vehicleSettingPatches
                )
        ) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot patch VehicleSetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.getInteriorExteriorLightsSetting
     */
    override suspend fun getInteriorExteriorLightsSetting(
        token: String,
        finOrVin: String
    ): MBResult<InteriorExteriorLightsSetting> = withContext(dispatcher) {
        // Reads the page that addLeafPageForFeature filled from LIGHTS_SETTINGS_GROUP.
        return@withContext when (
            val result = remoteConfigurationService.getRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsList = leafPageMap.getOrDefault(LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS, listOf())
            )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getInteriorExteriorLightsSetting, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve LightsSetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.patchInteriorExteriorLightsSettings
     */
    override suspend fun patchInteriorExteriorLightsSettings(
        token: String,
        finOrVin: String,
        interiorExteriorLightsSettingPatch: InteriorExteriorLightsSettingPatch
    ): MBResult<Unit> {
        // Turns the interior and exterior lights model into RcpSettingPatch entries; the error
        // branch below logs the same text as the matching getter.
        val interiorExteriorLightsSettingPatches =
            getInteriorExteriorLightsSettingPatches(interiorExteriorLightsSettingPatch)

        return when (
            val result = remoteConfigurationService.patchRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsListPatches = interiorExteriorLightsSettingPatches
            )
        ) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve LightsSetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.getDigitalLightsSetting
     */
    override suspend fun getDigitalLightsSetting(
        token: String,
        finOrVin: String
    ): MBResult<DigitalLightsSetting> = withContext(dispatcher) {
        return@withContext when (
            val result = remoteConfigurationService.getRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsList = leafPageMap.getOrDefault(LeafPage.DIGITAL_LIGHTS, listOf())
            )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getDigitalLightsSetting, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve DigitalLightsSetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.patchDigitalLightsSettings
     */
    override suspend fun patchDigitalLightsSettings(
        token: String,
        finOrVin: String,
        digitalLightsSettingPatch: DigitalLightsSettingPatch
    ): MBResult<Unit> {
        // Digital lights patches are converted and sent like the others.
        val digitalLightsPatches = getDigitalLightsPatches(digitalLightsSettingPatch)

        return when (
            val result =
                remoteConfigurationService.patchRCPSettings(
                    token = token,
                    finOrVin = finOrVin,
                    settingsListPatches = digitalLightsPatches
                )
        ) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot patch DigitalLightsSetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * Patches the [AutomaticSynchronizationSetting] of the current [finOrVin] with [token].
     *
     * @param token used to do that patch.
     * @param finOrVin used to do that patch.
     * @param automaticSynchronizationSettingPatch model for backend integration.
     * @return [MBResult<Unit>].
     */
    override suspend fun patchAutomaticSynchronizationSetting(
        token: String,
        finOrVin: String,
        automaticSynchronizationSettingPatch: AutomaticSynchronizationSettingPatch
    ): MBResult<Unit> {
        // No helper is used here: the patch list is built inline as exactly one
        // AutomaticSynchronizationSettingPatch carrying the model's active value.
        return when (
            val result =
                remoteConfigurationService.patchRCPSettings(
                    token = token,
                    finOrVin = finOrVin,
                    settingsListPatches = listOf(
                        RcpSettingPatch.AutomaticSynchronizationSettingPatch(value = automaticSynchronizationSettingPatch.active)
                    )
                )
        ) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot patch automatic sync")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * Get the [AutomaticSynchronizationSetting] setting for current [finOrVin] with [token].
     *
     * @param token used to do that get.
     * @param finOrVin used to do that get.
     * @return [MBResult<AutomaticSynchronizationSetting>].
     */
    override suspend fun getAutomaticSynchronizationSetting(
        token: String,
        finOrVin: String
    ): MBResult<AutomaticSynchronizationSetting> = withContext(dispatcher) {
        // Unlike the other getters this one does not read leafPageMap; it always requests
        // AUTOMATIC_SYNCHRONIZATION_GROUP, so it works without an earlier call to
        // getAvailableLeafPages.
        return@withContext when (
            val result = remoteConfigurationService.getRCPSettings(
                token = token,
                finOrVin = finOrVin,
                settingsList = AUTOMATIC_SYNCHRONIZATION_GROUP
            )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getAutomaticSyncSetting, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve automatic synchronization")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * Posts a synchronization trigger for the current [finOrVin] with [token].
     *
     * @param token
     * @param finOrVin
     * @return [MBResult<Unit>]
     */
    override suspend fun postTriggerSynchronizationSetting(
        token: String,
        finOrVin: String
    ): MBResult<Unit> {
        // Sends the synchronization trigger through postTriggerSyncSetting; there is no local
        // mapping, only error conversion.
        return when (val result = remoteConfigurationService.postTriggerSyncSetting(token, finOrVin)) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot post trigger sync")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.getTemperatureZonesSetting
     */
    override suspend fun getTemperatureZonesSetting(
        token: String,
        finOrVin: String
    ): MBResult<TemperatureZonesSetting> = withContext(dispatcher) {
        // Requests only the temperature-zone types found in the last refresh; the response is
        // mapped by getTemperatureZonesSetting.
        return@withContext when (
            val result =
                remoteConfigurationService.getRCPSettings(
                    token = token,
                    finOrVin = finOrVin,
                    settingsList = leafPageMap.getOrDefault(LeafPage.TEMPERATURE_ZONES, listOf())
                )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getTemperatureZonesSetting, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve TemperatureZonesSetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.patchTemperatureZonesSetting
     */
    override suspend fun patchTemperatureZonesSetting(
        token: String,
        finOrVin: String,
        temperatureZonesSettingPatch: TemperatureZonesSettingPatch
    ): MBResult<Unit> {
        val temperatureZonesPatch = getTemperatureZonesPatch(temperatureZonesSettingPatch)

        return when (
            val result =
                remoteConfigurationService.patchRCPSettings(
                    token = token,
                    finOrVin = finOrVin,
                    settingsListPatches = temperatureZonesPatch
                )
        ) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot patch TemperatureZonesSetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.getFavoritesSetting
     */
    override suspend fun getFavoritesSetting(
        jwtToken: String,
        finOrVin: String
    ): MBResult<FavoritesSetting> = withContext(dispatcher) {
        // The jwtToken parameter is passed on as the plain token argument; otherwise this follows
        // the other getters.
        return@withContext when (
            val result =
                remoteConfigurationService.getRCPSettings(
                    token = jwtToken,
                    finOrVin = finOrVin,
                    settingsList = leafPageMap.getOrDefault(LeafPage.FAVORITES, listOf())
                )
        ) {
            is MBResult.Success -> mapToSetting(mapper = ::getFavoritesSetting, input = result.data)
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot retrieve FavoritesSetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * @see RcpLeafPagesInterface.patchFavoritesSetting
     */
    override suspend fun patchFavoritesSetting(
        token: String,
        finOrVin: String,
        favoritesSettingPatch: FavoritesSettingPatch
    ): MBResult<Unit> {
        // The favorites patch list is built inline inside the call, so getFavoritesPatch runs only
        // when this method runs, outside any try.
        return when (
            val result =
                remoteConfigurationService.patchRCPSettings(
                    token = token,
                    finOrVin = finOrVin,
                    settingsListPatches = getFavoritesPatch(favoritesSettingPatch)
                )
        ) {
            is MBResult.Success -> result
            is MBResult.Error -> {
                MyStarLogger.e(message = "Cannot patch FavoritesSetting")
                getLeafPageError(result.error)
            }
        }
    }

    /**
     * Shared by every getter to turn raw remote data into a model. It is suspend because the
     * mapper is a suspend function type, and it is generic so each getter can pass its own
     * function reference.
     */
    private suspend fun <R : Any, I> mapToSetting(
        mapper: suspend (I) -> R,
        input: I
    ): MBResult<R> {
        // Only exceptions thrown by the mapper are caught; the remote call itself happens before
        // this and is not wrapped.
        return try {
            MBResult.Success(mapper(input))
        } catch (e: Exception) {
            // localizedMessage may be null, in which case the log text ends in "null".
            MyStarLogger.e(message = " Error during conversion process: : ${e.localizedMessage}")
            // The caught exception goes to leafPageDefaultErrorMapping, which decides the error
            // result, so a failed conversion never reaches the caller as an exception.
            leafPageDefaultErrorMapping(e)
        }
    }

    /**
     * Writes into leafPageMap and nothing else; it is called once per page by
     * getAvailableLeafPages after the map has been cleared.
     */
    private fun addLeafPageForFeature(
        vehicleAvailableSettings: List<SettingType>,
        featureGroup: List<SettingType>,
        resultedLeafPage: LeafPage
    ) {
        // The filter walks featureGroup, so the kept types follow the group's order, not the
        // vehicle's. For example, with featureGroup [A, B, C] and vehicle types [C, D, A] the
        // result is [A, C]. Each contains call scans the vehicle list, so the cost grows with the
        // product of the two list sizes.
        featureGroup.filter { vehicleAvailableSettings.contains(it) }.let {
            // An empty match adds no key, so the page is left out of AvailableLeafPages entirely
            // rather than listed with no settings.
            if (it.isNotEmpty()) {
                // Assignment replaces any earlier entry for the same page, so two calls naming the
                // same page would keep only the last match.
                leafPageMap[resultedLeafPage] = it
            }
        }
    }

    /**
     * Works like addLeafPageForFeature one level up, but it writes into the map it is given rather
     * than a field, so the grouping never changes leafPageMap.
     */
    private fun addLeafPageGroupForLeafPages(
        availableLeafPages: List<LeafPage>,
        groupList: List<LeafPage>,
        leafPageGroup: LeafPageGroup,
        resultMap: MutableMap<LeafPageGroup, List<LeafPage>>
    ) {
        // Pages keep the order of groupList. For example, if groupList is [P1, P2, P3] and only P3
        // and P1 are available, the stored value is [P1, P3].
        groupList.filter { availableLeafPages.contains(it) }.let {
            if (it.isNotEmpty()) {
                // A group with no available pages gets no key, so it does not appear in
                // AvailableLeafPagesGroups.
                resultMap[leafPageGroup] = it
            }
        }
    }

    /**
     * Companion object of [RcpLeafPagesService]
     */
    internal companion object {
        /**
         * Passed only to the verbose logs; the error logs in this class are written without a tag.
         */
        private const val TAG = "RcpLeafPagesService"
        /**
         * Name of the multipart form field used for the background image upload.
         */
        const val FILE = "file"
    }
}
