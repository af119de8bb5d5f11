/* Replacement: compose-destinations v2 is not served (see TypedRoute.kt). */
package com.ramcosta.composedestinations.spec

/**
 * Where to navigate: a route with its arguments filled in.
 */
interface Direction {
    val route: String
}

fun Direction(route: String): Direction = RouteDirection(route)

private data class RouteDirection(override val route: String) : Direction
