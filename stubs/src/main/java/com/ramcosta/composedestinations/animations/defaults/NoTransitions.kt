/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations.animations.defaults

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle

/** Destinations switch without animation. */
object NoTransitions : NavHostAnimatedDestinationStyle() {
    override val enterTransition: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> EnterTransition =
        { EnterTransition.None }
    override val exitTransition: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> ExitTransition =
        { ExitTransition.None }
}
