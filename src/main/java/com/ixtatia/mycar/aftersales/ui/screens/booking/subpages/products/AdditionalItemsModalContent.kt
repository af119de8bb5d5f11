/*
 * Holds what the additional-items modal shows for one service: the service, its display price and
 * its optional actions.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service

data class AdditionalItemsModalContent(
    val service: Service,
    val price: String = "",
    val optionalActions: List<ProductOptionalActions>
)
