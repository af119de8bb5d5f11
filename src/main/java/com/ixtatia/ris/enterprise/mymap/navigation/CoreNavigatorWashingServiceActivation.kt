/*
 * Opens the service details page for feature id 932 using the given fragment's context, which must
 * be attached.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import com.ixtatia.ris.enterprise.mymap.ui.map.MapFragment
import com.ixtatia.ris.enterprise.shared.extension.openServiceDetailsPage

suspend fun CoreNavigator.showWashingServiceActivationDialog(fragment: MapFragment) {
    openServiceDetailsPage(fragment.requireContext(), FEATURE_ID)
}

private const val FEATURE_ID = 932
