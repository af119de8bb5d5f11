/*
 * Opens the service overview for one of two feature ids: 814 when the feature checker reports that
 * feature with its service available, and 815 otherwise.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import com.ixtatia.ris.enterprise.mymap.ui.map.MapFragment
import com.ixtatia.ris.enterprise.shared.extension.openServiceOverview

suspend fun CoreNavigator.showFuelAndPayInformationDialog(fragment: MapFragment) {
    // requireContext() throws if the fragment is not attached, so call this only while it is.
    if (featureVisibilityCheckerAbstraction.isFeatureWithServiceAvailable(FEATURE_ID_WITH_SERVICE)) {
        openServiceOverview(fragment.requireContext(), FEATURE_ID_WITH_SERVICE)
    } else {
        openServiceOverview(fragment.requireContext(), FEATURE_ID_WITHOUT_SERVICE)
    }
}

private const val FEATURE_ID_WITH_SERVICE = 814
private const val FEATURE_ID_WITHOUT_SERVICE = 815
