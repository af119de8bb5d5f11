/* Replacement: compose-destinations v2 is not served (see TypedRoute.kt). */
package com.ramcosta.composedestinations.spec

/**
 * A route filled with its arguments: where a navigation goes.
 */
interface Direction {
    val route: String
}

/** A [Direction] to the filled route [route]. */
fun Direction(route: String): Direction = object : Direction {
    override val route = route

    override fun toString() = route
}
