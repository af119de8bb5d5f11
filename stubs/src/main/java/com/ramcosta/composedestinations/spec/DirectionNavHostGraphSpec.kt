/* Replacement: compose-destinations v2 is not served (see TypedRoute.kt). */
package com.ramcosta.composedestinations.spec

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle

/**
 * A navigation graph without arguments that a nav host shows: its destinations and the one it starts with.
 */
interface DirectionNavHostGraphSpec : Direction {
    override val route: String
    val startRoute: TypedRoute<Unit>
    val defaultStartDirection: Direction
    val destinations: List<TypedDestinationSpec<*>>
    val defaultTransitions: NavHostAnimatedDestinationStyle
}

/** The direction to the graph's start route. */
fun DirectionNavHostGraphSpec.defaultStartDirection(): Direction = startRoute(Unit)
