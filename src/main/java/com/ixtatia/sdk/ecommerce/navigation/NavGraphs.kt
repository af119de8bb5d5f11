package com.ixtatia.sdk.ecommerce.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.material.navigation.bottomSheet

// The graphs of the navigation host. Each page's destination joins its graph once the page's composables are in the
// build (README, e-commerce SDK: the page composables are still out).

/** The store page (the host's store tab). */
internal fun NavGraphBuilder.storeGraph(entryPoint: EntryPoint) {
    composable(Screen.Start.route, content = StoreGraph(entryPoint))
}

/** A product's detail page and its sheets: product information, FAQ, guides, services, upselling, license removal. */
internal fun NavGraphBuilder.pdpGraph(navController: NavController, entryPoint: EntryPoint) {
    composable(Screen.Detail.route) { with(DetailPageDestination(navController, entryPoint)) { invoke(it) } }
    bottomSheet(LeafPage.ProductInformation.route) { with(ProductInformationDestination(navController)) { invoke(it) } }
    bottomSheet(LeafPage.Faqs.route) { with(FaqDestination(navController)) { invoke(it) } }
    bottomSheet(LeafPage.InstallationGuides.route) { with(InstallationGuidesDestination(navController)) { invoke(it) } }
    bottomSheet(LeafPage.ServiceDescription.route) { with(ServiceDescriptionDestination(navController)) { invoke(it) } }
    bottomSheet(LeafPage.Upselling.route, content = PdpGraph6(navController))
    bottomSheet(LeafPage.LicenseRemoval.route, content = PdpGraph8(navController))
}

/** The checkout overview and its sheets: billing address, legal texts, e-invoice, free trial notice. */
internal fun NavGraphBuilder.checkoutGraph(navController: NavController, showSnackBar: SnackbarHandler) {
    bottomSheet(LeafPage.CheckoutOverview.route) { CheckoutGraphOverview(navController, showSnackBar)(this, it) }
    bottomSheet(LeafPage.CheckoutLegal.route) { CheckoutGraphLegal(navController)(this, it) }
    bottomSheet(LeafPage.CheckoutFreeSubInfo.route) { CheckoutGraphNoticeLeaf(navController)(this, it) }
    bottomSheet(LeafPage.CheckoutEgui.route) { CheckoutGraphEguiInfo(navController)(this, it) }
    bottomSheet(LeafPage.EditBillingAddress.route) { CheckoutGraphEditBillingAddress(navController)(this, it) }
}

/** The payment processing page after an order. */
internal fun NavGraphBuilder.processingGraph(navController: NavController, entryPoint: EntryPoint) {
    composable(Screen.PaymentProcessing.route, content = ProcessingGraph1(entryPoint, navController))
}

/** The user's active subscriptions: overview, detail, cancellation and its confirmation, payment change. */
internal fun NavGraphBuilder.activeSubsGraph(
    navController: NavController,
    showSnackBar: SnackbarHandler,
    entryPoint: EntryPoint
) {
    composable(Screen.ActiveSubscriptions.route) { with(ActiveSubsOverviewContent(navController, showSnackBar, entryPoint)) { invoke(it) } }
    composable(Screen.ActiveSubscriptions.Detail.route) { with(SubsDetailContent(navController)) { invoke(it) } }
    bottomSheet(Screen.ActiveSubscriptions.CancelSubscription.route) { with(CancelSubsContent(navController)) { invoke(it) } }
    bottomSheet(Screen.ActiveSubscriptions.CancellationConfirmation.route) {
        with(CancellationConfirmationContent(navController)) { invoke(it) }
    }
    bottomSheet(LeafPage.ChangePayment.route) { ActiveSubsGraphChangePaymentPage(navController)(this, it) }
}
