/*
 * Adapts the product detail page to the navigation graph by turning each callback the page raises
 * into a navigate call on the shared NavController. Each route is built from the arguments the
 * page passes, such as the product code, the variant option code or the cart flag. Leaf pages and
 * further detail screens are pushed onto the back stack, while a back press either pops it or
 * hands control back to the host.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.DetailPage
import com.ixtatia.sdk.ecommerce.ui.utils.getActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.toast

/**
 * Holds the controller used for every move inside the graph, and the entry point used only when a
 * back press should leave the graph.
 */
internal class DetailPageDestination(
    private val navController: NavController,
    private val entryPoint: EntryPoint
) {
    @Composable
    fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // Read during composition so the service callback, which runs later outside composition,
        // can still reach an activity to show a toast.
        val context = LocalContext.current
        DetailPage(
            openProductInformation = { product, variantCode ->
                navController.navigate(
                    LeafPage.ProductInformation.route(
                        product.code,
                        variantCode
                    )
                )
            },
            openServiceDescription = { serviceMaster ->
                serviceMaster?.let {
                    // Here it is the service master, shadowing the back stack entry parameter. A
                    // null service master yields no route, so a toast is shown if the context
                    // resolves to an activity, and otherwise nothing happens.
                    navController.navigate(LeafPage.ServiceDescription.route(it.serviceMasterId))
                } ?: context.getActivity()?.toast("error")
            },
            openFaqs = { product ->
                navController.navigate(LeafPage.Faqs.route(product.code))
            },
            openInstallationGuides = { product ->
                navController.navigate(LeafPage.InstallationGuides.route(product.code))
            },
            openCheckoutOverview = { isCart ->
                navController.navigate(LeafPage.CheckoutOverview.route(isCart))
            },
            showDetailPage = { productCode ->
                navController.navigate(Screen.Detail.route(productCode, false))
            },
            showLicenseRemovalLeafPage = { selectedVariantOptionCode, productCode, type ->
                navController.navigate(LeafPage.LicenseRemoval.route(
                    productCode,
                    selectedVariantOptionCode, type))
            },
            showUpsellingLeafPage = { selectedVariantOptionCode, productCode ->
                navController.navigate(
                    LeafPage.Upselling.route(productCode, selectedVariantOptionCode))
            },
            handleBackPress = { isClosingApplication ->
                if (isClosingApplication)
                    entryPoint.navigateBackToHost()
                else navController.popBackStack()
            }
        )
    }
}
