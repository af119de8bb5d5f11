package com.ixtatia.sdk.ecommerce.ui.pdp.productsection

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.ui.pdp.description.DescriptionUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.PdpNavigationCallbacks

/**
 * UiState for the product section
 * @param teaserImage product teaser media
 * @param shortDescription product's short description
 * @param name product's name
 * @param serviceIcon icon from the product's media information
 * @param descriptionUiState holds the UiState needed for the description section
 * @param subServicesCount number of the product's service masters
 * @param isOnDemandProduct whether the product is an on-demand product
 * @param isBasicVersion whether the product is a basic version
 * @param isExtension whether the product is an extension
 * */
internal class ProductSectionUiState(
    val teaserImage: Media?,
    val shortDescription: String?,
    val name: String?,
    val serviceIcon: Media?,
    val descriptionUiState: DescriptionUiState,
    val subServicesCount: Int = 0,
    val isOnDemandProduct: Boolean = false,
    val isBasicVersion: Boolean = false,
    val isExtension: Boolean = false
) {
    companion object {
        /**
         * Builds the section state from one product container. The description section is built
         * from the same container and callbacks, so both sections show the same product.
         */
        fun create(
            productContainer: ProductContainer,
            navigationCallbacks: PdpNavigationCallbacks,
        ): ProductSectionUiState {
            // The teaser image and icon stay null when the product has no media information, and
            // the short description stays null when it has no descriptions. subServicesCount
            // counts serviceMasters: three give 3, and none gives 0.
            val product = productContainer.productDataItem.product
            return ProductSectionUiState(
                teaserImage = product.mediaInformation?.productTeaserImage,
                shortDescription = product.descriptions?.shortDescription,
                name = product.name.value,
                serviceIcon = product.mediaInformation?.icon,
                descriptionUiState = DescriptionUiState.create(
                    productContainer = productContainer,
                    navigationCallbacks = navigationCallbacks
                ),
                subServicesCount = product.serviceMasters.size,
                isOnDemandProduct = product.onDemandProduct,
                isBasicVersion = product.isBasicVersion(),
                isExtension = product.isExtension()
            )
        }
    }
}
