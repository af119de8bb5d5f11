package com.ixtatia.sdk.ecommerce.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

// The graphs of the navigation host. Each page's destination joins its graph once the page's composables are in the
// build (README, e-commerce SDK: the page composables are still out).

/** The store page (the host's store tab). */
internal fun NavGraphBuilder.storeGraph(entryPoint: EntryPoint) {
}

/** A product's detail page and its sheets: product information, FAQ, guides, services, upselling, license removal. */
internal fun NavGraphBuilder.pdpGraph(navController: NavController, entryPoint: EntryPoint) {
}

/** The checkout overview and its sheets: billing address, legal texts, e-invoice, free trial notice. */
internal fun NavGraphBuilder.checkoutGraph(navController: NavController, showSnackBar: SnackbarHandler) {
}

/** The payment processing page after an order. */
internal fun NavGraphBuilder.processingGraph(navController: NavController, entryPoint: EntryPoint) {
}

/** The user's active subscriptions: overview, detail, cancellation and its confirmation, payment change. */
internal fun NavGraphBuilder.activeSubsGraph(
    navController: NavController,
    showSnackBar: SnackbarHandler,
    entryPoint: EntryPoint
) {
}
