/*
 * Hosts the checkout overview page and turns each of its callbacks into a navigation call. Leaf
 * pages and the payment processing screen are pushed by route, closing pops the top entry, and
 * snackbar requests go to the injected handler.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage.CheckoutOverviewPage

internal class CheckoutGraphOverview(
  private val navController: NavController,
  private val showSnackbar: SnackbarHandler,
) {

  @Composable
  operator fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
    // The processing route's second argument is the negation of billingChanged, so
    // openProcessing(true, true) navigates to PaymentProcessing.route(true, false).
    CheckoutOverviewPage(
      closeBottomSheet = { navController.popBackStack() },
      openEditBillingAddress = { navController.navigate(LeafPage.EditBillingAddress.route) },
      openLegalPage = { documentName ->
        navController.navigate(LeafPage.CheckoutLegal.route(documentName))
      },
      openProcessing = { success, billingChanged ->
        navController.navigate(Screen.PaymentProcessing.route(success, !billingChanged))
      },
      openFreeTrialInfo = { navController.navigate(LeafPage.CheckoutFreeSubInfo.route) },
      openEgui = { navController.navigate(LeafPage.CheckoutEgui.route) },
      showSnackbar = showSnackbar,
    )
  }
}
