/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations.scope

import androidx.navigation.NavBackStackEntry

/**
 * What a destination's content sees of its place in the navigation.
 */
interface DestinationScope<T> {
    val navBackStackEntry: NavBackStackEntry

    /** The destination's arguments, read from the back stack entry. */
    val navArgs: T
}
