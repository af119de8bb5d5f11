/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations.animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * How the destinations of a nav host enter and leave the screen.
 */
abstract class NavHostAnimatedDestinationStyle {
    abstract val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
    abstract val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
}
