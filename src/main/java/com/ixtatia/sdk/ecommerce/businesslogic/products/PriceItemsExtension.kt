package com.ixtatia.sdk.ecommerce.businesslogic.products

import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.price.VariantPrice

/**
 * Retrieve the credit value for the given product/variant code from this list of price items.
 * @param productCode [String]? The code of the product.
 * @param variantCode [String]? The code of the variant.
 *
 * @return [Double]? The total granted credit value, if any.
 */
internal fun List<PriceItem>?.getCreditValue(productCode: String?, variantCode: String?): Double? =
    if (productCode == null || variantCode == null) null
    else getVariantPrice(productCode, variantCode)?.breakdown?.grantedCredit?.totalCredit?.value

/**
 * Retrieve the [VariantPrice] for the given product/variant code from this list of price items.
 *
 * @param productCode [String] The code of the product.
 * @param variantCode [String] The code of the variant.
 *
 * @return [VariantPrice]? The searched object if found.
 */
internal fun List<PriceItem>?.getVariantPrice(productCode: String, variantCode: String): VariantPrice? {
    // A null list yields null instead of throwing.
    if (null == this) return null
    // The first product matching productCode wins, then its first variant matching variantCode;
    // later duplicates are ignored, and a missing product or variant gives null.
    return find { it.code == productCode }?.variantPrices?.find { it.code == variantCode }
}
