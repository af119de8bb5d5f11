package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys

/**
 * Quick reservation of a charging station (its reservation detail page): the charging station reservation flag.
 */
fun FeatureVisibilityCheckerAbstraction.isChargingQuickReservationEnabled(): Boolean =
    isFeatureVisible(LaunchDarklyKeys.LD_CHARGING_STATION_RESERVATION)

/**
 * The advanced charging settings page (the regional charging settings leaf page): the charging settings flag.
 */
fun FeatureVisibilityCheckerAbstraction.isChargingAdvancedSettingEnabled(): Boolean =
    isFeatureVisible(LaunchDarklyKeys.LD_ZEV_CHARGING_SETTINGS_KEY)
