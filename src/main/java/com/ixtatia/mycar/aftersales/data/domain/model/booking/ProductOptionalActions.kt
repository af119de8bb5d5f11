/*
 * Describes one optional action on a product; duration may be null.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

data class ProductOptionalActions(
    val id: String,
    val title: String,
    val price: String,
    val duration: ServiceActionDuration?,
    val selected: Boolean
)
