/*
 * Builds the state for a product's service list, with one item state per service master, each
 * given the product's status and a click callback that forwards that master.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.services

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.models.product.ServiceMaster

internal class ServiceListUiState(
    val serviceMastersStates: List<ServiceMasterItemUiState>
) {
    companion object {
        fun create(
            productDataItem: ProductDataItem,
            onServiceClicked: (ServiceMaster) -> Unit
        ): ServiceListUiState {
            // Mapping keeps the product's order of service masters and gives an empty list when
            // the product has none.
            return ServiceListUiState(
                productDataItem.product.serviceMasters.map { serviceMaster ->
                    ServiceMasterItemUiState.create(serviceMaster, productDataItem.status) {
                        onServiceClicked(it)
                    }
                }
            )
        }
    }
}
