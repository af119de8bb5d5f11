package com.ixtatia.mycar.aftersales.ui.screens.booking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected

/**
 * Exposes the view model's onProductsSelected as a plain function value, handing the selected
 * product list over unchanged, including an empty list.
 */
private class OabScreenOnProductsSelected constructor(
    private val viewModel: OabViewModel,
) : (List<ProductSelected>) -> Unit {
    override fun invoke(products: List<ProductSelected>) {
        viewModel.onProductsSelected(products)
    }
}
