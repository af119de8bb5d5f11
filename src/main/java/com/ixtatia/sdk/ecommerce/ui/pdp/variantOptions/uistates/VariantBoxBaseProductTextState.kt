/*
 * Builds the text for a variant box that shows the base product alongside a selected add-on
 * variant. The companion factory checks availability first: it returns null unless both the base
 * product and the add-on have availability data and both the base variant and the selected add-on
 * variant are purchasable. The title, the price-and-runtime state and an empty status go to the
 * parent state. This class adds a total-price label chosen by license type, the add-on's combined
 * price for the selected code, and a count of the base product's service masters.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.models.product.LicenseType
import com.ixtatia.sdk.ecommerce.models.product.Variant
import com.ixtatia.sdk.ecommerce.models.product.VariantItem

/**
 * baseProductDigitalExtras defaults to 0 when a caller does not pass a count.
 */
internal class VariantBoxBaseProductTextState(
    title: String,
    priceAndRuntimeState: PriceAndRuntimeState?,
    variantStatusTextState: VariantStatusTextState,
    val totalPriceLabel: String,
    val totalPriceValue: String,
    val baseProductDigitalExtras: Int = 0
) : VariantBoxTextState(title, priceAndRuntimeState, variantStatusTextState) {
    companion object {
        /**
         * Picks the label from the license type of the variant passed in. For example, a LIMITED
         * variant with duration "12 months" gives the total-price text, then " · 12 months".
         */
        private fun getTotalPriceLabel(
            selectedServiceMasterVariant: Variant?,
            localizedTextStorage: LocalizedTextStorage
        ): String {
            val selectedVariantType = selectedServiceMasterVariant?.type
            // A null duration becomes an empty string, so a LIMITED label then ends in " · ".
            val selectedVariantDuration = selectedServiceMasterVariant?.duration ?: ""
            return when (selectedVariantType) {
                // The total-price text is passed as the second argument of the per-month lookup.
                LicenseType.SUBSCRIPTION, LicenseType.LEASING ->
                    localizedTextStorage.get(
                        "ppp_variantOption_per_month",
                        localizedTextStorage.get("ppp_variantOption_total_price")
                    )

                LicenseType.LIMITED ->
                    localizedTextStorage.get("ppp_variantOption_total_price") +
                            " · " + selectedVariantDuration

                LicenseType.UNLIMITED ->
                    localizedTextStorage.get("ppp_variantOption_total_price") +
                            " · " + localizedTextStorage.get("variantOption_durationOnDemand_headline")

                // A null variant gives a null type, so no label is shown.
                null -> ""
            }
        }

        /**
         * Returns null instead of a state when any availability lookup or purchasability check
         * fails, so callers must handle a missing box.
         */
        fun createAddOnTextState(
            productContainer: ProductContainer.AddonProduct,
            baseProductVariantItem: VariantItem,
            baseVariant: Variant?,
            variantBoxParameters: VariantBoxParameters
        ): VariantBoxBaseProductTextState? {
            val baseProduct = productContainer.baseProductData.product
            val baseProductAvailability = productContainer.baseProductData.availabilityOrNull
                ?: return null
            // A null base variant is checked under an empty code.
            if (!baseProductAvailability.isVariantPurchasable(baseVariant?.code ?: "")) return null

            val addOnProductAvailability = productContainer.productDataItem.availabilityOrNull
                ?: return null
            val selectedVariantCode = variantBoxParameters.selectedVariantItemCode
            if (!addOnProductAvailability.isVariantPurchasable(selectedVariantCode)) return null
            // The label uses the variant inside baseProductVariantItem, not the baseVariant
            // parameter, so the two can differ.
            val status = getTotalPriceLabel(
                baseProductVariantItem.getDataOrNull()?.variant,
                variantBoxParameters.localizedTextStorage
            )
            // The price list may be null. Then PriceAndRuntimeState receives a null price for the
            // base variant.
            val baseProductPrice = productContainer.baseProductData.priceOrNull?.variantPrices
            // priceAndRuntimeState is null when there is no base variant. totalPriceValue falls
            // back to an empty string when the add-on has no price for the selected code.
            return VariantBoxBaseProductTextState(
                title = baseProduct.name.value,
                priceAndRuntimeState = baseVariant?.let { variant ->
                    PriceAndRuntimeState(
                        variant,
                        baseProductPrice?.find { it.code == variant.code },
                        baseProductAvailability
                    )
                },
                variantStatusTextState = VariantStatusTextState.Empty(variantBoxParameters.alreadyInCart),
                totalPriceLabel = status,
                totalPriceValue = productContainer.productDataItem.priceForVariantCode(
                    variantBoxParameters.selectedVariantItemCode
                )?.combinedPrice?.formattedValue ?: "",
                baseProductDigitalExtras = baseProduct.serviceMasters.size

            )

        }
    }
}
