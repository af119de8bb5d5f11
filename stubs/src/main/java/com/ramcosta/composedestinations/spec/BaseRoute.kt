/* Replacement: compose-destinations v2 is not served (see TypedRoute.kt). */
package com.ramcosta.composedestinations.spec

/**
 * The base of generated destinations and nav graphs: their route, and the route without arguments.
 */
abstract class BaseRoute {
    abstract val route: String

    open val baseRoute: String
        get() = route
}
