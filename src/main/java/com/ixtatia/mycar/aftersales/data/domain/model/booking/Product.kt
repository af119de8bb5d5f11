/*
 * Sealed row model for a booking product list: each ProductItem carries a Service with its price,
 * selection and incompatibility flags and optional actions, and each HeaderItem titles a
 * ServiceCategory.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

sealed class Product {
    data class ProductItem(
        val service: Service,
        val price: String? = null,
        val selectedItemsDescription: String = "",
        val isSelected: Boolean = false,
        val isIncompatible: Boolean = false,
        val comment: String? = null,
        val optionalActions: List<ProductOptionalActions> = emptyList()
    ) : Product()

    data class HeaderItem(
        val category: ServiceCategory,
        val title: String
    ) : Product()
}
