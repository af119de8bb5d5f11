/*
 * Builds a typed wrapper around one product by gathering its catalog entry, status, price and
 * availability by product code, and pairs base and addon products with their counterpart's data.
 * create finds the status and product, keeps archived variants only when they are the purchased
 * one, and picks the subtype from ProductType.of. For BASE and EXTENSION products,
 * getAddonCounterpart and createProductData build a second ProductDataItem for the partner
 * product. A lookup that finds no match throws NoSuchElementException, which is logged and turned
 * into a null result. The container's properties then report whether an addon's base is missing
 * and which held items offer upselling.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.products

import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.ProductCode
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics

sealed class ProductContainer : ProductCode {

    /**
     * The product's own data; for paired subtypes the partner's data is kept in a separate field.
     */
    abstract val productDataItem: ProductDataItem
    open val productType: ProductType = ProductType.DEFAULT

    override val code: String get() = productDataItem.product.code

    /**
     * Only an AddonProduct can report true; BaseProduct and Default always give false.
     */
    val baseProductMissing get() = (this as? AddonProduct)?.isBaseProductMissing() ?: false
    /**
     * An addon checks itself and then its base, so the list holds zero, one or two codes in that
     * order.
     */
    val upsellingProductCodes: List<String>
        get() = when (this) {
            is AddonProduct -> getUpsellingProductCodes(productDataItem, baseProductData)
            is BaseProduct -> getUpsellingProductCodes(productDataItem)
            is Default -> getUpsellingProductCodes(productDataItem)
        }

    data class Default(override val productDataItem: ProductDataItem) : ProductContainer()
    data class AddonProduct(
        override val productDataItem: ProductDataItem,
        val baseProductData: ProductDataItem
    ) : ProductContainer() {

        override val productType: ProductType = ProductType.EXTENSION

        /**
         * The base counts as missing only when it has no purchased variant code and is also not
         * flagged acquired.
         */
        fun isBaseProductMissing(): Boolean {
            return baseProductData.status.purchasedVariantCode == null &&
                    !baseProductData.status.acquired
        }
    }

    data class BaseProduct(
        override val productDataItem: ProductDataItem,
        val addonProductData: ProductDataItem
    ) : ProductContainer() {

        override val productType: ProductType = ProductType.BASE
    }

    companion object {
        fun create(
            productCode: String,
            products: List<Product>,
            productStatuses: List<ProductStatus>,
            productAvailabilities: List<ProductAvailability>,
            prices: List<PriceItem>
        ): ProductContainer? {
            try {
                // If no status matches, first throws NoSuchElementException, which the catch below
                // handles.
                val productStatus = productStatuses.first { it.code == productCode }
                // Example: an archived variant "A" is kept when purchasedVariantCode is "A" but
                // dropped otherwise, and a null variants list becomes empty.
                val product = products.first { it.code == productCode }.let { prod ->
                    val variants = prod.variants.orEmpty().filterNot { variant ->
                        variant.archived && variant.code != productStatus.purchasedVariantCode
                    }
                    prod.copy(variants = variants)
                }
                // The type is decided on the product with its variants already filtered.
                val productType = ProductType.of(product)
                val productData = createProductData(product, prices, productStatus, productAvailabilities)
                return when (productType) {
                    ProductType.DEFAULT -> Default(productData)
                    // The partner is taken from the unfiltered products list, so none of its
                    // variants are dropped.
                    ProductType.BASE -> BaseProduct(
                        productData,
                        createProductData(
                            product = getAddonCounterpart(products, product),
                            prices = prices,
                            productStatus = getAddonCounterpart(productStatuses, product),
                            productAvailabilities = productAvailabilities
                        )
                    )
                    ProductType.EXTENSION -> AddonProduct(
                        productData,
                        createProductData(
                            product = getAddonCounterpart(products, product),
                            prices = prices,
                            productStatus = getAddonCounterpart(productStatuses, product),
                            productAvailabilities = productAvailabilities
                        )
                    )
                }

            } catch (e: NoSuchElementException) {
                // Only NoSuchElementException is caught here; other exceptions reach the caller.
                ProductContainerException("Inconsistent product data for product $productCode.", e).logToCrashlytics()
                return null
            }
        }

        /**
         * The ProductCode bound lets the same lookup search both products and statuses by code.
         */
        private fun <T : ProductCode> getAddonCounterpart(list: List<T>, product: Product): T {
            return when (ProductType.of(product)) {
                ProductType.DEFAULT -> {
                    throw ProductContainerException("Product ${product.code} is type DEFAULT and does not have an addon counterpart.")
                }
                // A null or empty addOnProducts compares against null, matches nothing and throws
                // NoSuchElementException.
                ProductType.BASE -> list.first { it.code == product.addOnProducts?.firstOrNull() }
                ProductType.EXTENSION -> list.first { it.code == product.baseProduct }
            }
        }

        private fun createProductData(
            product: Product,
            prices: List<PriceItem>,
            productStatus: ProductStatus,
            productAvailabilities: List<ProductAvailability>
        ): ProductDataItem {
            // An archived status returns early, so price and availability are not looked up and
            // need not exist.
            if (productStatus.archived) return ProductDataItem.Archived(product, productStatus)

            // Both a price and an availability entry must exist for the code, otherwise first
            // throws.
            return ProductDataItem.FullData(
                product,
                productStatus,
                prices.first { it.productCode == product.code },
                productAvailabilities.first { it.code == product.code }
            )
        }

        private fun getUpsellingProductCodes(vararg items: ProductDataItem): ArrayList<String> {
            val produtsWithUpsellingAvailable = ArrayList<String>()
            for (item in items) {
                val itemHasUpsellingOption = (item.product.variants.orEmpty()).any { variant ->
                    val variantAvailability = item.getVariantAvailability(variant.code)
                    // A variant counts when its availability lists at least one license removal;
                    // Archived items have no availability, so they never count.
                    !variantAvailability?.licenseRemovals.isNullOrEmpty()
                }
                if (itemHasUpsellingOption) {
                    produtsWithUpsellingAvailable.add(item.product.code)
                }
            }

            return produtsWithUpsellingAvailable
        }
    }
}
