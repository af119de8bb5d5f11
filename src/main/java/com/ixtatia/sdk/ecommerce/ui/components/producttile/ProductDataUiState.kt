package com.ixtatia.sdk.ecommerce.ui.components.producttile

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.ui.components.producttile.price.ProductPriceUiState

/**
 * Centralized representation of all product related data
 * shown on a product tile.
 *
 * @param code The machine readable code of the product.
 * @param name The human readable name of the product.
 * @param serviceIconImage The service icon image of the product, optional.
 * @param isPackage Flag to indicate if the Product is a readymade package.
 * @param isBasicProduct Flag to indicate if the Product is a basic version.
 * @param isExtension Flag to indicate if the Product is an extension.
 * @param isArchived Flag to indicate if the Product is archived.
 * @param subServicesCount The number of included Service-Masters.
 * @param isOnDemandProduct Flag to indicate if the Product is an on-demand product.
 * @param extrasCount The number of included extras for packages.
 * @param optionsCount The number of included options for packages.
 * @param productPriceUiState Price related information.
 */
data class ProductDataUiState(
    val code: String,
    val name: String,
    val serviceIconImage: Media? = null,
    val isPackage: Boolean,
    val isBasicProduct: Boolean = false,
    val isExtension: Boolean = false,
    val isArchived: Boolean = false,
    val subServicesCount: Int = 0,
    val isOnDemandProduct: Boolean = false,
    val extrasCount: Int? = 0,
    val optionsCount: Int? = 0,
    val productPriceUiState: ProductPriceUiState?,
) {
    /**
     * Keeps the mapping from a ProductContainer next to the type, so callers get a tile state
     * without filling each field themselves.
     */
    companion object {
        /**
         * Factory function to create a [ProductDataUiState] from a [ProductContainer].
         * @param productContainer The container to be converted.
         * @return The mapped [ProductDataUiState] of the [ProductContainer].
         */
        fun createFromContainer(productContainer: ProductContainer): ProductDataUiState {
            // Product fields come from productDataItem.product, but the archived flag comes from
            // productDataItem.status.
            val productDataItem = productContainer.productDataItem
            // The icon falls back to null when mediaInformation is null, and subServicesCount is
            // the size of serviceMasters, so a product with no Service-Masters gives 0. The price
            // state is built from the whole container, not only from productDataItem.
            return ProductDataUiState(
                code = productDataItem.product.code,
                name = productDataItem.product.name.value,
                serviceIconImage = productDataItem.product.mediaInformation?.icon,
                isPackage = productDataItem.product.isPackage(),
                isArchived = productDataItem.status.archived,
                subServicesCount = productDataItem.product.serviceMasters.size,
                isOnDemandProduct = productDataItem.product.onDemandProduct,
                productPriceUiState = ProductPriceUiState.createFromContainer(
                    productContainer,
                ),
                isBasicProduct = productDataItem.product.isBasicVersion(),
                isExtension = productDataItem.product.isExtension(),
                // TODO: extras count
            )
        }
    }
}
