/*
 * Shows EguiInfoPage as a navigation destination whose close callback pops the top back stack
 * entry.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.EguiInfoPage

internal class CheckoutGraphEguiInfo(private val navController: NavController) {

  @Composable
  operator fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
    // popBackStack() is called without a route, so only one entry is removed.
    EguiInfoPage(closeBottomSheet = { navController.popBackStack() })
  }
}
