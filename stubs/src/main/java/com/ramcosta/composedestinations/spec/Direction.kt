/* Replacement: compose-destinations v2 is not served (see TypedRoute.kt). */
package com.ramcosta.composedestinations.spec

/**
 * Where to navigate: a route with its arguments filled in.
 * A route filled with its arguments: where a navigation goes.
 */
interface Direction {
    val route: String
}

fun Direction(route: String): Direction = RouteDirection(route)

private data class RouteDirection(override val route: String) : Direction
/** A [Direction] to the filled route [route]. */
fun Direction(route: String): Direction = object : Direction {
    override val route = route

    override fun toString() = route
}
