/*
 * Pairs two lists of badge strings, one for base badges and one for add-on badges.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

internal data class VariantBadges(
    val baseBadges: List<String>,
    val addOnBadges: List<String>
)
