package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics

/**
 * Wraps a bottom sheet content composable. If accessing
 * [NavBackStackEntry.viewModelStore] throws, the error is logged and the
 * sheet's [route] is popped instead of showing [content].
 */
internal class BottomSheetCatchingContent(
    private val navController: NavController,
    private val route: String,
    private val content: @Composable (ColumnScope, NavBackStackEntry) -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
        // The store is read only to see whether it throws; its value is discarded.
        val crashedVM = try {
            backStackEntry.viewModelStore
            false
        } catch (e: Exception) {
            e.logToCrashlytics()
            true
        }

        if (crashedVM) {
            // Inclusive pop removes the sheet's own route entry, and the return skips content for
            // this composition.
            navController.popBackStack(route, inclusive = true)

            return
        }

        content(scope, backStackEntry)
    }
}
