/*
 * Models a single change to one setting as one of several immutable variants, each wrapping
 * exactly one value in a property named value. Because every variant is a data class, two patches
 * of the same variant compare equal whenever their values are equal. Variants whose value is a Map
 * or a List carry several keyed or ordered entries inside one patch rather than one patch per
 * entry.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

/**
 * Being sealed, all subclasses are declared here, so a when over a patch can be exhaustive without
 * an else branch, and adding a variant makes each such when expression stop compiling until it
 * handles the new case.
 */
sealed class RcpSettingPatch {
    data class DisplayStyleRcpSettingPatch(val value: DisplayStyleSettingType) : RcpSettingPatch()
    data class AmbLightFollowDisplayStyleRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    /**
     * Equality compares map contents regardless of insertion order, so a map built as 1 to a then
     * 2 to b equals one built as 2 to b then 1 to a.
     */
    data class AmbientLightColorRcpSettingPatch(val value: Map<Int, String>) : RcpSettingPatch()
    data class AmbientLightColorProgramRcpSettingPatch(val value: Int) : RcpSettingPatch()
    data class AmbLightMultiColorRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    data class AmbLightMultiColorAnimationRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    data class AmbLightBrightnessZoneRcpSettingPatch(val value: Map<AmbLightBrightnessZoneType, Int>) : RcpSettingPatch()
    data class AbmLightBrightnessZonesEnabledRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    data class AmbientLightEffectsRcpSettingPatch(val value: Map<AmbientLightEffectsType, Boolean>) : RcpSettingPatch()
    data class TimeFormatRcpSettingPatch(val value: TimeFormatType) : RcpSettingPatch()
    data class DateFormatRcpSettingPatch(val value: DateFormatType) : RcpSettingPatch()
    data class NaviAvoidOptionsPatch(val value: Map<NaviAvoidOption, Boolean>) : RcpSettingPatch()
    data class NaviLaneOptionsPatch(val value: NaviLaneOption) : RcpSettingPatch()
    data class NaviTollRoadOptionsPatch(val value: Map<NaviTollRoadOption, Boolean>) : RcpSettingPatch()
    data class NaviVignetteRoadOptionsPatch(val value: Map<NaviVignetteRoadOption, Boolean>) : RcpSettingPatch()
    data class AcousticLocRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    data class AutomaticLockingRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    data class BeltAdjustmentRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    data class EasyEntryExitRcpSettingPatch(val value: EasyEntryExitType) : RcpSettingPatch()
    data class AutoFoldInMirrorsRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    data class PanelHeatingRcpSettingPatch(val value: Map<PanelHeatingType, Boolean>) : RcpSettingPatch()
    data class AutoReverseCameraRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    data class BootLidOpenLimiterRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    /**
     * Nothing here checks the range of the Int, so any Int, including zero or a negative number,
     * is accepted as a patch value.
     */
    data class ExteriorLightShutOffRcpSettingPatch(val value: Int) : RcpSettingPatch()
    data class InteriorLightShutOffRcpSettingPatch(val value: Int) : RcpSettingPatch()
    data class SurroundLightingRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    data class LockingProjectionRcpSettingPatch(val value: LockingProjectionType) : RcpSettingPatch()
    data class DlCustomImageRcpSettingPatch(val value: Map<String, String>) : RcpSettingPatch()
    data class DynamicDippedBeamsRcpSettingPatch(val value: Boolean) : RcpSettingPatch()
    data class DrivingProjectionRcpSettingPatch(val value: Map<DrivingProjectionType, Boolean>) : RcpSettingPatch()
    /**
     * List equality is order-sensitive, so the same favorites in a different order form an unequal
     * patch.
     */
    data class FavoritesRcpSettingPatch(val value: List<FavoriteItem>) : RcpSettingPatch()
    data class TemperatureZonesRcpSettingPatch(val value: Map<TemperatureZoneType, Double>) : RcpSettingPatch()
    data class AutomaticSynchronizationSettingPatch(val value: Boolean) : RcpSettingPatch()
}
