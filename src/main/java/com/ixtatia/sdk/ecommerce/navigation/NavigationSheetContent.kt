/*
 * Builds the SDK's navigation surface from the outer padding. A modal bottom sheet layout, driven
 * by the bottom sheet navigator, wraps a NavHost whose start route comes from the entry point.
 * Five graph builders register destinations on one NavHostController, so any graph can navigate
 * into another. Sheet destinations appear above the host's screens.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.black_50_Alpha

/**
 * Implementing the composable function type lets an instance be passed wherever a (PaddingValues)
 * -> Unit content lambda is expected. The opt-in covers testTagsAsResourceId.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal class NavigationSheetContent(
    val bottomSheetNavigator: BottomSheetNavigator,
    val entryPoint: EntryPoint,
    val navController: NavHostController,
    val showSnackBar: SnackbarHandler
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Sheet destinations only show if this bottomSheetNavigator is the one registered on
        // navController.
        ModalBottomSheetLayout(
            sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            scrimColor = EcomThemeProvider.colorScheme.black_50_Alpha,
            bottomSheetNavigator = bottomSheetNavigator,
            sheetBackgroundColor = EcomThemeProvider.colorScheme.surface1,
            modifier = Modifier.semantics { testTagsAsResourceId = true }
        ) {
            // The route is read in the entryPoint scope. It must name a destination that one of
            // the graphs below registers, or NavHost cannot start.
            val initialRoute = with(entryPoint) { route }
            // consumeWindowInsets marks the padding as used, so inset-aware children do not pad
            // for it again.
            NavHost(
                navController,
                startDestination = initialRoute,
                modifier =
                Modifier
                    .consumeWindowInsets(paddingValues)
                    .fillMaxSize()
                    .semantics { testTagsAsResourceId = true },

                contentAlignment = Alignment.TopStart
            ) {
                // Each builder adds its destinations to the same graph. All except storeGraph also
                // take the controller so their screens can navigate.
                storeGraph(entryPoint)
                pdpGraph(navController, entryPoint)
                checkoutGraph(navController, showSnackBar)
                processingGraph(navController, entryPoint)
                activeSubsGraph(navController, showSnackBar, entryPoint)
            }
        }
    }
}
