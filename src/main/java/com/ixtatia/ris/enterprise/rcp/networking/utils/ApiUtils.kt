/*
 * Translates between the vehicle settings service's JSON:API resources and the app's RcpSetting
 * and RcpSettingPatch models, and also supplies the host, request path, authorization header value
 * and Moshi instances that these calls need. Reading runs through Document.toSettingsTypeList to
 * learn which settings a vehicle supports, then through Document.toRCPSettingList, which picks the
 * matching included resource for each requested type and converts it with
 * toRCPSettingBySettingType. Writing runs the other way: toApiRequestBody turns each patch into a
 * body whose path and attributes are built by getApiPatchVehicleSettingsRequestBody. Enum values
 * cross the boundary as string keys, and mapEnumByKeys pairs each API enum constant with its
 * app-side counterpart. The only mutable shared state is settingsBaseUrlOverride, which getBaseUrl
 * checks before looking at the selected region.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.ris.enterprise.Iso8601Helper
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbLightBrightnessZoneType
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType
import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.DrivingProjectionType
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesCategoryType
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesIconType
import com.ixtatia.ris.enterprise.rcp.logic.model.ImageConstraints
import com.ixtatia.ris.enterprise.rcp.logic.model.ImageItem
import com.ixtatia.ris.enterprise.rcp.logic.model.LockingProjectionType
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviAvoidOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviTollRoadOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.TemperatureZoneType
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType
import com.ixtatia.ris.enterprise.rcp.mapping.mapEnumByKeys
import com.ixtatia.ris.enterprise.rcp.mapping.toEnumMap
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAbmLightBrightnessZonesEnabledRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAcousticLocRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAmbLightBrightnessZoneRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAmbLightFollowDisplayStyleRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAmbLightMultiColorAnimationRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAmbLightMultiColorRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAmbientLightColorProgramRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAmbientLightColorRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAmbientLightEffectsRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAutoFoldInMirrorsRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAutoReverseCameraRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAutomaticLockingRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiAutomaticSyncRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiBeltAdjustmentRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiBootLidOpenLimiterRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiDateFormatRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiDisplayStyleRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiDlCustomImageRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiDrivingProjectionRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiDynamicDippedBeamsRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiEasyEntryExitRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiExteriorLightShutOffRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiFavoritesRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiInteriorLightShutOffRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiLockingProjectionRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiNaviAvoidOptionsRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiNaviLaneOptionsRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiNaviTollRoadOptionsRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiNaviVignetteRoadOptionsPatch
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPanelHeatingRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchBodyValue
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchVehicleSettingsRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiSurroundLightingRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiTemperatureZonesRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiTimeFormatRequestBody
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAbmLightBrightnessZonesEnabledEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAcousticLockEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbLightBrightnessZoneEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbLightFollowDisplayStyleEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbLightMultiColorAnimationEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbLightMultiColorEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbientLightColorEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbientLightColorProgramEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbientLightEffectsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAutoFoldInMirrorsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAutoReverseCameraEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAutomaticLockingEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAutomaticSyncEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiBeltAdjustmentEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiBootLidOpenLimiterEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiDateFormatEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiDisplayStyleEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiDlCustomImageEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiDrivingProjectionEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiDynamicDippedBeamsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiEasyEntryExitEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiExteriorLightShutOffEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiFavoritesEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiInteriorLightShutOffEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiLockingProjectionEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiNaviAvoidOptionsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiNaviLaneOptionsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiNaviTollRoadOptionsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiNaviVignetteRoadOptionsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiPanelHeatingEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiPersonalBackgroundImagesEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiSettingType
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiSettingsListEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiSurroundLightingEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiTemperatureZonesEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiTimeFormatEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.CommonApiMetadata
import com.ixtatia.ris.enterprise.rcp.networking.model.response.RcpApiMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Calendar
import moe.banana.jsonapi2.Document
import moe.banana.jsonapi2.Resource
import moe.banana.jsonapi2.ResourceAdapterFactory

/**
 * Scheme word that getAuthorizationToken places in front of the token, separated from it by a
 * single space.
 */
const val AUTHORIZATION_HEADER_BEARER_KEY = "Bearer"
/**
 * Header name under which the value built by getAuthorizationToken is sent.
 */
const val AUTHORIZATION_HEADER_KEY = "Authorization"

/**
 * Settings service hosts, with one test host and one production host for each region. Only
 * getBaseUrl chooses among them, and it does so only when no override is set.
 */
private const val CN_INT_URL = "https://china-test.settings.example"
private const val CN_PROD_URL = "https://china.settings.example"
private const val ECE_INT_URL = "https://eu-test.settings.example"
private const val ECE_PROD_URL = "https://eu.settings.example"
private const val AMAP_INT_URL = "https://amer-test.settings.example"
private const val AMAP_PROD_URL = "https://amer.settings.example"

/**
 * Relative path of a single vehicle setting. getPathForSettingType fills in both placeholders by
 * plain text replacement, so the two constants below must match the braced names in this template
 * character for character, or the placeholder stays in the path unchanged.
 */
private const val PATH_SETTING = "vehicles/{finOrVin}/settings/{settingKey}"
private const val PATH_SETTING_FIN_OR_VIN_PARAM = "{finOrVin}"
private const val PATH_SETTING_KEY_PARAM = "{settingKey}"

/**
 * Builds the header value from the scheme word, one space and the token as given. For the token
 * "abc" the result is "Bearer abc". An empty token still produces the scheme word followed by the
 * space.
 */
fun getAuthorizationToken(token: String): String {
    return "$AUTHORIZATION_HEADER_BEARER_KEY $token"
}

/**
 * The plain function above and this extension would both compile to a static method that takes one
 * String in the same file class. The JVM name keeps their signatures apart, and the extension just
 * passes its receiver on as the token.
 */
@JvmName("getAuthorizationTokenOf")
fun String.getAuthorizationToken(): String = getAuthorizationToken(this)

/**
 * When set, the settings service is reached at this URL instead of its region's host, as for runs against the local
 * backends.
 */
var settingsBaseUrlOverride: String? = null

/**
 * Resolves the settings host. A non-null settingsBaseUrlOverride wins outright and skips region
 * lookup entirely. Otherwise the region picks the host pair, and only Stage.PROD gets the
 * production host. Every other stage falls back to that region's test host.
 */
fun getBaseUrl(): String {
    settingsBaseUrlOverride?.let { return it }
    // The when is used as an expression and has no else branch, so it compiles only while ECE,
    // AMAP and CN cover every Region value. Adding a region forces a new branch here.
    return when (MBAppFamily.selectedRegionValue()) {
        Region.ECE -> {
            when (MBAppFamily.selectedStageValue()) {
                Stage.PROD -> ECE_PROD_URL
                else -> ECE_INT_URL
            }
        }
        Region.AMAP -> {
            when (MBAppFamily.selectedStageValue()) {
                Stage.PROD -> AMAP_PROD_URL
                else -> AMAP_INT_URL
            }
        }
        Region.CN -> {
            when (MBAppFamily.selectedStageValue()) {
                Stage.PROD -> CN_PROD_URL
                else -> CN_INT_URL
            }
        }
    }
}

/**
 * Converts one decoded resource into the matching RcpSetting by checking its runtime class, and
 * translates API enum keys and metadata into app types along the way. lastModified comes from the
 * optional common metadata. Branches that read their own typed metadata through getMetadata
 * require meta to be present and throw when it is missing. A resource of any class not listed here
 * ends in IllegalArgumentException, with the resource type in the message.
 */
fun Resource.toRCPSettingBySettingType(): RcpSetting {
    // Decoded once up front with the nullable reader, so a setting sent without meta still
    // converts and simply carries a null lastModified.
    val metaData = this.getNullableMetadata(CommonApiMetadata::class.java)
    return when (this) {
        is ApiAutomaticSyncEntry -> RcpSetting.AutomaticSynchronizationRcpSetting(
            value = value,
            lastModified = metaData?.lastModified
        )
        is ApiDisplayStyleEntry -> {
            // Read with getMetadata, so a display style resource without meta throws instead of
            // converting.
            val meta = this.getMetadata(ApiDisplayStyleEntry.ApiDisplayStyleTypeMetaData::class.java)
            // firstOrNull yields null when the current key has no API enum constant. mapEnumByKeys
            // then receives null, and if it returns null, the cast to the non-null type throws.
            val displayStyleType = ApiDisplayStyleEntry.ApiDisplayStyleType.values().firstOrNull { it.key == value }
            val currentValue = mapEnumByKeys(displayStyleType, DisplayStyleSettingType.values()) as DisplayStyleSettingType
            val displayStyleList  = ApiDisplayStyleEntry.ApiDisplayStyleType.values().map { it.key }
            // Accepted styles keep the server's order. Keys with no API constant are dropped
            // before the map, so the firstOrNull inside it always finds one. For example, exact
            // ["a", "zz", "b"] with only "a" and "b" known gives two styles, in that order.
            val availableDisplayStyles = meta.acceptedValues.exact.filter { displayStyleList.contains(it) }
                    .map { styleKey ->
                        mapEnumByKeys(
                            ApiDisplayStyleEntry.ApiDisplayStyleType.values().firstOrNull { it.key == styleKey },
                            DisplayStyleSettingType.values()
                        ) as DisplayStyleSettingType
                    }
            RcpSetting.DisplayStyleRcpSetting(
                currentValue,
                availableDisplayStyles,
                metaData?.lastModified
            )
        }
        is ApiAmbLightFollowDisplayStyleEntry -> RcpSetting.AmbLightFollowDisplayStyleRcpSetting(
            value = value,
            lastModified = metaData?.lastModified
        )
        is ApiAmbientLightColorEntry -> {
            // Typed colour metadata is required here, so getMetadata throws if meta is missing.
            val meta =
                getMetadata(ApiAmbientLightColorEntry.ApiAmbientLightColorMetadata::class.java)
            // Each accepted entry is a map, and only its first key and first value are kept. toMap
            // lets a later entry with the same number replace an earlier one.
            val zones = meta
                .acceptedValues
                .exact.map { it.keys.first() to it.values.first() }
                .toMap()
            // The current colour is the first key of the value map converted to Int. An empty
            // value map throws NoSuchElementException, and a non-numeric key throws
            // NumberFormatException. The accepted range runs from the smallest to the largest
            // colour number and includes any gaps: numbers 1, 3 and 7 give 1..7. An empty accepted
            // list gives 0..0.
            RcpSetting.AmbientLightColorRcpSetting(
                value = value.keys.first().toInt(),
                acceptedValues = IntRange(
                    zones.keys.minOrNull() ?: 0,
                    zones.keys.maxOrNull() ?: 0
                ),
                colorMap = zones,
                lastModified = metaData?.lastModified
            )
        }
        is ApiAmbientLightColorProgramEntry -> {
            // Colour program metadata is required, and its names map supplies each program's
            // number.
            val meta =
                getMetadata(ApiAmbientLightColorProgramEntry.ApiAmbientLightColorProgramMetaData::class.java)
            // Pairs are sorted by their second component before rebuilding the map, so the
            // programs built below keep that ascending order as they iterate.
            val names = meta.names.toList().sortedBy { it.second }.toMap()
            val availableColors =
                toEnumMap(names, ApiAmbientLightColorProgramEntry.ApiAmbientLightColorProgramType.values())
            // Each API program becomes its app program type, and its value is converted to Int. If
            // two API programs map to the same app type, toMap keeps the later one.
            val programs = availableColors.map {
                (mapEnumByKeys(
                    it.key,
                    AmbientLightColorProgramType.values()
                ) as AmbientLightColorProgramType) to it.value.toInt()
            }.toMap()
            // The current program is the first one whose number equals value. If none matches,
            // first throws NoSuchElementException. For example, programs {A→1, B→2} with value 2
            // select B.
            val type = programs.filter { it.value == value }.keys.first()
            RcpSetting.AmbientLightColorProgramRcpSetting(
                value = type,
                colorProgramMap = programs,
                lastModified = metaData?.lastModified
            )
        }
        is ApiAmbLightMultiColorEntry -> RcpSetting.AmbLightMultiColorRcpSetting(
            value = value,
            lastModified = metaData?.lastModified
        )
        is ApiAmbLightMultiColorAnimationEntry -> RcpSetting.AmbLightMultiColorAnimationRcpSetting(
            value = value,
            lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
        )
        is ApiAmbLightBrightnessZoneEntry -> {
            // Brightness zone metadata is required. It supplies both the accepted brightness
            // bounds and the optional zone order.
            val zoneMetaData =
                this.getMetadata(ApiAmbLightBrightnessZoneEntry.ApiAmbLightBrightnessZoneMetaData::class.java)
            // The display order keeps only zones that have a value, sorted by their order number.
            // For example, order {a→2, b→1, c→3} with values for a and b gives b then a. A null
            // order gives an empty map and so an empty order list.
            val availZones = zoneMetaData.order?.toList()
                ?.filter { value.keys.contains(it.first) }
                ?.sortedBy { it.second }
                ?.toMap() ?: mapOf()
            // Current brightness per zone, with each API zone key turned into the app zone type
            // and each value converted to Int.
            val availableZones =
                toEnumMap(value, ApiAmbLightBrightnessZoneEntry.ApiAmbLightBrightnessZoneType.values()).map {
                    (mapEnumByKeys(it.key, AmbLightBrightnessZoneType.values()) as AmbLightBrightnessZoneType )to it.value.toInt()
                }.toMap()
            // acceptedValues is the inclusive range from the metadata's min to its max.
            RcpSetting.AmbLightBrightnessZoneRcpSetting(
                value = availableZones,
                acceptedValues = IntRange(zoneMetaData.acceptedValues.min, zoneMetaData.acceptedValues.max),
                order  = availZones.map {
                    // Each ordered key is looked up among the API zone constants. A key with no
                    // constant passes null to mapEnumByKeys, where the same cast rule as the other
                    // branches applies.
                    mapEnumByKeys(
                        ApiAmbLightBrightnessZoneEntry.ApiAmbLightBrightnessZoneType.values().firstOrNull { brightness -> brightness.key == it.key },
                        AmbLightBrightnessZoneType.values()
                    ) as AmbLightBrightnessZoneType
                },
                lastModified = metaData?.lastModified
            )
        }
        is ApiAbmLightBrightnessZonesEnabledEntry -> RcpSetting.AbmLightBrightnessZonesEnabledRcpSetting(
            value = value,
            lastModified = metaData?.lastModified
        )
        is ApiAmbientLightEffectsEntry -> {
            // Each effect's API key becomes the app effect type, and its value is carried over
            // unchanged.
            val availableEffects =
                toEnumMap(value, ApiAmbientLightEffectsEntry.ApiAmbientLightEffectsType.values()).map {
                    (mapEnumByKeys(it.key, AmbientLightEffectsType.values()) as AmbientLightEffectsType)  to it.value
                }.toMap()
            RcpSetting.AmbientLightEffectsRcpSetting(
                value = availableEffects,
                lastModified = metaData?.lastModified
            )
        }
        is ApiDateFormatEntry ->{
            // Does the same as getMetadata written out: decodes meta with getAdapterByType and
            // throws a NullPointerException when meta is absent.
            val dateFormatMeta = getAdapterByType(ApiDateFormatEntry.ApiDateFormatMetaData::class.java).let { meta!!.get(it)   }
            // The current format is resolved the same way as the display style, so an unknown key
            // reaches mapEnumByKeys as null.
            val dateFormatType = ApiDateFormatEntry.ApiDateFormatType.values().firstOrNull { value == it.key }
            val value1 = mapEnumByKeys(dateFormatType, DateFormatType.values()) as DateFormatType
            val displayStyleList  = ApiDateFormatEntry.ApiDateFormatType.values().map { it.key }
            // Formats the API enum doesn't know are removed first, so each remaining key resolves
            // in the firstOrNull below, and the server's order is kept.
            val availableDateFormats = dateFormatMeta.acceptedValues.exact.filter { displayStyleList.contains(it) }
                .map { formatKey ->
                    mapEnumByKeys(
                        ApiDateFormatEntry.ApiDateFormatType.values().firstOrNull { formatKey == it.key },
                        DateFormatType.values()
                    ) as DateFormatType
                }
            RcpSetting.DateFormatRcpSetting(
                value = value1,
                acceptedValues = availableDateFormats,
                lastModified = metaData?.lastModified
            ) }
        is ApiTimeFormatEntry -> {
            // Time format metadata is required, and the branch follows the same key-to-enum steps
            // as the date format branch.
            val meta = getMetadata(ApiTimeFormatEntry.ApiTimeFormatMetaData::class.java)
            val timeFormatType = ApiTimeFormatEntry.ApiTimeFormatType.values().firstOrNull { it.key == value }
            val value1 = mapEnumByKeys(timeFormatType, TimeFormatType.values()) as TimeFormatType

            val displayStyleList  = ApiTimeFormatEntry.ApiTimeFormatType.values().map { it.key }
            // As with date formats, unknown keys are removed before mapping, and the server's
            // ordering of accepted formats is preserved.
            val availableTimeFormats = meta.acceptedValues.exact.filter { displayStyleList.contains(it) }
                .map { formatKey ->
                    mapEnumByKeys(
                        ApiTimeFormatEntry.ApiTimeFormatType.values().firstOrNull { formatKey == it.key },
                        TimeFormatType.values()
                    ) as TimeFormatType
                }

            RcpSetting.TimeFormatRcpSetting(
                value = value1,
                acceptedValues = availableTimeFormats,
                lastModified = metaData?.lastModified
            )
        }
        is ApiNaviAvoidOptionsEntry -> {
            // Each avoid option's API key is translated to the app option, and its value is
            // carried over unchanged. This setting reads no typed metadata.
            val avoidOptions = toEnumMap(value,
                ApiNaviAvoidOptionsEntry.ApiNaviAvoidOption.values()
            ).map {
                mapEnumByKeys(it.key,
                    NaviAvoidOption.values()
                ) as NaviAvoidOption to it.value
            }.toMap()
            RcpSetting.NaviAvoidOptionsRcpSetting(
                value = avoidOptions,
                lastModified = metaData?.lastModified
            )
        }
        is ApiNaviLaneOptionsEntry -> {
            // Lane option metadata is required, and it supplies the list of accepted option keys.
            val meta = this.getMetadata(ApiNaviLaneOptionsEntry.ApiNaviLaneOptionsMetaData::class.java)
            val laneOption = ApiNaviLaneOptionsEntry.ApiNaviLaneOption.values().firstOrNull { value == it.key }
            val naviLaneKeys = ApiNaviLaneOptionsEntry.ApiNaviLaneOption.values().map { it.key }
             // The mapped current option stays untyped here and is only cast to NaviLaneOption
             // when the setting is built, which is where a null result would throw.
             val value1 = mapEnumByKeys(laneOption,
                 NaviLaneOption.values())
            // Only accepted keys known to the API enum are mapped, so the firstOrNull inside
            // always matches, and the server's order is kept.
            val laneOptionList = meta.acceptedValues.exact.filter { naviLaneKeys.contains(it) } .map {
                mapEnumByKeys(
                    ApiNaviLaneOptionsEntry.ApiNaviLaneOption.values().firstOrNull { naviOption->
                        naviOption.key == it
                    },
                    NaviLaneOption.values()
                ) as NaviLaneOption
            }
            RcpSetting.NaviLaneOptionsRcpSetting(
                value = value1 as NaviLaneOption,
                acceptedValues = laneOptionList,
                lastModified = metaData?.lastModified
            )
        }
        is ApiNaviTollRoadOptionsEntry -> {
            // Toll road metadata is required, and its exclusive flag is passed through as
            // isExclusive.
            val meta = this.getMetadata(ApiNaviTollRoadOptionsEntry.ApiNaviTollRoadOptionMetaData::class.java)
            // Each toll option's API key becomes the app option, and its value is carried over
            // unchanged.
            val tollPayMethods =
                toEnumMap(this.value, ApiNaviTollRoadOptionsEntry.ApiNaviTollRoadOption.values())
                .map { mapEnumByKeys(it.key, NaviTollRoadOption.values()) as NaviTollRoadOption to it.value }
                .toMap()
            RcpSetting.NaviTollRoadOptionsRcpSetting(
                value = tollPayMethods,
                isExclusive = meta.exclusive,
                lastModified = metaData?.lastModified
            )
        }
        is ApiNaviVignetteRoadOptionsEntry -> {
            // Vignette road metadata is required, because acceptedKeys comes from it.
            val meta = this.getMetadata(ApiNaviVignetteRoadOptionsEntry.ApiNaviVignetteRoadsMetaData::class.java)
            // Current vignette road options, keyed by the app option type.
            val availableOptions = toEnumMap(value, ApiNaviVignetteRoadOptionsEntry.ApiNaviVignetteRoadOption.values())
                .map { mapEnumByKeys(it.key, NaviVignetteRoadOption.values()) as NaviVignetteRoadOption to it.value }
                .toMap()
            val selectedOptions = meta.acceptedKeys
            // Accepted keys are compared through toString against the API keys and are not
            // filtered first. A key with no constant therefore reaches mapEnumByKeys as null,
            // unlike the filtered lists in the format branches.
            val vignetteRoadOptions = selectedOptions.map { acceptedKey ->
                mapEnumByKeys(
                    ApiNaviVignetteRoadOptionsEntry.ApiNaviVignetteRoadOption.values().firstOrNull {
                        acceptedKey.toString() == it.key
                    },
                    NaviVignetteRoadOption.values()

                ) as NaviVignetteRoadOption }
            RcpSetting.NaviVignetteRoadOptionsRcpSetting(
                acceptedValues = vignetteRoadOptions,
                value = availableOptions,
                lastModified = metaData?.lastModified
            )
        }
        is ApiAcousticLockEntry -> RcpSetting.AcousticLockRcpSetting(
            value = value,
            lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
        )
        is ApiAutomaticLockingEntry -> RcpSetting.AutomaticLockingRcpSetting(
            value = value,
            lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
        )
        is ApiBeltAdjustmentEntry -> RcpSetting.BeltAdjustmentRcpSetting(
            value = value,
            lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
        )
        is ApiEasyEntryExitEntry -> {
            // The current entry and exit type is resolved before the metadata is read. A key with
            // no constant leaves null for mapEnumByKeys.
            val value1 = ApiEasyEntryExitEntry.ApiEasyEntryExitType.values().firstOrNull { value == it.key }
            val meta = getMetadata(ApiEasyEntryExitEntry.ApiEasyEntryExitEntryMetaData::class.java)
            // Accepted keys from the required metadata. They are filtered against the API enum
            // keys below, so the inner firstOrNull always matches.
            val settingType = meta.acceptedValues.exact
            val easyEntryExitTypeList  = ApiEasyEntryExitEntry.ApiEasyEntryExitType.values()
                .map { easyEntryExitTypeEnum -> easyEntryExitTypeEnum.key }
            // lastModified is decoded again from the common metadata here. It gives the same
            // result as the value read at the top of the function.
            RcpSetting.EasyEntryExitRcpSetting(
                value = mapEnumByKeys(
                    value1,
                    EasyEntryExitType.values()
                ) as EasyEntryExitType,
                acceptedValues = settingType.filter { easyEntryExitTypeList.contains(it) }.map {
                    mapEnumByKeys(
                        ApiEasyEntryExitEntry.ApiEasyEntryExitType.values().firstOrNull { easyEntryExitTypeEnum ->
                            easyEntryExitTypeEnum.key == it
                        },
                        EasyEntryExitType.values()
                    ) as EasyEntryExitType
                },
                lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
            )
        }
        is ApiAutoFoldInMirrorsEntry -> RcpSetting.AutoFoldInMirrorsRcpSetting(
            value = value,
            lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
        )
        is ApiPanelHeatingEntry -> {
            // Panel heating metadata must be present, because meta is read with a non-null
            // assertion, but its order map may still be null.
            val zonesMetaData = getAdapterByType(ApiPanelHeatingEntry.ApiPanelHeatingTypeMetaData::class.java)
                .let { meta!!.get(it).order }
            // Same ordering rule as the brightness zones: only zones that have a value, sorted by
            // order number, and an empty order list when the metadata has none.
            val availableZones = zonesMetaData?.toList()
                ?.filter { value.keys.contains(it.first) }
                ?.sortedBy { it.second }
                ?.toMap() ?: mapOf()
            // Current heating value per zone, with each API key translated to PanelHeatingType and
            // each value carried over unchanged.
            val panelHeatingList = toEnumMap(value, ApiPanelHeatingEntry.ApiPanelHeatingType.values())
                .map {
                    (mapEnumByKeys(it.key, PanelHeatingType.values()) as PanelHeatingType) to it.value

                }.toMap()
            RcpSetting.PanelHeatingRcpSetting(
                value = panelHeatingList,
                order  = availableZones.map {
                    // A zone listed in the order whose key has no API constant reaches
                    // mapEnumByKeys as null.
                    mapEnumByKeys(
                        ApiPanelHeatingEntry.ApiPanelHeatingType.values().firstOrNull {
                            type -> type.key == it.key
                        }, PanelHeatingType.values()
                    ) as PanelHeatingType
                },
                lastModified = metaData?.lastModified
            )
        }

        is ApiAutoReverseCameraEntry -> RcpSetting.AutoReverseCameraRcpSetting(
            value = value,
            lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
        )
        is ApiBootLidOpenLimiterEntry -> RcpSetting.BootLidOpenLimiterRcpSetting(
            value = value,
            lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
        )
        is ApiExteriorLightShutOffEntry -> {
            // Exterior light metadata is required. Its exact list is handed over unchanged as the
            // accepted values.
            val settingType =
                getMetadata(ApiExteriorLightShutOffEntry.ApiExteriorLightShutOffMetaData::class.java)
            RcpSetting.ExteriorLightOffRcpSetting(
                value = value,
                acceptedValues = settingType.acceptedValues.exact,
                lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
            )
        }
        is ApiInteriorLightShutOffEntry -> {
            // Interior light metadata is required, and its exact list is passed on unchanged, like
            // the exterior light branch above.
            val settingType =
                getMetadata(ApiInteriorLightShutOffEntry.ApiInteriorLightShutOffMetaData::class.java)
            RcpSetting.InteriorLightOffRcpSetting(
                value = value,
                acceptedValues = settingType.acceptedValues.exact,
                lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
            )
        }
        is ApiSurroundLightingEntry -> RcpSetting.SurroundLightRcpSetting(
            value = value,
            lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
        )
        is ApiLockingProjectionEntry -> {
            // Holds the API projection types whose key equals the current value. Only the first is
            // used, and an empty list means mapEnumByKeys receives null.
            val projectionList  = ApiLockingProjectionEntry.ApiLockingProjectionType.values().filter { it.key ==  value}
            val meta = getMetadata(ApiLockingProjectionEntry.ApiLockingProjectionMetaData::class.java)
            // Available projections are listed in the API enum's declaration order, not in the
            // server's order, because the enum is iterated and tested against the accepted keys.
            // Accepted keys unknown to the enum are left out.
            RcpSetting.LockingProjectionRcpSetting(
                currentValue = mapEnumByKeys(projectionList.firstOrNull(), LockingProjectionType.values()) as LockingProjectionType,
                availableLockingProjectionValues = ApiLockingProjectionEntry.ApiLockingProjectionType.values()
                    .filter { meta.acceptedValues.exact.contains(it.key) }
                    .map { mapEnumByKeys(it, LockingProjectionType.values()) as LockingProjectionType },
                lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
            )
        }
        is ApiDlCustomImageEntry -> {
                // Custom image metadata is required.
                val meta = getMetadata(ApiDlCustomImageEntry.ApiDlCustomImageMetaData::class.java)
            // The current value is the first key and value pair of the value map, and an empty map
            // throws NoSuchElementException. Each accepted entry contributes its first pair, and
            // later entries with the same key replace earlier ones.
            RcpSetting.DlCustomImageRcpSetting(
                value = value.keys.first() to value.values.first(),
                acceptedValues = meta.acceptedValues.exact
                        .map { it.keys.first() to it.values.first() }
                        .toMap(),
                lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
            )
        }
        is ApiDynamicDippedBeamsEntry -> RcpSetting.DynamicDippedBeamsRcpSetting(
            value = value,
            lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
        )
        is ApiDrivingProjectionEntry -> {
            // Each API projection key becomes a DrivingProjectionType, and its value is carried
            // over unchanged.
            val drivingProjectionList  = toEnumMap(value,
                    ApiDrivingProjectionEntry.ApiDrivingProjectionType.values())
                .map { mapEnumByKeys(it.key, DrivingProjectionType.values()) as DrivingProjectionType to it.value
                }.toMap()
            RcpSetting.DrivingProjectionRcpSetting(
                value = drivingProjectionList,
                lastModified = metaData?.lastModified
            )
        }
        is ApiFavoritesEntry -> {
            // Favorites metadata is required, because the available favorites come from it.
            val meta = getMetadata(ApiFavoritesEntry.ApiFavoritesMetaData::class.java)
            // Keeps only favorites whose icon and category both match a known key. That guarantees
            // the first calls below find a constant, so an item with an unknown icon or category
            // is silently left out and does not throw.
            val favoriteListCurrentValues = value.filter {
                FavoritesIconType.values().any { iconType -> iconType.key == it.icon } && FavoritesCategoryType.values()
                    .any { category -> category.key == it.category }
            }.map {
                val icon = FavoritesIconType.values().first { iconType ->
                    iconType.key == it.icon
                }
                val category = FavoritesCategoryType.values().first { category ->
                    category.key == it.category
                }
                return@map FavoriteItem(
                    uid = it.uid,
                    alias = it.alias,
                    icon = icon,
                    functionId = it.functionId,
                    category = category
                )
            }
            // The accepted favorites are filtered and built by the same rule as the current ones,
            // so both lists contain only items with a known icon and a known category.
            val availableFavorites = meta.acceptedValues.exact.filter {
                FavoritesIconType.values().any { iconType -> iconType.key == it.icon } && FavoritesCategoryType.values()
                    .any { category -> category.key == it.category }
            }.map {
                val icon = FavoritesIconType.values().first { iconType ->
                    iconType.key == it.icon
                }
                val category = FavoritesCategoryType.values().first { category ->
                    category.key == it.category
                }
                return@map FavoriteItem(
                    uid = it.uid,
                    alias = it.alias,
                    icon = icon,
                    functionId = it.functionId,
                    category = category
                )
            }
            RcpSetting.FavoritesRcpSetting(
                favorites = favoriteListCurrentValues,
                favoritesAvailableValues = availableFavorites,
                lastModified = this.getNullableMetadata(CommonApiMetadata::class.java)?.lastModified
            )
        }
        is ApiTemperatureZonesEntry -> {
            // Each zone's API key becomes a TemperatureZoneType, and its value is converted to
            // Double.
            val temperatureZones = toEnumMap(value, ApiTemperatureZonesEntry.ApiTemperatureZonesType.values())
                .map {
                    (mapEnumByKeys(
                        it.key,
                        TemperatureZoneType.values()
                    )) as TemperatureZoneType to it.value.toDouble() }.toMap()

            RcpSetting.TemperatureZonesRcpSetting(
                value = temperatureZones,
                lastModified = metaData?.lastModified
            )
        }
        is ApiPersonalBackgroundImagesEntry -> RcpSetting.PersonalBackgroundImagesRcpSetting(
            value = value,
            images = images.map { ImageItem(it.id, it.url, it.eTag) },
            imageConstraints = getMetadata(ApiPersonalBackgroundImagesEntry.ApiPersonalBackgroundImagesMetaData::class.java)
                .imageConstraints.let { ImageConstraints(it.maxWidth, it.maxHeight, it.maxSize) },
            lastModified = metaData?.lastModified
        )
        else -> throw IllegalArgumentException("Unknown resource Type: ${this.type}")
    }
}

/**
 * Decodes this resource's meta into T with the adapter from getAdapterByType. The non-null
 * assertion makes it throw a NullPointerException when the resource has no meta, so call it only
 * for settings whose conversion cannot go ahead without metadata.
 */
private inline fun <reified T : RcpApiMetadata> Resource.getMetadata(type: Class<T>): T =
    getAdapterByType(type).let { meta!!.get(it) }

/**
 * The lenient counterpart of getMetadata: it returns null when the resource has no meta, and
 * otherwise decodes it the same way.
 */
private inline fun <reified T : RcpApiMetadata> Resource.getNullableMetadata(type: Class<T>): T? =
    getAdapterByType(type).let { meta?.get(it) }

/**
 * Reads the supported setting keys from the document's primary ApiSettingsListEntry. Keys unknown
 * to ApiSettingType are dropped, and the rest are matched to SettingType by settingKey in the
 * server's order. A document with no primary resource gives an empty list. A key known to
 * ApiSettingType but matching no SettingType makes first throw NoSuchElementException.
 */
fun Document.toSettingsTypeList(): List<SettingType> {
    return (this.asObjectDocument().get() as ApiSettingsListEntry?)?.let { listEntry ->
        val settingsTypeList  = ApiSettingType.values().map { it.key }
        listEntry.supportedSettings
            .filter { settingsTypeList.contains(it) }
            .map { supportedSetting ->
                SettingType.values().first { it.settingKey == supportedSetting }
            }
    }.orEmpty()
}

/**
 * Builds one setting for each requested type, in the order of settingsList, from the first
 * included resource whose type equals that type's settingKey. A requested type with no included
 * resource throws NoSuchElementException. A document with no included section gives an empty list.
 * Listing a type twice converts the same resource twice.
 */
fun Document.toRCPSettingList(settingsList: List<SettingType>): List<RcpSetting> {
    val includes = this.included?.toList()
    return includes?.let { extractedIncludes ->
        settingsList.map { settingsType ->
            val resource = extractedIncludes.first { it.type == settingsType.settingKey }
            // Conversion errors from toRCPSettingBySettingType, such as missing metadata or an
            // unknown resource class, surface here and abort the whole list.
            resource.toRCPSettingBySettingType()
        }
    }.orEmpty()
}

/**
 * Converts patches in order, one request body per patch. The first unsupported patch throws and
 * ends the conversion, so no partial list is returned.
 */
fun List<RcpSettingPatch>.toApiRequestBodyList(finOrVin: String): List<ApiPatchVehicleSettingsRequestBody<Any>> =
    this.map { it.toApiRequestBody(finOrVin) }

/**
 * Maps each patch subclass to its SettingType and its API attribute body. App enums are turned
 * back into the API enum constant with mapEnumByKeys and then sent as that constant's key. Any
 * subclass not listed ends in IllegalArgumentException. A cast fails when mapEnumByKeys cannot
 * produce the API constant.
 */
fun RcpSettingPatch.toApiRequestBody(finOrVin: String): ApiPatchVehicleSettingsRequestBody<Any> {

    return when (this) {
        is RcpSettingPatch.DisplayStyleRcpSettingPatch -> {
            val settingType = SettingType.DISPLAY_STYLE
            // The app display style becomes the API constant, and only its string key is placed in
            // the body.
            val attributes = ApiDisplayStyleRequestBody((mapEnumByKeys(this.value, ApiDisplayStyleEntry.ApiDisplayStyleType.values())as ApiDisplayStyleEntry.ApiDisplayStyleType).key)
            getApiPatchVehicleSettingsRequestBody(finOrVin, settingType, attributes)
        }
        is RcpSettingPatch.AmbLightFollowDisplayStyleRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.AMB_LIGHT_FOLLOW_DISPLAY_STYLE,
            ApiAmbLightFollowDisplayStyleRequestBody(this.value)
        )
        is RcpSettingPatch.AmbientLightColorRcpSettingPatch -> {
            val settingType = SettingType.AMBIENT_LIGHT_COLOR
            val attributes = ApiAmbientLightColorRequestBody(this.value)
            getApiPatchVehicleSettingsRequestBody(finOrVin, settingType, attributes)
        }
        is RcpSettingPatch.AmbientLightColorProgramRcpSettingPatch -> {
            getApiPatchVehicleSettingsRequestBody(
                finOrVin,
                SettingType.AMBIENT_LIGHT_COLOR_PROGRAM,
                ApiAmbientLightColorProgramRequestBody(this.value)
            )
        }
        is RcpSettingPatch.AmbLightMultiColorRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.AMB_LIGHT_MULTICOLOR,
            ApiAmbLightMultiColorRequestBody(this.value)
        )
        is RcpSettingPatch.AmbLightMultiColorAnimationRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.AMB_LIGHT_MULTICOLOR_ANIMATION,
            ApiAmbLightMultiColorAnimationRequestBody(this.value)
        )
        is RcpSettingPatch.AmbLightBrightnessZoneRcpSettingPatch -> {
            val settingType = SettingType.AMB_LIGHT_BRIGHTNESS_ZONES
            // Zone keys are translated to API keys while brightness values are kept. If two app
            // zones map to the same API key, toMap keeps the later value.
            val attributes = ApiAmbLightBrightnessZoneRequestBody(value = this.value.map {
                (mapEnumByKeys(
                    it.key,
                    ApiAmbLightBrightnessZoneEntry.ApiAmbLightBrightnessZoneType.values()
                ) as ApiAmbLightBrightnessZoneEntry.ApiAmbLightBrightnessZoneType).key to it.value
            }.toMap())
            getApiPatchVehicleSettingsRequestBody(finOrVin, settingType, attributes)
        }
        is RcpSettingPatch.AbmLightBrightnessZonesEnabledRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.AMB_LIGHT_BRIGHTNESS_ZONES_ENABLED,
            ApiAbmLightBrightnessZonesEnabledRequestBody(this.value)
        )
        is RcpSettingPatch.AmbientLightEffectsRcpSettingPatch -> {
            val settingType = SettingType.AMBIENT_LIGHT_EFFECTS
            // Effect keys are translated to API keys, and each effect's value is sent unchanged.
            val attributes = ApiAmbientLightEffectsRequestBody(
                value = this.value.map { it ->
                    (mapEnumByKeys(
                        it.key,
                        ApiAmbientLightEffectsEntry.ApiAmbientLightEffectsType.values()
                    ) as ApiAmbientLightEffectsEntry.ApiAmbientLightEffectsType ).key to it.value
                }.toMap()
            )
            getApiPatchVehicleSettingsRequestBody(finOrVin, settingType, attributes)
        }
        is RcpSettingPatch.TimeFormatRcpSettingPatch ->{
            // The time format is sent as the API constant's key. Date format, lane option, entry
            // and exit, and locking projection patches below follow the same single-value pattern.
            getApiPatchVehicleSettingsRequestBody(
                finOrVin,
                SettingType.TIME_FORMAT,
                ApiTimeFormatRequestBody((mapEnumByKeys(
                    this.value,
                    ApiTimeFormatEntry.ApiTimeFormatType.values()
                )as ApiTimeFormatEntry.ApiTimeFormatType).key)
            )
        }
        is RcpSettingPatch.DateFormatRcpSettingPatch -> {
            getApiPatchVehicleSettingsRequestBody(
                finOrVin,
                SettingType.DATE_FORMAT,
                ApiDateFormatRequestBody((mapEnumByKeys(
                    this.value,
                    ApiDateFormatEntry.ApiDateFormatType.values()
                ) as ApiDateFormatEntry.ApiDateFormatType).key)
            )
        }
        is RcpSettingPatch.NaviAvoidOptionsPatch -> {
            val settingType = SettingType.NAVI_AVOID_OPTIONS
            // Avoid options are re-keyed with API keys while each option's value is kept.
            getApiPatchVehicleSettingsRequestBody(
                finOrVin, settingType,
                ApiNaviAvoidOptionsRequestBody(
                    this.value.map {
                        (mapEnumByKeys(
                            it.key,
                            ApiNaviAvoidOptionsEntry.ApiNaviAvoidOption.values()
                        )as ApiNaviAvoidOptionsEntry.ApiNaviAvoidOption).key to it.value
                    }
                        .toMap()
                )
            )
        }
        is RcpSettingPatch.NaviLaneOptionsPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.NAVI_LANE_OPTIONS,
            ApiNaviLaneOptionsRequestBody((mapEnumByKeys(
                this.value,
                ApiNaviLaneOptionsEntry.ApiNaviLaneOption.values()
            ) as ApiNaviLaneOptionsEntry.ApiNaviLaneOption).key)
        )
        is RcpSettingPatch.NaviTollRoadOptionsPatch -> {
            val settingType = SettingType.NAVI_TOLL_ROAD_OPTIONS
            // Toll road options are re-keyed with API keys while each option's value is kept.
            getApiPatchVehicleSettingsRequestBody(
                finOrVin, settingType,
                ApiNaviTollRoadOptionsRequestBody(
                    this.value.map { (mapEnumByKeys(
                        it.key,
                       ApiNaviTollRoadOptionsEntry.ApiNaviTollRoadOption.values()
                    ) as ApiNaviTollRoadOptionsEntry.ApiNaviTollRoadOption).key to it.value  }.toMap()
                )
            )
        }
        is RcpSettingPatch.NaviVignetteRoadOptionsPatch -> {
            val settingType = SettingType.NAVI_VIGNETTE_ROAD_OPTIONS
            // Vignette road options are re-keyed with API keys in the same way. The body class for
            // this setting is ApiNaviVignetteRoadOptionsPatch.
            val attributes = ApiNaviVignetteRoadOptionsPatch(this.value.map{
                (mapEnumByKeys(
                    it.key, ApiNaviVignetteRoadOptionsEntry.ApiNaviVignetteRoadOption.values()
                ) as ApiNaviVignetteRoadOptionsEntry.ApiNaviVignetteRoadOption).key to it.value  }.toMap())
            getApiPatchVehicleSettingsRequestBody(finOrVin, settingType, attributes)
        }
        is RcpSettingPatch.AcousticLocRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.ACOUSTIC_LOCK,
            ApiAcousticLocRequestBody(this.value)
        )
        is RcpSettingPatch.AutomaticLockingRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.AUTOMATIC_LOCKING,
            ApiAutomaticLockingRequestBody(this.value)
        )
        is RcpSettingPatch.BeltAdjustmentRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.BELT_ADJUSTMENT,
            ApiBeltAdjustmentRequestBody(this.value)
        )
        is RcpSettingPatch.EasyEntryExitRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.EASY_ENTRY_EXIT,
            ApiEasyEntryExitRequestBody((mapEnumByKeys(
                this.value,
                ApiEasyEntryExitEntry.ApiEasyEntryExitType.values()
            ) as ApiEasyEntryExitEntry.ApiEasyEntryExitType).key)
        )
        is RcpSettingPatch.AutoFoldInMirrorsRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.AUTO_FOLD_IN_MIRRORS,
            ApiAutoFoldInMirrorsRequestBody(this.value)
        )
        is RcpSettingPatch.PanelHeatingRcpSettingPatch ->{
            val settingType = SettingType.PANEL_HEATING
            val attributes = ApiPanelHeatingRequestBody(
                value = this.value.map { element -> (mapEnumByKeys(
                    element.key,
                    ApiPanelHeatingEntry.ApiPanelHeatingType.values()
                ) as ApiPanelHeatingEntry.ApiPanelHeatingType).key to element.value }.toMap()
            )
            getApiPatchVehicleSettingsRequestBody(finOrVin, settingType, attributes)
        }
        is RcpSettingPatch.AutoReverseCameraRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.AUTO_REVERSE_CAMERA,
            ApiAutoReverseCameraRequestBody(this.value)
        )
        is RcpSettingPatch.BootLidOpenLimiterRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.BOOT_LID_OPEN_LIMITER,
            ApiBootLidOpenLimiterRequestBody(this.value)
        )
        is RcpSettingPatch.ExteriorLightShutOffRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.EXTERIOR_LIGHT_SHUT_OFF,
            ApiExteriorLightShutOffRequestBody(this.value)
        )
        is RcpSettingPatch.InteriorLightShutOffRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.INTERIOR_LIGHT_SHUT_OFF,
            ApiInteriorLightShutOffRequestBody(this.value)
        )
        is RcpSettingPatch.SurroundLightingRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.SURROUND_LIGHTING,
            ApiSurroundLightingRequestBody(this.value)
        )
        is RcpSettingPatch.LockingProjectionRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.LOCKING_PROJECTION,
            ApiLockingProjectionRequestBody( (mapEnumByKeys(
                this.value,
                ApiLockingProjectionEntry.ApiLockingProjectionType.values()
            )as ApiLockingProjectionEntry.ApiLockingProjectionType).key)
        )
        is RcpSettingPatch.DlCustomImageRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.DL_CUSTOM_IMAGE,
            ApiDlCustomImageRequestBody(
                this.value
            )
        )
        is RcpSettingPatch.DynamicDippedBeamsRcpSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.DYNAMIC_DIPPED_BEAMS,
            ApiDynamicDippedBeamsRequestBody(this.value)
        )
        is RcpSettingPatch.DrivingProjectionRcpSettingPatch -> {
            // mapKeys keeps every value and replaces only the keys. As with toMap, a later entry
            // wins if two keys translate to the same API key.
            val settingType = SettingType.DRIVING_PROJECTION
            getApiPatchVehicleSettingsRequestBody(
                finOrVin, settingType,
                ApiDrivingProjectionRequestBody(
                    this.value.mapKeys {
                        (mapEnumByKeys(
                            it.key,
                            ApiDrivingProjectionEntry.ApiDrivingProjectionType.values()
                        )as ApiDrivingProjectionEntry.ApiDrivingProjectionType).key }
                )
            )
        }
        is RcpSettingPatch.AutomaticSynchronizationSettingPatch -> getApiPatchVehicleSettingsRequestBody(
            finOrVin,
            SettingType.AUTOMATIC_SYNCHRONIZATION,
            ApiAutomaticSyncRequestBody(this.value)
        )
        is RcpSettingPatch.FavoritesRcpSettingPatch -> {
            val settingType = SettingType.FAVORITES
            // Favorites go out with their icon and category turned back into string keys. uid,
            // alias and functionId are copied as they are.
            val attributes: List<ApiFavoritesEntry.ApiFavoritesItem> = this.value.map {
                ApiFavoritesEntry.ApiFavoritesItem(
                    uid = it.uid,
                    alias = it.alias,
                    icon = it.icon.key,
                    functionId = it.functionId,
                    category = it.category.key
                )
            }
            getApiPatchVehicleSettingsRequestBody(
                finOrVin, settingType,
                ApiFavoritesRequestBody(
                    attributes
                )
            )
        }
        is RcpSettingPatch.TemperatureZonesRcpSettingPatch -> {
            val settingType = SettingType.TEMPERATURE_ZONES
            // Temperature values are kept, and only the zone keys are translated to API keys.
            val attributes = ApiTemperatureZonesRequestBody(
                this.value.mapKeys {
                    (mapEnumByKeys(
                        it.key,
                        ApiTemperatureZonesEntry.ApiTemperatureZonesType.values()
                    )as ApiTemperatureZonesEntry.ApiTemperatureZonesType
                            ).key }
            )
            getApiPatchVehicleSettingsRequestBody(finOrVin, settingType, attributes)
        }
        else -> throw IllegalArgumentException("Unknown patch Type: $this")
    }
}

/**
 * Builds the common request envelope: the settings path for this vehicle and setting, plus a body
 * whose id is finOrVin, whose type is the setting key, and whose attributes are whatever body the
 * caller built. For example, finOrVin "X1" and key "k" give the path "vehicles/X1/settings/k" and
 * the body type "k".
 */
private fun <T> getApiPatchVehicleSettingsRequestBody(
    finOrVin: String,
    settingType: SettingType,
    attributes: T
) = ApiPatchVehicleSettingsRequestBody(
    path = getPathForSettingType(finOrVin, settingType),
    value = ApiPatchBodyValue(
        id = finOrVin,
        type = settingType.settingKey,
        attributes = attributes
    )
)

/**
 * Fills the path template by plain text replacement, with the vehicle first and then the setting
 * key, inserting both values as given. For example, "X1" and "k" give "vehicles/X1/settings/k".
 */
fun getPathForSettingType(finOrVin: String, settingType: SettingType): String {
    return PATH_SETTING
        .replace(PATH_SETTING_FIN_OR_VIN_PARAM, finOrVin)
        .replace(PATH_SETTING_KEY_PARAM, settingType.settingKey)
}

/**
 * Builds the Moshi used to decode settings documents. Each resource class converted by
 * toRCPSettingBySettingType is registered with the JSON:API resource factory, together with the
 * settings list entry that toSettingsTypeList reads. A new setting class needs an entry here as
 * well as a branch in the conversion.
 */
fun getMoshi(): Moshi {
    val factory: ResourceAdapterFactory = ResourceAdapterFactory.builder()
        .add(ApiSettingsListEntry::class.java)
        .add(ApiDisplayStyleEntry::class.java)
        .add(ApiAmbLightFollowDisplayStyleEntry::class.java)
        .add(ApiAmbientLightColorEntry::class.java)
        .add(ApiAmbientLightColorProgramEntry::class.java)
        .add(ApiAmbLightMultiColorEntry::class.java)
        .add(ApiAmbLightMultiColorAnimationEntry::class.java)
        .add(ApiAmbLightBrightnessZoneEntry::class.java)
        .add(ApiAbmLightBrightnessZonesEnabledEntry::class.java)
        .add(ApiAmbientLightEffectsEntry::class.java)
        .add(ApiDateFormatEntry::class.java)
        .add(ApiFavoritesEntry::class.java)
        .add(ApiTimeFormatEntry::class.java)
        .add(ApiNaviAvoidOptionsEntry::class.java)
        .add(ApiNaviLaneOptionsEntry::class.java)
        .add(ApiNaviTollRoadOptionsEntry::class.java)
        .add(ApiNaviVignetteRoadOptionsEntry::class.java)
        .add(ApiAcousticLockEntry::class.java)
        .add(ApiAutomaticLockingEntry::class.java)
        .add(ApiBeltAdjustmentEntry::class.java)
        .add(ApiEasyEntryExitEntry::class.java)
        .add(ApiAutoFoldInMirrorsEntry::class.java)
        .add(ApiPanelHeatingEntry::class.java)
        .add(ApiAutoReverseCameraEntry::class.java)
        .add(ApiBootLidOpenLimiterEntry::class.java)
        .add(ApiExteriorLightShutOffEntry::class.java)
        .add(ApiInteriorLightShutOffEntry::class.java)
        .add(ApiSurroundLightingEntry::class.java)
        .add(ApiLockingProjectionEntry::class.java)
        .add(ApiDlCustomImageEntry::class.java)
        .add(ApiDynamicDippedBeamsEntry::class.java)
        .add(ApiDrivingProjectionEntry::class.java)
        .add(ApiAutomaticSyncEntry::class.java)
        .add(ApiTemperatureZonesEntry::class.java)
        .add(ApiPersonalBackgroundImagesEntry::class.java)
        .build()
    // Moshi consults factories in the order they were added, so the resource factory gets the
    // first chance at a type, and the reflective Kotlin factory handles the remaining plain
    // classes.
    return Moshi.Builder()
        .add(factory)
        .apply { add(KotlinJsonAdapterFactory()) }
        .build()
}

/**
 * Builds a fresh Moshi for each call and returns its adapter for the given metadata class. It
 * registers an ISO 8601 Calendar adapter, made null-safe so that a JSON null decodes to a null
 * Calendar, and adds the Kotlin reflective factory for everything else. It does not include the
 * resource factory, so it is meant only for plain metadata classes.
 */
private fun <T> getAdapterByType(value: Class<T>?): JsonAdapter<T> {
    return Moshi.Builder()
        .add(Calendar::class.java, Iso8601JsonAdapter(Iso8601Helper()).nullSafe())
        .apply { add(KotlinJsonAdapterFactory()) }
        .build().adapter(value)
}
