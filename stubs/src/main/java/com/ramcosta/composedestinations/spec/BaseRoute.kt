/* Replacement: compose-destinations v2 is not served (see TypedRoute.kt). */
package com.ramcosta.composedestinations.spec

/**
 * The base of destinations and navigation graphs: a route pattern that a back stack can be popped to.
 */
abstract class BaseRoute {
    abstract val route: String
}
