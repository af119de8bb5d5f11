/*
 * A closed set of immutable holders, one subtype per setting, each carrying its current value, a
 * nullable last-modified time and, for some subtypes, allowed values, an ordering list or a lookup
 * map. The base type declares only lastModified. Every subtype has its own value member, with a
 * different type in each, so callers must narrow to a subtype, typically with a when over this
 * sealed class, before they can read it. The when can be exhaustive without an else branch because
 * the compiler knows every subtype.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import java.util.Calendar
import kotlin.Pair
import kotlin.ranges.IntRange

sealed class RcpSetting {
    /**
     * Nullable, so a setting may carry no timestamp. Calendar is mutable, and the generated copy()
     * reuses the same Calendar instance rather than cloning it.
     */
    abstract val lastModified: Calendar?;

    /**
     * Both the pair and the map hold plain strings. The constructor does not check that value
     * appears in acceptedValues.
     */
    data class DlCustomImageRcpSetting(val value: Pair<String, String>, val acceptedValues: Map<String, String>, override val lastModified: Calendar?) : RcpSetting()
    /**
     * The current value and the available values are stored under their own names and are exposed
     * below under the shared names.
     */
    data class LockingProjectionRcpSetting(val currentValue: LockingProjectionType, val availableLockingProjectionValues: List<LockingProjectionType>, override val lastModified: Calendar?) : RcpSetting() {
        // The leaf page utils read the setting under the names of the other settings.
        val value: LockingProjectionType get() = currentValue
        val acceptedValues: List<LockingProjectionType> get() = availableLockingProjectionValues
    }
    data class FavoritesRcpSetting(val favorites: List<FavoriteItem>, val favoritesAvailableValues: List<FavoriteItem>, override val lastModified: Calendar?) : RcpSetting() {
        /**
         * These getters sit outside the primary constructor, so they add nothing to the generated
         * equals, hashCode, toString or copy. Each one simply returns the stored list on every
         * read.
         */
        val value: List<FavoriteItem> get() = favorites
        val acceptedValues: List<FavoriteItem> get() = favoritesAvailableValues
    }
    /**
     * It uses the same value and accepted-value types as the locking projection setting, plus a
     * separate previews list.
     */
    data class DlScenarioSelectionRcpSetting(val value: LockingProjectionType, val acceptedValues: List<LockingProjectionType>, val previews: List<CustomProjectionItem>, override val lastModified: Calendar?) : RcpSetting()
    /**
     * The map values are nullable, so a key mapped to null differs from a missing key. get()
     * returns null in both cases, and only containsKey tells them apart.
     */
    data class DrivingProjectionRcpSetting(val value: Map<DrivingProjectionType, Boolean?>, override val lastModified: Calendar?) : RcpSetting()
    data class DynamicDippedBeamsRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    /**
     * A List<Int> can hold values that are not contiguous, unlike the IntRange used by the
     * ambient-light settings.
     */
    data class ExteriorLightOffRcpSetting(val value: Int, val acceptedValues: List<Int>, override val lastModified: Calendar?) : RcpSetting()
    data class AutomaticLockingRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    data class AutoFoldInMirrorsRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    data class AcousticLockRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    data class EasyEntryExitRcpSetting(val value: EasyEntryExitType, val acceptedValues: List<EasyEntryExitType>, override val lastModified: Calendar?) : RcpSetting()
    data class BootLidOpenLimiterRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    data class AutoReverseCameraRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    /**
     * Map equality compares boxed Doubles. A zone at 0.0 therefore differs from one at -0.0, while
     * NaN equals NaN.
     */
    data class TemperatureZonesRcpSetting(val value: Map<TemperatureZoneType, Double>, override val lastModified: Calendar?) : RcpSetting()
    data class PanelHeatingRcpSetting(val value: Map<PanelHeatingType, Boolean>, val order: List<PanelHeatingType>, override val lastModified: Calendar?) : RcpSetting()
    data class SurroundLightRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    data class BeltAdjustmentRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    /**
     * IntRange bounds are inclusive, so a range of 0..10 allows 11 values. The order list is
     * stored separately from the map's keys, and nothing here ties the two together.
     */
    data class AmbLightBrightnessZoneRcpSetting(val value: Map<AmbLightBrightnessZoneType, Int?>, val acceptedValues: IntRange, val order: List<AmbLightBrightnessZoneType>, override val lastModified: Calendar?) : RcpSetting()
    data class AmbLightMultiColorRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    data class AmbLightMultiColorAnimationRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    data class AmbLightFollowDisplayStyleRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    data class AbmLightBrightnessZonesEnabledRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    /**
     * The Int keys of colorMap are not checked against acceptedValues, and value is not checked
     * against either of them.
     */
    data class AmbientLightColorRcpSetting(val value: Int, val acceptedValues: IntRange, val colorMap: Map<Int, String>, override val lastModified: Calendar?) : RcpSetting()
    data class AmbientLightColorProgramRcpSetting(val value: AmbientLightColorProgramType, val colorProgramMap: Map<AmbientLightColorProgramType, Int>, override val lastModified: Calendar?) : RcpSetting()
    data class AmbientLightEffectsRcpSetting(val value: Map<AmbientLightEffectsType, Boolean>, override val lastModified: Calendar?) : RcpSetting()
    data class InteriorLightOffRcpSetting(val value: Int, val acceptedValues: List<Int>, override val lastModified: Calendar?) : RcpSetting()
    data class AutomaticSynchronizationRcpSetting(val value: Boolean, override val lastModified: Calendar?) : RcpSetting()
    data class DisplayStyleRcpSetting(val value: DisplayStyleSettingType, val acceptedValues: List<DisplayStyleSettingType>, override val lastModified: Calendar?) : RcpSetting()
    /**
     * isExclusive is a constructor property, so two settings with equal maps but different flags
     * are unequal.
     */
    data class NaviTollRoadOptionsRcpSetting(val value: Map<NaviTollRoadOption, Boolean>, val isExclusive: Boolean,  override val lastModified: Calendar?) : RcpSetting()
    data class NaviVignetteRoadOptionsRcpSetting(val value: Map<NaviVignetteRoadOption, Boolean>, val acceptedValues: List<NaviVignetteRoadOption>, override val lastModified: Calendar?) : RcpSetting()
    data class NaviLaneOptionsRcpSetting(val value: NaviLaneOption, val acceptedValues: List<NaviLaneOption>,  override val lastModified: Calendar?) : RcpSetting()
    data class NaviAvoidOptionsRcpSetting(val value: Map<NaviAvoidOption, Boolean>, override val lastModified: Calendar?) : RcpSetting()
    data class DateFormatRcpSetting(val value: DateFormatType, val acceptedValues: List<DateFormatType>, override val lastModified: Calendar?) : RcpSetting()
    data class TimeFormatRcpSetting(val value: TimeFormatType, val acceptedValues: List<TimeFormatType>, override val lastModified: Calendar?) : RcpSetting()
    /**
     * The name-to-number map, the image list and the constraints are independent fields. Nothing
     * here checks them against each other.
     */
    data class PersonalBackgroundImagesRcpSetting(val value: Map<String, Int>, val images: List<ImageItem>, val imageConstraints: ImageConstraints, override val lastModified: Calendar?) : RcpSetting()
}
