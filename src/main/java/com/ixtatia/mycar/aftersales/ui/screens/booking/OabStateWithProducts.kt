/*
 * Gives booking states that carry the chosen product list one shared property.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected

internal sealed interface OabStateWithProducts {
    val products: List<ProductSelected>
}
