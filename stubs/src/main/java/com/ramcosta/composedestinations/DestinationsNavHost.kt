/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.NavControllerDestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/** Makes the nav controller of a [DestinationsNavHost]. */
class NavHostEngine {
    @Composable
    fun rememberNavController(): NavHostController = androidx.navigation.compose.rememberNavController()
}

@Composable
fun rememberNavHostEngine(): NavHostEngine = remember { NavHostEngine() }

/**
 * Shows the destinations of [navGraph] in a navigation-compose NavHost, starting at [start].
 */
@Composable
fun DestinationsNavHost(
    navGraph: DirectionNavHostGraphSpec,
    modifier: Modifier = Modifier,
    start: Direction = navGraph.defaultStartDirection,
    engine: NavHostEngine = rememberNavHostEngine(),
    navController: NavHostController = engine.rememberNavController(),
) {
    val transitions = navGraph.defaultTransitions
    NavHost(
        navController = navController,
        startDestination = start.route,
        modifier = modifier,
        route = navGraph.route,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
    ) {
        navGraph.destinations.forEach { destination ->
            composable(destination.route, destination.arguments) { entry -> destination.Show(entry, navController) }
        }
    }
}

@Composable
private fun <T> TypedDestinationSpec<T>.Show(entry: NavBackStackEntry, navController: NavController) {
    val scope = remember(entry) {
        object : DestinationScope<T> {
            override val navBackStackEntry = entry
            override val destinationsNavigator: DestinationsNavigator = NavControllerDestinationsNavigator(navController)
        }
    }
    scope.Content()
}
