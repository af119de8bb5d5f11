/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations.scope

import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * What a destination's content sees of its place in the navigation.
 */
interface DestinationScope<T> {
    val navBackStackEntry: NavBackStackEntry

    /** Navigates from this destination. */
    val destinationsNavigator: DestinationsNavigator
}
