/*
 * Declares the product detail page tracking calls as suspend functions, so callers must invoke
 * them from a coroutine. Most take nullable inputs, leaving the implementation to decide when
 * missing data means no event is sent.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking.pdp

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.Variant
import com.ixtatia.sdk.ecommerce.models.product.VariantItem

interface PdpTrackingProvider {
    /**
     * Credits default to null, so callers without upselling data can omit them.
     */
    suspend fun trackBeginCheckout(
        productContainer: ProductContainer,
        variantItem: VariantItem,
        baseVariant: Variant?,
        trackBaseProduct: Boolean,
        credit: Double? = null,
        baseProductCredit: Double? = null
    )

    /**
     * Code-based form of trackBeginCheckout for callers holding only product and variant codes
     * plus the loaded product list; upsellingData may be omitted.
     */
    suspend fun trackBeginCheckout(
        productCode: String,
        variantCode: String,
        productData: List<ProductContainer>?,
        upsellingData: List<PriceItem>? = null
    )

    suspend fun trackDocumentDownload(product: Product?, fileName: String)

    suspend fun trackEntryPoint()

    suspend fun trackLegalLinkClicked(url: String, upsellingEnabled: Boolean)

    suspend fun trackLicenceSubmit(link: TrackingLink)

    suspend fun trackOpenBaseProduct(
        productContainer: ProductContainer?,
        variantItem: VariantItem?
    )

    suspend fun trackOpenLicenseRemovalPage(upsellingEnabled: Boolean)

    suspend fun trackPageEntered(
        productContainer: ProductContainer?,
        variantItem: VariantItem?
    )

    suspend fun trackPageNavigation(
        productContainer: ProductContainer?,
        link: TrackingLink
    )

    suspend fun trackUpsellinSubPageNavigation(
        index: Int,
        total: Int,
        productDataItem: ProductDataItem?,
        variant: Variant?
    )
}
