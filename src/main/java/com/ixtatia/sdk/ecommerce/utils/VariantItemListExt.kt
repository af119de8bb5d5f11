/*
 * Returns the index of the first variant whose code matches, defaulting to 0 when none matches or
 * the list is empty.
 */
package com.ixtatia.sdk.ecommerce.utils

import com.ixtatia.sdk.ecommerce.models.product.VariantItem

internal fun List<VariantItem>.indexByVariantCode(code: String?): Int {
    val variant = find { it.code == code } ?: return 0
    return indexOf(variant).takeIf { it >= 0 } ?: 0
}
