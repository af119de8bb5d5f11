/*
 * Builds the upselling screen state for one product variant. Each service master of the product
 * becomes an item state, matched by service master id against the product's license information
 * and the variant's license removals. Those items are then split into already purchased and new
 * ones. The variant's consent terms, formatted with the product name, variant duration and granted
 * credit, become the info box text.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.models.price.VariantPrice
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import java.util.IllegalFormatException

internal data class UpsellingContentUiState(
    val productName: String,
    val purchasedItems: UpsellingItemsUiState,
    val availableItems: UpsellingItemsUiState,
    val infoBoxContent: String
) {

    /**
     * Computed once at construction from both lists, so a copy with other lists recomputes it; for
     * example, 2 purchased plus 3 available gives 5.
     */
    val serviceCount: Int = purchasedItems.items.size + availableItems.items.size

    companion object {
        fun create(
            productDataItem: ProductDataItem,
            variantPrice: VariantPrice,
            variantCode: String,
        ): UpsellingContentUiState {
            val upsellingInformation = productDataItem.getVariantAvailability(variantCode)
            val serviceList = productDataItem.product.serviceMasters
            val upsellingItems = serviceList.map { item ->
                val status = productDataItem.status.licenseInformations
                    .firstOrNull { it.serviceMasterId == item.serviceMasterId }
                // Only the first removal with a matching id is used; when the variant has no
                // availability, this is null and the end date below falls back to empty.
                val licenseRemoval = upsellingInformation?.licenseRemovals?.firstOrNull {
                    it.serviceMasterId == item.serviceMasterId
                }
                val predictedEndDate = upsellingInformation?.predictedEndDate.orEmpty()

                UpsellingItemUIState.create(
                    serviceMaster = item,
                    licenseInformation = status,
                    licenseRemoval = licenseRemoval,
                    newEndDate = predictedEndDate
                )
            }

            // When variants are null or no code matches, the term in months stays null and is
            // passed to the format as null.
            val selectedVariant = productDataItem.product.variants
                ?.firstOrNull { it.code == variantCode }

            val termInMonths = selectedVariant?.duration
            // Each item lands in exactly one of the two lists, and both keep the order of the
            // service masters.
            val newItems = upsellingItems.filter { !it.purchased }
            val purchasedItems = upsellingItems.filter { it.purchased }

            var infoBoxText = upsellingInformation?.upsellingConsentTerms.orEmpty()
            try {
                // Arguments are positional: product name, term in months, granted credit. A
                // template asking for more than three, or otherwise malformed, is logged and kept
                // unformatted.
                infoBoxText = String.format(
                    infoBoxText,
                    productDataItem.product.name.value,
                    termInMonths,
                    variantPrice.breakdown?.grantedCredit?.totalCredit?.formattedValue
                )
            } catch (e: IllegalFormatException) {
                e.logToCrashlytics()
            }

            // The purchased headline shows only when there are new items beside it, while the new
            // items headline always shows.
            return UpsellingContentUiState(
                productName = productDataItem.product.name.value,
                purchasedItems = UpsellingItemsUiState(
                    items = purchasedItems,
                    headLineKey = "upselling_leafpage_already_purchased_licenses_title",
                    showHeadline = newItems.isNotEmpty()
                ),
                availableItems = UpsellingItemsUiState(
                    items = newItems,
                    headLineKey = "upselling_leafpage_new_with_order_licenses_title",
                    showHeadline = true
                ),
                infoBoxContent = infoBoxText
            )
        }
    }
}
