/* Replacement: compose-destinations v2 is not served (see TypedRoute.kt). */
package com.ramcosta.composedestinations.spec

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle

/**
 * A navigation graph that a DestinationsNavHost shows: its destinations and the one it starts on.
 */
interface NavHostGraphSpec {
    val route: String
    val startRoute: TypedRoute<*>
    val destinations: List<TypedDestinationSpec<*>>
    val defaultTransitions: NavHostAnimatedDestinationStyle
}

/**
 * A graph whose start destination takes no arguments.
 */
interface DirectionNavHostGraphSpec : NavHostGraphSpec {
    override val startRoute: TypedRoute<Unit>
    val defaultStartDirection: Direction
}

/** The direction to the graph's start destination. */
fun DirectionNavHostGraphSpec.defaultStartDirection(): Direction = startRoute.invoke(Unit)
