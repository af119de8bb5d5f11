/*
 * Pairs a matched product container with its selected variant and optional upselling credit for
 * purchase tracking.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.models.product.Variant

data class ProductTrackingData(
    val productContainer: ProductContainer,
    val selectedVariant: Variant,
    val credit: Double?
)
