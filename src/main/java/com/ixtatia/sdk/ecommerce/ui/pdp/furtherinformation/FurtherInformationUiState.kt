/*
 * Holds the flags and click lambdas that FurtherInformationSection reads to choose and wire its
 * rows. The create factory reads the flags from a Product and wraps each PdpNavigationCallbacks
 * entry in a lambda that captures that product, so the section needs neither the product nor the
 * navigation callbacks.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.furtherinformation

import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.PdpNavigationCallbacks

internal class FurtherInformationUiState(
    val isPackage: Boolean,
    val hasFaqs: Boolean,
    val hasInstallationGuides: Boolean,
    val openDescription: () -> Unit,
    val openProductInformation: () -> Unit,
    val openFaqs: () -> Unit,
    val openInstallationGuides: () -> Unit,
) {
    companion object {
        fun create(product: Product, navigationCallbacks: PdpNavigationCallbacks): FurtherInformationUiState {
            return FurtherInformationUiState(
                isPackage = product.isPackage(),
                hasFaqs = product.hasFaqs,
                hasInstallationGuides = product.hasInstallationGuides,
                openDescription = {
                    if (product.serviceMasters.size == 1) {
                        navigationCallbacks.openServiceDescription.invoke(
                            product.serviceMasters.firstOrNull()
                        )
                    }
                },
                openProductInformation = {
                    navigationCallbacks.openProductInformation.invoke(product,"")
                },
                openFaqs = {
                    navigationCallbacks.openFaqs.invoke(product)
                },
                openInstallationGuides = {
                    navigationCallbacks.openInstallationGuides.invoke(product)
                }
            )
        }
    }
}
