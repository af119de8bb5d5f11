/*
 * Converts the flat list of RcpSetting values into the grouped models the leaf pages show,
 * converts each page's patch model back into a list of RcpSettingPatch, and turns failed requests
 * into the leaf pages' MBResult.Error. Each get...Setting function takes the first setting of each
 * subtype it needs. Plain values are copied directly, and structured ones go through the private
 * extension converters at the end. The group is stamped with the newest lastModified from
 * findLatestUpdate. Each patch builder adds one patch per non-null field of the page's patch, in a
 * fixed order. getLeafPageError parses the HTTP error body to detect the no-profile case first,
 * then falls back to a network error or a general response error.
 */
package com.ixtatia.ris.enterprise.rcp.utils

import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbLightBrightnessZoneType
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType
import com.ixtatia.ris.enterprise.rcp.logic.model.LockingProjectionType
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightColorProgramSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightColorSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightEffectItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessZoneItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingEffectsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AutomaticSynchronizationSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomProjectionSelectionSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomScenarioImage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomScenarioSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DateFormatSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DrivingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.EasyEntryExitSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ExteriorLightShutOffSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorLightShutOffSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjectionSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviAvoidOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviLaneOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviTollRoadOptionsItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviTollRoadOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviVignetteRoadOptionsItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviVignetteRoadOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NavigationAvoidOptionsItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ProjectionItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ProjectionSelectionSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PersonalCoDriverDisplaySetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TemperatureZoneItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TemperatureZonesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeFormatSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AmbientLightingSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DigitalLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DisplayAndStyleSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.FavoritesSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.InteriorExteriorLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.RouteSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TemperatureZonesSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TimeAndDateSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.VehicleSettingPatch
import com.ixtatia.ris.enterprise.rcp.networking.model.response.error.ErrorResponseBody
import com.ixtatia.ris.enterprise.rcp.networking.model.response.error.ResponseErrorEntry
import com.ixtatia.ris.enterprise.rcp.networking.utils.getMoshi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import java.util.Calendar

/**
 * Reference entry for the new no-profile error. getLeafPageError compares only its code, so a
 * response entry with this code matches whatever its title and detail say.
 */
private val noProfileError =
    ResponseErrorEntry(
        code = "RCP:NO_PROFILE",
        title = "UDS: Vehicle, Profile, Cluster or User not found",
        detail = "Vehicle/Profile/Cluster/User for VIN 'FIN/VIN' not found"
    )

/**
 * Reference entry for the older form of the no-profile error. It carries no code, so
 * getLeafPageError compares a response entry to it with equals on the whole entry rather than by
 * code.
 */
private val noProfileErrorOld = ResponseErrorEntry(
    title = "INTERNAL_SERVER_ERROR",
    detail = "404 Not Found",
    status = "500"
)

/**
 * Builds the display style group from at most two settings; if the list holds several settings of
 * one subtype, only the first is used. If neither setting is present, every field, lastModified
 * included, is null.
 */
fun getSettingForDisplayStyles(settings: List<RcpSetting>): DisplayStyleSetting {
    val displayStyleSetting = settings.filterIsInstance<RcpSetting.DisplayStyleRcpSetting>().firstOrNull()
    val matchAmbientLightingSetting = settings.filterIsInstance<RcpSetting.AmbLightFollowDisplayStyleRcpSetting>().firstOrNull()

    val lastUpdated = findLatestUpdate(
        displayStyleSetting, matchAmbientLightingSetting
    )

    return DisplayStyleSetting(
        availableOptions = displayStyleSetting?.acceptedValues,
        selectedOption = displayStyleSetting?.value,
        matchAmbientLighting = matchAmbientLightingSetting?.value,
        lastModified = lastUpdated
    )
}

/**
 * Returns the newest lastModified among the given settings. Null settings and settings without a
 * timestamp are skipped, so the result is null only when no setting has a timestamp. Argument
 * order does not matter: if timestamps of 10:00 and 12:00 are passed with a null between them, the
 * result is 12:00.
 */
fun findLatestUpdate(vararg settings: RcpSetting?): Calendar? {
    return settings.mapNotNull { it?.lastModified }.maxOrNull()
}

/**
 * Gathers the seven ambient lighting settings into one group. Each field stays null when its
 * setting is missing, and lastModified is the newest timestamp across all seven.
 */
fun getAmbientLightingSetting(settings: List<RcpSetting>): AmbientLightingSetting {
    val ambientLightingSetting = settings.filterIsInstance<RcpSetting.AmbientLightColorRcpSetting>().firstOrNull()
    val ambientLightProgramSetting = settings.filterIsInstance<RcpSetting.AmbientLightColorProgramRcpSetting>().firstOrNull()
    val ambLightMultiColor = settings.filterIsInstance<RcpSetting.AmbLightMultiColorRcpSetting>().firstOrNull()
    val ambLightMultiColorAnim = settings.filterIsInstance<RcpSetting.AmbLightMultiColorAnimationRcpSetting>().firstOrNull()
    val ambLightBrightnessZonesEnabled = settings.filterIsInstance<RcpSetting.AbmLightBrightnessZonesEnabledRcpSetting>().firstOrNull()
    val ambLightBrightnessZones = settings.filterIsInstance<RcpSetting.AmbLightBrightnessZoneRcpSetting>().firstOrNull()
    val ambLightEffectsSetting = settings.filterIsInstance<RcpSetting.AmbientLightEffectsRcpSetting>().firstOrNull()

    val lastUpdated = findLatestUpdate(
        ambientLightingSetting, ambientLightProgramSetting, ambLightMultiColor, ambLightMultiColorAnim,
        ambLightBrightnessZonesEnabled, ambLightBrightnessZones, ambLightEffectsSetting
    )

    // The brightness zone setting feeds two fields. The per-zone list leaves out the ALL zone, and
    // the ALL zone is reported separately through toAmbientLightBrightnessZoneAllSetting.
    return AmbientLightingSetting(
        ambLightColor = ambientLightingSetting?.toAmbientLightColorSetting(),
        ambLightColorMap = ambientLightingSetting?.colorMap,
        ambLightColorProgram = ambientLightProgramSetting?.toAmbientLightColorProgramSetting(),
        ambLightMultiColor = ambLightMultiColor?.value,
        ambLightMultiColorAnim = ambLightMultiColorAnim?.value,
        ambLightBrightnessZoneEnabled = ambLightBrightnessZonesEnabled?.value,
        ambLightBrightnessZones = ambLightBrightnessZones?.toAmbientLightBrightnessZonesSetting(),
        ambLightBrightnessAllSetting = ambLightBrightnessZones?.toAmbientLightBrightnessZoneAllSetting(),
        ambLightEffects = ambLightEffectsSetting?.toAmbientLightEffectsSetting(),
        lastModified = lastUpdated
    )
}

/**
 * Turns the page's patch into one RcpSettingPatch per non-null field, in the order of the steps
 * below. A patch with every field null gives an empty list.
 */
fun getAmbientLightingSettingPatches(ambientLightingSettingPatch: AmbientLightingSettingPatch): List<RcpSettingPatch> {
    val patches = mutableListOf<RcpSettingPatch>()

    ambientLightingSettingPatch.ambLightColor?.let {
        patches.add(RcpSettingPatch.AmbientLightColorRcpSettingPatch(it))
    }

    ambientLightingSettingPatch.ambLightColorProgram?.let {
        patches.add(RcpSettingPatch.AmbientLightColorProgramRcpSettingPatch(it))
    }

    ambientLightingSettingPatch.ambLightMultiColor?.let {
        patches.add(RcpSettingPatch.AmbLightMultiColorRcpSettingPatch(it))
    }

    ambientLightingSettingPatch.ambLightMultiColorAnim?.let {
        patches.add(RcpSettingPatch.AmbLightMultiColorAnimationRcpSettingPatch(it))
    }

    ambientLightingSettingPatch.ambLightBrightnessZoneEnabled?.let {
        patches.add(RcpSettingPatch.AbmLightBrightnessZonesEnabledRcpSettingPatch(it))
    }

    ambientLightingSettingPatch.ambLightBrightnessZones?.let {
        // zones without a brightness value or a zone type are skipped
        val zones = mutableMapOf<AmbLightBrightnessZoneType, Int>()
        // A later item with the same zone type overwrites an earlier one. An empty or fully
        // skipped list still adds a patch, carrying an empty map.
        it.forEach { item ->
            item.brightnessValue?.let { value -> item.zoneType?.let { zones[it] = value } }
        }
        patches.add(RcpSettingPatch.AmbLightBrightnessZoneRcpSettingPatch(zones))
    }

    ambientLightingSettingPatch.ambLightEffects?.let {
        // Effects become a map from effect type to enabled flag; if the list repeats an effect
        // type, the last entry wins.
        patches.add((
            RcpSettingPatch.AmbientLightEffectsRcpSettingPatch(
                it.map { it.effectType to it.enabled }.toMap()
            )
            ))
    }

    return patches
}

/**
 * Builds the time and date group. Each format converts on its own and stays null when its setting
 * is missing.
 */
fun getTimeAndDateSetting(settings: List<RcpSetting>): TimeAndDateSetting {
    val timeFormatSetting = settings.filterIsInstance<RcpSetting.TimeFormatRcpSetting>().firstOrNull()
    val dateFormatSetting = settings.filterIsInstance<RcpSetting.DateFormatRcpSetting>().firstOrNull()

    val lastUpdated = findLatestUpdate(
        timeFormatSetting, dateFormatSetting
    )

    return TimeAndDateSetting(
        timeFormatSetting = timeFormatSetting?.toTimeFormatSetting(),
        dateFormatSetting = dateFormatSetting?.toDateFormatSetting(),
        lastModified = lastUpdated
    )
}

/**
 * One patch per non-null format value: the time format first, then the date format.
 */
fun getTimeAndDateRCPSettingPatches(timeAndDateSettingPatch: TimeAndDateSettingPatch): List<RcpSettingPatch> {
    val patches = mutableListOf<RcpSettingPatch>()

    timeAndDateSettingPatch.timeFormatValue?.let {
        patches.add(RcpSettingPatch.TimeFormatRcpSettingPatch(it))
    }

    timeAndDateSettingPatch.dateFormatValue?.let {
        patches.add(RcpSettingPatch.DateFormatRcpSettingPatch(it))
    }

    return patches
}

/**
 * The selected display style and the ambient-lighting follow flag each become a separate patch,
 * and only when non-null.
 */
fun getDisplayAndStyleRCPSettingPatches(displayAndStyleSettingPatch: DisplayAndStyleSettingPatch): List<RcpSettingPatch> {
    val patches = mutableListOf<RcpSettingPatch>()

    displayAndStyleSettingPatch.selectedOption?.let {
        patches.add(RcpSettingPatch.DisplayStyleRcpSettingPatch(it))
    }

    displayAndStyleSettingPatch.matchAmbientLighting?.let {
        patches.add(RcpSettingPatch.AmbLightFollowDisplayStyleRcpSettingPatch(it))
    }

    return patches
}

/**
 * Builds the route group from the four navigation settings. Map-valued options become item lists
 * through the converters below.
 */
fun getRouteSetting(settings: List<RcpSetting>): RouteSetting {
    val naviAvoidOptionsSetting = settings.filterIsInstance<RcpSetting.NaviAvoidOptionsRcpSetting>().firstOrNull()
    val naviLaneOptionsSetting = settings.filterIsInstance<RcpSetting.NaviLaneOptionsRcpSetting>().firstOrNull()
    val naviTollRoadOptionsSetting = settings.filterIsInstance<RcpSetting.NaviTollRoadOptionsRcpSetting>().firstOrNull()
    val naviVignetteRoadOptionsSetting = settings.filterIsInstance<RcpSetting.NaviVignetteRoadOptionsRcpSetting>().firstOrNull()

    val lastUpdated = findLatestUpdate(
        naviAvoidOptionsSetting, naviTollRoadOptionsSetting, naviLaneOptionsSetting, naviVignetteRoadOptionsSetting
    )

    return RouteSetting(
        avoidOptionsSetting = naviAvoidOptionsSetting?.toNaviAvoidOptionsSetting(),
        tollRoadOptionsSetting = naviTollRoadOptionsSetting?.toNaviTollRoadOptionsSetting(),
        laneOptionsSetting = naviLaneOptionsSetting?.toNaviLaneOptionsSetting(),
        vignetteRoadOptionsSetting = naviVignetteRoadOptionsSetting?.toNaviVignetteRoadOptionsSetting(),
        lastModified = lastUpdated
    )
}

/**
 * The avoid, toll and vignette option lists each become a map from option to enabled flag, where a
 * repeated option keeps its last flag. The lane option is passed through as a single value.
 */
fun getRoutSettingPatches(routeSettingsPatch: RouteSettingPatch): List<RcpSettingPatch> {
    val patches = mutableListOf<RcpSettingPatch>()

    routeSettingsPatch.avoidOptions?.let {
        patches.add(RcpSettingPatch.NaviAvoidOptionsPatch(it.map { it.option to it.enabled }.toMap()))
    }

    routeSettingsPatch.laneOption?.let {
        patches.add(RcpSettingPatch.NaviLaneOptionsPatch(it))
    }

    routeSettingsPatch.tollRoadOptions?.let {
        patches.add(RcpSettingPatch.NaviTollRoadOptionsPatch(it.map { it.option to it.enabled }.toMap()))
    }

    routeSettingsPatch.vignetteRoadOptions?.let {
        patches.add(RcpSettingPatch.NaviVignetteRoadOptionsPatch(it.map { it.option to it.enabled }.toMap()))
    }

    return patches
}

/**
 * Builds the vehicle group. Six settings are copied as their raw value; easy entry/exit and panel
 * heating go through converters, which keep the accepted values and the zone order respectively.
 */
fun getVehicleSetting(settings: List<RcpSetting>): VehicleSetting {
    val acousticLockSetting = settings.filterIsInstance<RcpSetting.AcousticLockRcpSetting>().firstOrNull()
    val automaticLockingSetting = settings.filterIsInstance<RcpSetting.AutomaticLockingRcpSetting>().firstOrNull()
    val beltAdjustmentSetting = settings.filterIsInstance<RcpSetting.BeltAdjustmentRcpSetting>().firstOrNull()
    val easyEntryExitSetting = settings.filterIsInstance<RcpSetting.EasyEntryExitRcpSetting>().firstOrNull()
    val autoFoldInMirrorsSetting = settings.filterIsInstance<RcpSetting.AutoFoldInMirrorsRcpSetting>().firstOrNull()
    val panelHeatingSetting = settings.filterIsInstance<RcpSetting.PanelHeatingRcpSetting>().firstOrNull()
    val autoReverseCameraSetting = settings.filterIsInstance<RcpSetting.AutoReverseCameraRcpSetting>().firstOrNull()
    val bootLidOpenLimiterSetting = settings.filterIsInstance<RcpSetting.BootLidOpenLimiterRcpSetting>().firstOrNull()

    val lastUpdated = findLatestUpdate(
        acousticLockSetting, automaticLockingSetting, beltAdjustmentSetting, easyEntryExitSetting,
        autoFoldInMirrorsSetting, panelHeatingSetting, autoReverseCameraSetting, bootLidOpenLimiterSetting
    )

    return VehicleSetting(
        acousticLock = acousticLockSetting?.value,
        automaticLocking = automaticLockingSetting?.value,
        beltAdjustment = beltAdjustmentSetting?.value,
        easyEntryExit = easyEntryExitSetting?.toEasyEntryExitSetting(),
        autoFoldInMirrors = autoFoldInMirrorsSetting?.value,
        panelHeating = panelHeatingSetting?.toPanelHeatingSetting(),
        autoReverseCamera = autoReverseCameraSetting?.value,
        bootLidOpenLimiter = bootLidOpenLimiterSetting?.value,
        lastModified = lastUpdated
    )
}

/**
 * Adds one patch per non-null vehicle field, in the order of the fields below; an untouched page
 * gives an empty list.
 */
fun getVehicleSettingPatches(vehicleSettingPatch: VehicleSettingPatch): List<RcpSettingPatch> {
    val patches = mutableListOf<RcpSettingPatch>()

    vehicleSettingPatch.acousticLock?.let { patches.add(RcpSettingPatch.AcousticLocRcpSettingPatch(it)) }
    vehicleSettingPatch.automaticLocking?.let { patches.add(RcpSettingPatch.AutomaticLockingRcpSettingPatch(it)) }
    vehicleSettingPatch.beltAdjustment?.let { patches.add(RcpSettingPatch.BeltAdjustmentRcpSettingPatch(it)) }
    vehicleSettingPatch.easyEntryExit?.let { patches.add(RcpSettingPatch.EasyEntryExitRcpSettingPatch(it)) }
    vehicleSettingPatch.autoFoldInMirrors?.let { patches.add(RcpSettingPatch.AutoFoldInMirrorsRcpSettingPatch(it)) }
    // The panel heating list becomes a map from heating type to enabled flag; a repeated type
    // keeps its last flag.
    vehicleSettingPatch.panelHeating?.let { patches.add(RcpSettingPatch.PanelHeatingRcpSettingPatch(it.map { it.type to it.enabled }.toMap())) }
    vehicleSettingPatch.autoReverseCamera?.let { patches.add(RcpSettingPatch.AutoReverseCameraRcpSettingPatch(it)) }
    vehicleSettingPatch.bootLidOpenLimiter?.let { patches.add(RcpSettingPatch.BootLidOpenLimiterRcpSettingPatch(it)) }

    return patches
}

/**
 * Builds the interior and exterior lights group. The two shut-off settings keep their accepted
 * values, and surround lighting is copied as its raw value.
 */
fun getInteriorExteriorLightsSetting(settings: List<RcpSetting>): InteriorExteriorLightsSetting {
    val exteriorLightOffSetting = settings.filterIsInstance<RcpSetting.ExteriorLightOffRcpSetting>().firstOrNull()
    val interiorLightOffSetting = settings.filterIsInstance<RcpSetting.InteriorLightOffRcpSetting>().firstOrNull()
    val surroundLightSetting = settings.filterIsInstance<RcpSetting.SurroundLightRcpSetting>().firstOrNull()

    val lastUpdated = findLatestUpdate(
        exteriorLightOffSetting, interiorLightOffSetting, surroundLightSetting
    )

    return InteriorExteriorLightsSetting(
        exteriorLightShutOff = exteriorLightOffSetting?.toExteriorLightSetting(),
        interiorLightShutOff = interiorLightOffSetting?.toInteriorLightSetting(),
        surroundLighting = surroundLightSetting?.value,
        lastModified = lastUpdated
    )
}

/**
 * Adds one patch per non-null value: exterior shut-off, then interior shut-off, then surround
 * lighting.
 */
fun getInteriorExteriorLightsSettingPatches(interiorExteriorLightsSettingPatch: InteriorExteriorLightsSettingPatch): List<RcpSettingPatch> {
    val patches = mutableListOf<RcpSettingPatch>()

    interiorExteriorLightsSettingPatch.exteriorLightShutOffValue?.let {
        patches.add(RcpSettingPatch.ExteriorLightShutOffRcpSettingPatch(it))
    }

    interiorExteriorLightsSettingPatch.interiorLightShutOffValue?.let {
        patches.add(RcpSettingPatch.InteriorLightShutOffRcpSettingPatch(it))
    }

    interiorExteriorLightsSettingPatch.surroundLighting?.let {
        patches.add(RcpSettingPatch.SurroundLightingRcpSettingPatch(it))
    }

    return patches
}

/**
 * Builds the digital lights group from four settings. The locking projection setting feeds both
 * the on flag and the selection model.
 */
fun getDigitalLightsSetting(settings: List<RcpSetting>): DigitalLightsSetting {
    val lockingProjectionSetting = settings.filterIsInstance<RcpSetting.LockingProjectionRcpSetting>().firstOrNull()
    val customImageSetting = settings.filterIsInstance<RcpSetting.DlCustomImageRcpSetting>().firstOrNull()
    val dynamicDippedBeamsSetting = settings.filterIsInstance<RcpSetting.DynamicDippedBeamsRcpSetting>().firstOrNull()
    val drivingProjectionSetting = settings.filterIsInstance<RcpSetting.DrivingProjectionRcpSetting>().firstOrNull()

    val lastUpdated = findLatestUpdate(
        lockingProjectionSetting, customImageSetting, dynamicDippedBeamsSetting, drivingProjectionSetting
    )

    // Locking projection counts as on for any value except INACTIVE. When it is INACTIVE the
    // selection model still holds the first projection, so the page must read the on flag to know
    // it is off.
    return DigitalLightsSetting(
        isLockingProjectionOn = lockingProjectionSetting?.let { it.value != LockingProjectionType.INACTIVE },
        projectionSelectionSetting = lockingProjectionSetting?.toLockingProjectionSetting()?.toProjectionSelectionSetting(),
        customProjectionSelectionSetting = customImageSetting?.toCustomScenarioSetting()?.toCustomProjectionSelectionSetting(),
        isDynamicDippedBeamsOn = dynamicDippedBeamsSetting?.value,
        // A projection without a state (null) is left out.
        drivingProjections = drivingProjectionSetting?.value?.mapNotNull { (type, on) -> on?.let { DrivingProjection(it, type) } },
        lastModified = lastUpdated
    )
}

/**
 * A single setting, so its own lastModified is used directly instead of findLatestUpdate.
 */
fun getAutomaticSyncSetting(settings: List<RcpSetting>): AutomaticSynchronizationSetting {
    val automaticSyncSetting = settings.filterIsInstance<RcpSetting.AutomaticSynchronizationRcpSetting>().firstOrNull()
    return AutomaticSynchronizationSetting(
        active = automaticSyncSetting?.value,
        lastModified = automaticSyncSetting?.lastModified
    )
}

/**
 * Splits the accepted favorites into active ones (the setting's value) and inactive ones (accepted
 * but not in the value).
 */
fun getFavoritesSetting(settings: List<RcpSetting>): FavoritesSetting {
    val favoritesSetting = settings.filterIsInstance<RcpSetting.FavoritesRcpSetting>().firstOrNull()
    return FavoritesSetting(
        activeFavorites = favoritesSetting?.value,
        inActiveFavorites = favoritesSetting?.acceptedValues?.filter {
            // If the value is null, contains yields null, which is not false, so every accepted
            // favorite is filtered out. For example, accepted [A, B] with value null gives an
            // empty inactive list, while value [A] gives [B].
            favoritesSetting.value?.contains(it) == false
        },
        lastModified = favoritesSetting?.lastModified
    )
}

/**
 * Only the list of active favorites is sent; the inactive ones are not part of the patch.
 */
fun getFavoritesPatch(favoritesSettingPatch: FavoritesSettingPatch): List<RcpSettingPatch> {
    val patches = mutableListOf<RcpSettingPatch>()

    favoritesSettingPatch.activeFavorites?.let {
        patches.add(RcpSettingPatch.FavoritesRcpSettingPatch(it))
    }

    return patches
}

/**
 * Translates the digital lights page into patches. Locking projection, custom image, dipped beams
 * and driving projections each yield at most one patch, in that order.
 */
fun getDigitalLightsPatches(digitalLightsSettingPatch: DigitalLightsSettingPatch): List<RcpSettingPatch> {
    val patches = mutableListOf<RcpSettingPatch>()

    digitalLightsSettingPatch.isLockingProjectionOn?.let { isLockingProjectionOn ->
        if (!isLockingProjectionOn) {
            patches.add(RcpSettingPatch.LockingProjectionRcpSettingPatch(LockingProjectionType.INACTIVE))
        } else {
            // When switched on without a selected projection, no locking projection patch is
            // added. Otherwise the value is shifted by one: for example, the LockingProjection at
            // ordinal 0 maps to the LockingProjectionType at index 1. This requires both enums to
            // list the same projections in the same order after INACTIVE.
            digitalLightsSettingPatch.selectedProjection?.let { selectedProjection ->
                // LockingProjectionType starts with INACTIVE, LockingProjection does not
                val selectedValue = LockingProjectionType.values()[selectedProjection.ordinal + 1]
                patches.add(RcpSettingPatch.LockingProjectionRcpSettingPatch(selectedValue))
            }
        }
    }

    // The custom projection's id is its image type (see toCustomProjectionSelectionSetting).
    digitalLightsSettingPatch.selectedCustomProjection?.let { customImage ->
        val map = mapOf(customImage.id to customImage.imageUrl)
        // The map always holds exactly one entry, the chosen image.
        patches.add(RcpSettingPatch.DlCustomImageRcpSettingPatch(map))
    }

    digitalLightsSettingPatch.isDynamicDippedBeamsOn?.let {
        patches.add(RcpSettingPatch.DynamicDippedBeamsRcpSettingPatch(it))
    }

    // Driving projections become a map from type to value; a repeated type keeps its last value.
    digitalLightsSettingPatch.drivingProjections?.let {
        patches.add(RcpSettingPatch.DrivingProjectionRcpSettingPatch(it.map { it.type to it.value }.toMap()))
    }

    return patches
}

/**
 * The co-driver display's personal backgrounds: the uploaded images and the constraints a new
 * one must keep; both null when the vehicle sent no such setting.
 */
fun getPersonalCoDriverDisplaySetting(settings: List<RcpSetting>): PersonalCoDriverDisplaySetting {
    val setting = settings.filterIsInstance<RcpSetting.PersonalBackgroundImagesRcpSetting>().firstOrNull()
    return PersonalCoDriverDisplaySetting(
        constraints = setting?.imageConstraints?.let {
            // The constraints are copied field by field into the page's own type, and so are each
            // image's id, url and eTag.
            PersonalCoDriverDisplaySetting.PersonalBackgroundImageConstraints(it.maxWidth, it.maxHeight, it.maxSize)
        },
        images = setting?.images?.map { PersonalCoDriverDisplaySetting.PersonalBackgroundImageData(it.id, it.url, it.eTag) },
        lastModified = setting?.lastModified,
    )
}

/**
 * With no temperature zones setting, the nullable converter still returns a model, with both
 * fields null.
 */
fun getTemperatureZonesSetting(settings: List<RcpSetting>): TemperatureZonesSetting {
    return settings
        .filterIsInstance<RcpSetting.TemperatureZonesRcpSetting>()
        .firstOrNull().toTemperatureZonesSetting()
}

/**
 * The zone list becomes a map from zone type to temperature, where a repeated type keeps its last
 * temperature. A null list gives no patch at all.
 */
fun getTemperatureZonesPatch(temperatureZonesSettingPatch: TemperatureZonesSettingPatch): List<RcpSettingPatch> {
    val patches = mutableListOf<RcpSettingPatch>()

    temperatureZonesSettingPatch.temperatureZones?.let {
        patches.add(RcpSettingPatch.TemperatureZonesRcpSettingPatch(it.map { it.type to it.temperature }.toMap()))
    }

    return patches
}

/**
 * Chooses among three outcomes in a fixed order: a no-profile error found in the HTTP body, then
 * the transport-level network error, then a general response error wrapping the original request
 * error. A null input ends in the general case with a null error.
 */
fun getLeafPageError(
    networkError: ResponseError<out RequestError>?
): MBResult.Error {
    // The service's error body ({"errors": [...]}) as it came with an HTTP error.
    val requestError = networkError?.requestError.let { error ->
        (error as? HttpError)?.description?.rawError?.let { raw ->
            runCatching { getMoshi().adapter(ErrorResponseBody::class.java).fromJson(raw) }.getOrNull()
        } ?: error
    }
    // The parsed body is used only for the no-profile check. If the body does not parse, or the
    // error is not an HttpError, requestError is the original error and this check is skipped.
    if (requestError is ErrorResponseBody) {
        // An entry matches by code against the new form, or by full equality against the old form.
        // Only the first matching entry is reported.
        val matchingError = requestError.errors.firstOrNull {
            it.code == noProfileError.code || it == noProfileErrorOld
        }
        // The status code uses the entry's code when it is non-empty, then its status, then an
        // empty string. For example, a null code with status "500" gives "500".
        if (matchingError != null) {
            return leafPageErrorResult(ResponseError.requestError(
                LeafPageError.NoConnectedProfileError(
                    // falls back to the HTTP status when no error code is given
                    bodyStatusCode = matchingError.code.takeIf { !it.isNullOrEmpty() } ?: matchingError.status ?: "",
                    errorTitle = matchingError.title.orEmpty(),
                    errorDetails = matchingError.detail.orEmpty()
                )
            ))
        }
    }
    // Reached only when no no-profile entry matched, so a no-profile body takes priority over a
    // network error present on the same ResponseError.
    networkError?.networkError?.let {
        return leafPageErrorResult(ResponseError.networkError(it))
    }
    // Wraps networkError?.requestError, the unparsed error, even when its body did parse but held
    // no no-profile entry.
    return leafPageErrorResult(ResponseError.requestError(
        LeafPageError.GeneralResponseError(networkError?.requestError)
    ))
}

/** The leaf pages' error as the wrapper's error result. */
private fun leafPageErrorResult(error: ResponseError<out RequestError>) =
    MBResult.Error(Exception(error.toString()), error)

/**
 * Lets a thrown exception take the same path: defaultErrorMapping converts it to a ResponseError,
 * and getLeafPageError classifies that.
 */
fun leafPageDefaultErrorMapping(error: Throwable): MBResult.Error {
    return getLeafPageError(defaultErrorMapping(error))
}

/**
 * Copies the selected date format together with the formats it may take.
 */
private fun RcpSetting.DateFormatRcpSetting.toDateFormatSetting() =
    DateFormatSetting(
        value = this.value,
        acceptedValues = this.acceptedValues
    )

/**
 * Copies the selected time format together with the formats it may take.
 */
private fun RcpSetting.TimeFormatRcpSetting.toTimeFormatSetting() =
    TimeFormatSetting(
        value = this.value,
        acceptedValues = this.acceptedValues
    )

/**
 * acceptedValues is converted to a List for the page model.
 */
private fun RcpSetting.AmbientLightColorRcpSetting.toAmbientLightColorSetting() =
    AmbientLightColorSetting(
        selectedColor = this.value,
        availableColors = this.acceptedValues.toList()
    )

/**
 * The available programs are passed through as the setting's program map, not as a list.
 */
private fun RcpSetting.AmbientLightColorProgramRcpSetting.toAmbientLightColorProgramSetting() =
    AmbientLightColorProgramSetting(
        selectedColorProgram = this.value,
        availableColorPrograms = this.colorProgramMap
    )

/**
 * Produces the per-zone list without the ALL zone. The setting's order list decides the sequence
 * when present; otherwise the value map's own iteration order is used.
 */
private fun RcpSetting.AmbLightBrightnessZoneRcpSetting.toAmbientLightBrightnessZonesSetting(): AmbientLightingBrightnessSetting {

    // Zones in the order list with no entry in the value map still appear, but with a null
    // brightness.
    val zones = if (order.isNotEmpty()) {
        order
            .filter { it != AmbLightBrightnessZoneType.ALL }
            .map {
                AmbientLightingBrightnessZoneItem(
                    zoneType = it,
                    brightnessValue = value[it]
                )
            }
    } else {
        // Without an order, only zones present in the value map appear, each with its value.
        value
            .filter { it.key != AmbLightBrightnessZoneType.ALL }
            .map {
                AmbientLightingBrightnessZoneItem(
                    zoneType = it.key,
                    brightnessValue = it.value
                )
            }
    }

    // The maximum brightness is the last value of the acceptedValues range; for example, 0..10
    // gives 10.
    return AmbientLightingBrightnessSetting(
        brightnessZones = zones,
        maxBrightness = acceptedValues.last
    )
}

/**
 * Returns null when the value map has no ALL entry, so the page gets no all-zones item.
 */
private fun RcpSetting.AmbLightBrightnessZoneRcpSetting.toAmbientLightBrightnessZoneAllSetting(): AmbientLightingBrightnessZoneItem? {
    return this.value[AmbLightBrightnessZoneType.ALL]?.let {
        AmbientLightingBrightnessZoneItem(
            zoneType = AmbLightBrightnessZoneType.ALL,
            brightnessValue = it
        )
    }
}

/**
 * Splits effects into two groups only when at least one assistance effect other than
 * GET_OF_WARNING is present. Otherwise every effect is listed as interaction feedback.
 */
private fun RcpSetting.AmbientLightEffectsRcpSetting.toAmbientLightEffectsSetting(): AmbientLightingEffectsSetting {
    // GET_OF_WARNING is left out of the detection set only. Present alone, it does not trigger the
    // split, but once split it is still listed with the assistance effects.
    val extendedAssistanceGroup = AmbientLightingEffectsSetting.EXTENDED_ASSISTANCE_GROUP
        .filter { effect -> effect != AmbientLightEffectsType.GET_OF_WARNING }

    // For example, value {GET_OF_WARNING: true} finds no match here, so the effect goes to the
    // feedback list.
    val hasExtendedAssistance = this.value.keys.any { extendedAssistanceGroup.contains(it) }

    return if (hasExtendedAssistance) {
        // In the split case, effects in neither group are dropped from both lists.
        val feedbackSettings = this.value.filterKeys {
            AmbientLightingEffectsSetting.INTERACTION_FEEDBACK_GROUP.contains(it)
        }.map { AmbientLightEffectItem(it.key, it.value) }

        val assistanceSettings = this.value.filterKeys {
            AmbientLightingEffectsSetting.EXTENDED_ASSISTANCE_GROUP.contains(it)
        }.map { AmbientLightEffectItem(it.key, it.value) }
        AmbientLightingEffectsSetting(
            interactionFeedbackEffects = feedbackSettings,
            extendedAssistanceWarningEffects = assistanceSettings
        )
    } else {
        // Keeps the value map's iteration order, and the assistance list is left empty.
        val settings = this.value.map { AmbientLightEffectItem(it.key, it.value) }

        AmbientLightingEffectsSetting(
            interactionFeedbackEffects = settings,
            extendedAssistanceWarningEffects = emptyList()
        )
    }
}

/**
 * Each avoid option and its enabled flag become one item, in the value map's iteration order.
 */
private fun RcpSetting.NaviAvoidOptionsRcpSetting.toNaviAvoidOptionsSetting(): NaviAvoidOptionsSetting {
    val options = this.value.map { NavigationAvoidOptionsItem(it.key, it.value) }

    return NaviAvoidOptionsSetting(
        options = options
    )
}

/**
 * Copies the lane option and its accepted values unchanged.
 */
private fun RcpSetting.NaviLaneOptionsRcpSetting.toNaviLaneOptionsSetting(): NaviLaneOptionsSetting {
    return NaviLaneOptionsSetting(
        value = this.value,
        acceptedValues = this.acceptedValues
    )
}

/**
 * Each toll road option becomes one item, and the setting's isExclusive flag is carried along for
 * the page.
 */
private fun RcpSetting.NaviTollRoadOptionsRcpSetting.toNaviTollRoadOptionsSetting(): NaviTollRoadOptionsSetting {
    val tollRoadOptions = this.value.map { NaviTollRoadOptionsItem(it.key, it.value) }
    return NaviTollRoadOptionsSetting(
        options = tollRoadOptions,
        isExclusive = this.isExclusive
    )
}

/**
 * Each vignette option becomes one item, and the accepted values are kept with them.
 */
private fun RcpSetting.NaviVignetteRoadOptionsRcpSetting.toNaviVignetteRoadOptionsSetting(): NaviVignetteRoadOptionsSetting {
    val vignetteRoadOptions = this.value.map { NaviVignetteRoadOptionsItem(it.key, it.value) }
    return NaviVignetteRoadOptionsSetting(
        options = vignetteRoadOptions,
        acceptedValues = this.acceptedValues
    )
}

/**
 * Copies the easy entry/exit value and its accepted values unchanged.
 */
private fun RcpSetting.EasyEntryExitRcpSetting.toEasyEntryExitSetting(): EasyEntryExitSetting {
    return EasyEntryExitSetting(
        value = this.value,
        acceptedValues = this.acceptedValues
    )
}

/**
 * Uses the order list when it is non-empty. In that case every type in the order must have an
 * entry in the value map, because getValue throws NoSuchElementException for a missing key.
 */
private fun RcpSetting.PanelHeatingRcpSetting.toPanelHeatingSetting(): PanelHeatingSetting {
    val types = if (order.isNotEmpty()) {
        order.map { type ->
            PanelHeatingItem(type, value.getValue(type))
        }
    } else {
        // Without an order, items follow the value map's iteration order.
        value.map { PanelHeatingItem(it.key, it.value) }
    }
    return PanelHeatingSetting(
        options = types
    )
}

/**
 * Copies the exterior shut-off value and its accepted values.
 */
private fun RcpSetting.ExteriorLightOffRcpSetting.toExteriorLightSetting(): ExteriorLightShutOffSetting {
    return ExteriorLightShutOffSetting(
        value = this.value,
        acceptedValues = this.acceptedValues
    )
}

/**
 * Copies the interior shut-off value and its accepted values.
 */
private fun RcpSetting.InteriorLightOffRcpSetting.toInteriorLightSetting(): InteriorLightShutOffSetting {
    return InteriorLightShutOffSetting(
        value = this.value,
        acceptedValues = this.acceptedValues
    )
}

/**
 * The value is a pair of image type and url, which becomes the selected image; each accepted
 * entry, type to url, becomes an available image.
 */
private fun RcpSetting.DlCustomImageRcpSetting.toCustomScenarioSetting(): CustomScenarioSetting {
    val selectedImage = CustomScenarioImage(
        type = this.value.first,
        url = this.value.second
    )

    val availableImages = this.acceptedValues.map {
        CustomScenarioImage(
            type = it.key,
            url = it.value
        )
    }
    return CustomScenarioSetting(
        selectedImage = selectedImage,
        availableImages = availableImages
    )
}

/**
 * INACTIVE has no LockingProjection counterpart, so it selects the first projection, and INACTIVE
 * is also removed from the available list. Any other value shifts down by one; for example, the
 * LockingProjectionType at ordinal 2 gives LockingProjection index 1.
 */
private fun RcpSetting.LockingProjectionRcpSetting.toLockingProjectionSetting(): LockingProjectionSetting {
    // LockingProjectionType starts with INACTIVE, LockingProjection does not
    val selectedProjection = if (this.value == LockingProjectionType.INACTIVE) {
        LockingProjection.values()[0]
    } else {
        LockingProjection.values()[this.value.ordinal - 1]
    }

    val availableProjections = this.acceptedValues
        .filter { it != LockingProjectionType.INACTIVE }
        .map { LockingProjection.values()[it.ordinal - 1] }

    return LockingProjectionSetting(
        selectedProjection = selectedProjection,
        availableProjections = availableProjections
    )
}

/** The leaf page's form: each projection an item of its own name (the page shows its own art for the scenarios). */
private fun LockingProjectionSetting.toProjectionSelectionSetting() = ProjectionSelectionSetting(
    selectedProjection = selectedProjection,
    availableProjections = availableProjections.map { ProjectionItem(it.name, it, it.name, "", "") },
)

/** The leaf page's form: each custom image a custom projection, its type as id and name, its url as image. */
private fun CustomScenarioSetting.toCustomProjectionSelectionSetting(): CustomProjectionSelectionSetting {
    // Every custom image is given the SCENARIO_CUSTOM projection, with its type used in both id
    // positions and its url as the image.
    fun CustomScenarioImage.toProjectionItem() = ProjectionItem(type, LockingProjection.SCENARIO_CUSTOM, type, url, "")
    return CustomProjectionSelectionSetting(selectedImage.toProjectionItem(), availableImages.map { it.toProjectionItem() })
}

/**
 * Works on a nullable receiver, so a missing setting gives a model whose zones and lastModified
 * are both null. Each temperature is widened to Double.
 */
private fun RcpSetting.TemperatureZonesRcpSetting?.toTemperatureZonesSetting(): TemperatureZonesSetting {
    return TemperatureZonesSetting(
        temperatureZones = this?.value?.map {
            TemperatureZoneItem(
                type = it.key,
                temperature = it.value.toDouble()
            )
        },
        lastModified = this?.lastModified
    )
}
