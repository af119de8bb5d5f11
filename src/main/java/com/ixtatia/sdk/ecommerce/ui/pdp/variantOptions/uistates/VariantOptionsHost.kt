/*
 * Callbacks for variant selection, ordering, cart changes, vehicle linking and opening a base
 * product.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

interface VariantOptionsHost {
    fun onSelectVariant(code: String)

    fun onOrderButtonClicked()

    fun removeFromCart()

    fun addToCart()

    fun linkVehicle()

    fun showBaseProduct(productCode: String)
}
