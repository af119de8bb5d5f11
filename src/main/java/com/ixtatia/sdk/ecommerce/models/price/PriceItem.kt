/*
 * Pairs a product code with its product price and per-variant prices, exposing the code through
 * ProductCode.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.ixtatia.sdk.ecommerce.models.product.ProductCode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceItem(
    val productCode: String,
    val productPrice: ProductPrice,
    val variantPrices: List<VariantPrice>
): ProductCode {
    override val code = productCode
}
