/*
 * Describes one cart line in checkout: product and variant codes, name and icon, license type,
 * free-trial and start-date data, base or add-on role, price and runtime state, and formatted
 * credit. create combines a cart Entry with the ProductContainer holding that product's data,
 * looking up the entry's variant among the product's variants. The MOCK_ constants are sample
 * items, and the section state's getMock draws on the 12-month limited one and the subscription
 * one.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.product

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.models.cart.Entry
import com.ixtatia.sdk.ecommerce.models.product.LicenseType
import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.PriceAndRuntimeState
import java.util.NoSuchElementException

/**
 * UiState for checkout product item
 */
internal data class CheckoutProductUiState(
    val productCode: String,
    val name: String,
    val imageIcon: Media?,
    val selectedVariantCode: String,
    val selectedLicenseType: LicenseType,
    val isSubscriptionWithFreeTrial: Boolean = false,
    val startDate: String? = null,
    val isBasicVersion: Boolean = false,
    val isExtension: Boolean = false,
    val priceAndRuntimeState: PriceAndRuntimeState,
    val totalCreditFormatted: String?,
) {

    companion object {
        /**
         * All mocks share the mock discount price state and the same credit text. Only
         * MOCK_PRODUCT_SUBSCRIPTION sets isSubscriptionWithFreeTrial, and only
         * MOCK_PRODUCT_LIMITED_36MONTH sets isExtension.
         */
        val MOCK_PRODUCT_LIMITED_12MONTH = CheckoutProductUiState(
            productCode = "123",
            name = "Mock Product1",
            imageIcon = null,
            selectedVariantCode = "345",
            selectedLicenseType = LicenseType.LIMITED,
            startDate = "23.11.2077",
            isBasicVersion = true,
            priceAndRuntimeState = PriceAndRuntimeState.mockDiscount,
            totalCreditFormatted = "13,37€",
        )

        val MOCK_PRODUCT_LIMITED_36MONTH = CheckoutProductUiState(
            productCode = "1234",
            name = "Mock Product2",
            imageIcon = null,
            selectedVariantCode = "3456",
            selectedLicenseType = LicenseType.LIMITED,
            startDate = "23.11.2077",
            isBasicVersion = false,
            isExtension = true,
            priceAndRuntimeState = PriceAndRuntimeState.mockDiscount,
            totalCreditFormatted = "13,37€",
        )

        val MOCK_PRODUCT_UNLIMITED = CheckoutProductUiState(
            productCode = "12345",
            name = "Mock Product3",
            imageIcon = null,
            selectedVariantCode = "34567",
            selectedLicenseType = LicenseType.UNLIMITED,
            startDate = "23.11.2077",
            isBasicVersion = false,
            priceAndRuntimeState = PriceAndRuntimeState.mockDiscount,
            totalCreditFormatted = "13,37€",
        )

        val MOCK_PRODUCT_SUBSCRIPTION = CheckoutProductUiState(
            productCode = "123456",
            name = "Mock Product4",
            imageIcon = null,
            selectedVariantCode = "345678",
            selectedLicenseType = LicenseType.SUBSCRIPTION,
            isSubscriptionWithFreeTrial = true,
            startDate = "23.11.2077",
            isBasicVersion = false,
            priceAndRuntimeState = PriceAndRuntimeState.mockDiscount,
            totalCreditFormatted = "13,37€",
        )

        /**
         * first{} throws NoSuchElementException when no variant code equals entry.variantCode.
         * This includes a null variants list, because orEmpty() turns it into an empty list.
         */
        @Throws(NoSuchElementException::class)
        fun create(
            entry: Entry,
            productContainer: ProductContainer,
        ): CheckoutProductUiState {
            val productDataItem = productContainer.productDataItem
            val productCode = entry.productCode
            val name = productDataItem.product.name.value
            val imageIcon = productDataItem.product.mediaInformation?.icon
            val selectedVariantCode = entry.variantCode
            // The license type comes from the matched variant, while the variant code and the
            // trial flag come from the entry itself.
            val selectedVariant = productDataItem.product.variants.orEmpty().first {
                it.code == entry.variantCode
            }
            val selectedLicenseType = selectedVariant.type
            val isSubscriptionWithFreeTrial = entry.isSubscriptionTrial
            // startDate stays null when getVariantAvailability returns null for this variant code.
            val startDate = productDataItem.getVariantAvailability(entry.variantCode)?.startDate
            // The two type checks are independent, so a container that is neither BaseProduct nor
            // AddonProduct yields false for both flags.
            val isBasicVersion = productContainer is ProductContainer.BaseProduct
            val isExtension = productContainer is ProductContainer.AddonProduct
            // This repeats the lookup above with the same predicate, so first{} returns the same
            // variant and throws in the same cases.
            val selectedVariantItem = productDataItem.product.variants.orEmpty().first {
                it.code == entry.variantCode
            }
            // The price and runtime display is derived from both the cart entry and its matched
            // variant.
            val priceAndRuntimeState = PriceAndRuntimeState(entry, selectedVariantItem)
            // This is null when the entry has no totalCredit, and it is passed on as
            // totalCreditFormatted.
            val totalCredit = entry.totalCredit?.formattedNonZeroValue

            return CheckoutProductUiState(
                productCode = productCode,
                name = name,
                imageIcon = imageIcon,
                selectedVariantCode = selectedVariantCode,
                selectedLicenseType = selectedLicenseType,
                isSubscriptionWithFreeTrial = isSubscriptionWithFreeTrial,
                startDate = startDate,
                isBasicVersion = isBasicVersion,
                isExtension = isExtension,
                priceAndRuntimeState = priceAndRuntimeState,
                totalCreditFormatted = totalCredit
            )
        }
    }
}
