/* Replacement: compose-destinations v2 is not served (see spec/TypedRoute.kt). */
package com.ramcosta.composedestinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.NavControllerDestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.NavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Makes the nav controller of a DestinationsNavHost.
 */
interface NavHostEngine {
    @Composable
    fun rememberNavController(): NavHostController
}

@Composable
fun rememberNavHostEngine(): NavHostEngine = remember {
    object : NavHostEngine {
        @Composable
        override fun rememberNavController(): NavHostController = androidx.navigation.compose.rememberNavController()
    }
}

/**
 * Shows [navGraph]: each of its destinations under its route, starting on its start route.
 */
@Composable
fun DestinationsNavHost(
    navGraph: NavHostGraphSpec,
    modifier: Modifier = Modifier,
    engine: NavHostEngine = rememberNavHostEngine(),
    navController: NavHostController = engine.rememberNavController(),
) {
    NavHost(
        navController = navController,
        startDestination = navGraph.startRoute.route,
        modifier = modifier,
        route = navGraph.route,
        enterTransition = navGraph.defaultTransitions.enterTransition,
        exitTransition = navGraph.defaultTransitions.exitTransition,
    ) {
        // Each destination becomes a plain composable screen here, whatever its style; the library
        // instead adds dialog, bottom sheet and activity destinations by their own kind, so an
        // activity destination shows an empty screen in this stub.
        navGraph.destinations.forEach { destination ->
            composable(destination.route, destination.arguments) { entry ->
                @Suppress("UNCHECKED_CAST")
                (destination as TypedDestinationSpec<Any?>).ShowContent(entry, navController)
            }
        }
    }
}

@Composable
private fun <T> TypedDestinationSpec<T>.ShowContent(entry: NavBackStackEntry, navController: NavHostController) {
    val scope = remember(entry) {
        object : DestinationScope<T> {
            override val navBackStackEntry: NavBackStackEntry = entry
            override val navArgs: T = argsFrom(entry)
            override val destinationsNavigator: DestinationsNavigator = NavControllerDestinationsNavigator(navController)
        }
    }
    scope.Content()
}
