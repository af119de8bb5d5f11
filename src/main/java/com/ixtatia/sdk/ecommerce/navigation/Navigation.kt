package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackbarHost
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.snackbar.SnackbarState
import kotlinx.coroutines.launch

/**
 * The shop's navigation host: the pages of the five graphs (store, product detail, checkout, processing, active
 * subscriptions) and their sheets, starting at [entryPoint]'s page, with a snackbar host for the pages' messages.
 */
@Composable
fun Navigation(entryPoint: EntryPoint) {
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    val snackbarState = remember { SnackbarState() }
    val scope = rememberCoroutineScope()
    val content = remember(entryPoint, navController) {
        NavigationSheetContent(bottomSheetNavigator, entryPoint, navController) { properties ->
            scope.launch { snackbarState.showSnackbar(properties) }
        }
    }
    Scaffold(snackbarHost = { MBSnackbarHost(snackbarState.snackbarHostState) }, content = content)
}
