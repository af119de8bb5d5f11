/*
 * Pairs a chosen Service with its optional comment and formatted price.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

data class ProductSelected(
    val service: Service,
    val comment: String?,
    val formattedPrice: String?,
)
