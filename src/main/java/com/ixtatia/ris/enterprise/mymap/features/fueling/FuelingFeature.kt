package com.ixtatia.ris.enterprise.mymap.features.fueling

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * The fueling feature needs the fueling stations category to be visible
 * and at least one of the services 814 or 815 to be available.
 */
fun FeatureVisibilityCheckerAbstraction.isFuelingFeatureAvailable() =
    isFeatureVisible("ris-mystar-category-fuelingstations") &&
            (isFeatureWithServiceVisible(814) || isFeatureWithServiceVisible(815))
