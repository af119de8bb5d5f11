package com.ixtatia.ris.enterprise.mymap.navigation

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview

/** The map's features that a map control (a dialog's button) starts. */
enum class MapControlFeatureType {
    Parking
}

/**
 * Starts [type] for the user from [context]: parking opens the vehicle's service activation, where its parking
 * services are activated (the parking dialog's "activate services").
 */
suspend fun FeatureVisibilityCheckerAbstraction.startFeature(type: MapControlFeatureType, context: Context) {
    when (type) {
        MapControlFeatureType.Parking -> openServiceActivationOverview(context)
    }
}
