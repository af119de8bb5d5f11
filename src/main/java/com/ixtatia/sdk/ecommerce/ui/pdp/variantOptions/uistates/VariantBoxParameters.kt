/*
 * Bundles what the variant box state factories read: the selection, the localized text source, the
 * button flags and the host that receives clicks. selectedVariantItemCode turns a missing
 * selection into a fallback, so callers always get a non-null String.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.models.product.Variant
import com.ixtatia.sdk.ecommerce.models.product.VariantItem

class VariantBoxParameters(
    val variantIndex: Int,
    val selectedVariantItem: VariantItem?,
    val selectedBaseVariant: Variant?,
    val localizedTextStorage: LocalizedTextStorage,
    val showCartButton: Boolean = false,
    val alreadyInCart: Boolean = false,
    val buttonsLoading: Boolean = false,
    val variantOptionsHost: VariantOptionsHost,
) {
    val selectedVariantItemCode: String
        get() = selectedVariantItem?.code ?: ""
}
