/*
 * Holds the twelve navigation and action lambdas for the product detail page in one immutable
 * value, so they travel as a single object. The reset and reloadFeatures lambdas default to doing
 * nothing, while every other lambda has to be supplied by the caller.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.detailpage

import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.ServiceMaster

internal data class PdpNavigationCallbacks(
    val openProductInformation: (Product, String) -> Unit,
    val openServiceDescription: (ServiceMaster?) -> Unit,
    val openInstallationGuides: (Product) -> Unit,
    val openFaqs: (Product) -> Unit,
    val openCheckoutOverview: (Boolean) -> Unit,
    val showLicenseRemovalLeafPage: (String, String, Boolean) -> Unit,
    val showUpsellingLeafPage: (String, String) -> Unit,
    val handleBackPress: (Boolean) -> Unit,
    val pairVehicle: () -> Unit,
    val reset: () -> Unit = {},
    val showDetailPage: (String) -> Unit,
    val reloadFeatures: () -> Unit = {}
) {
    companion object {
        /**
         * Every lambda here ignores its arguments and does nothing, so this value works wherever
         * navigation must not fire, and copy can swap in individual callbacks.
         */
        val empty = PdpNavigationCallbacks(
            openProductInformation = { _, _ -> },
            openServiceDescription = {},
            openInstallationGuides = {},
            openFaqs = {},
            openCheckoutOverview = {},
            showLicenseRemovalLeafPage = { _, _, _ -> },
            showUpsellingLeafPage = { _, _ -> },
            handleBackPress = { },
            pairVehicle = {},
            reset = {},
            showDetailPage = {},
            reloadFeatures = {}
        )
    }
}
