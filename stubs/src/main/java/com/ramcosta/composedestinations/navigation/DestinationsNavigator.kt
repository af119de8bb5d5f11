/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction

/**
 * Navigates between the destinations of a nav host by their directions.
 */
interface DestinationsNavigator {
    fun navigate(direction: Direction, builder: DestinationsNavOptionsBuilder.() -> Unit = {})

    fun navigateUp(): Boolean

    fun popBackStack(): Boolean
}

/** The options of one navigation: what to pop first and whether to reuse the top destination. */
class DestinationsNavOptionsBuilder(private val options: NavOptionsBuilder) {
    var launchSingleTop: Boolean by options::launchSingleTop

    /** Pops the back stack down to [route] (kept unless [inclusive]) before navigating. */
    fun popUpTo(route: BaseRoute, inclusive: Boolean = false) = options.popUpTo(route.route) { this.inclusive = inclusive }

    /** Pops the back stack down to [direction] (kept unless [inclusive]) before navigating. */
    fun popUpTo(direction: Direction, inclusive: Boolean = false) = options.popUpTo(direction.route) { this.inclusive = inclusive }

    /** Pops the back stack down to [destination], a route that is its own direction (kept unless [inclusive]). */
    @JvmName("popUpToDestination")
    fun <T> popUpTo(destination: T, inclusive: Boolean = false) where T : BaseRoute, T : Direction =
        popUpTo(destination as BaseRoute, inclusive)
}

/** The navigator of [navController]. */
class NavControllerDestinationsNavigator(private val navController: NavController) : DestinationsNavigator {
    override fun navigate(direction: Direction, builder: DestinationsNavOptionsBuilder.() -> Unit) =
        navController.navigate(direction.route) { DestinationsNavOptionsBuilder(this).builder() }

    override fun navigateUp() = navController.navigateUp()

    override fun popBackStack() = navController.popBackStack()
}

/** A navigator that goes nowhere, for previews. */
object EmptyDestinationsNavigator : DestinationsNavigator {
    override fun navigate(direction: Direction, builder: DestinationsNavOptionsBuilder.() -> Unit) = Unit

    override fun navigateUp() = false

    override fun popBackStack() = false
}
