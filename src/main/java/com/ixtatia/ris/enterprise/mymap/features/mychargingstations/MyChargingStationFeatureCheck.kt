/*
 * Shows My Charging Stations only when its named feature flag is on and at least one of service
 * 716 or 683 is visible.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

fun FeatureVisibilityCheckerAbstraction.isMyChargingStationsVisible(): Boolean {
    return isFeatureVisible("ris-mystar-emsp-home") &&
            (isFeatureWithServiceVisible(716) || isFeatureWithServiceVisible(683))
}
