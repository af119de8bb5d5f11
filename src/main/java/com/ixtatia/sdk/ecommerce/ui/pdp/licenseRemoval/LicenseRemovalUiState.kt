/*
 * Holds the consent text shown on the license removal screen and builds it from a variant's
 * availability and its product. The secondary constructor passes both to the companion's format
 * helper, so callers never assemble the terms string themselves.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.licenseRemoval

import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.availability.VariantAvailability
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import java.util.IllegalFormatException

data class LicenseRemovalUiState(
    val upsellingConsentTerms: String
) {
    constructor(variantAvailability: VariantAvailability, product: Product): this(
        buildUpsellingConsentTerms(variantAvailability, product)
    ) {

    }

    companion object {
        val mock = LicenseRemovalUiState(
            upsellingConsentTerms = "If you order the product, your selected variant will begin today. Please note that the remaining terms will be replaced."
        )

        // Fills the product name and the selected variant's duration into the consent terms;
        // falls back to the raw terms if they are not a valid format string.
        private fun buildUpsellingConsentTerms(variantAvailability: VariantAvailability, product: Product): String {
            var upsellingConsentTerms = ""
            try {
                // The first format argument is the product name and the second is the duration of
                // the variant whose code matches the availability code; if no variant matches or
                // variants is null, an empty string is used instead, and null terms yield an empty
                // result.
                upsellingConsentTerms = String.format(
                    variantAvailability.upsellingConsentTerms ?: "",
                    product.name.value,
                    product.variants?.firstOrNull { it.code == variantAvailability.code }?.duration ?: ""
                )

            } catch (e: IllegalFormatException) {
                e.logToCrashlytics()
                // A malformed pattern, such as one asking for three %s values when only two are
                // passed, ends here, so the unfilled terms are shown instead of failing.
                upsellingConsentTerms = variantAvailability.upsellingConsentTerms ?: ""
            }
            return upsellingConsentTerms
        }
    }

}
