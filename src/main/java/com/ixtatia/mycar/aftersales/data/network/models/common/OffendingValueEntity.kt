/*
 * Holds three non-null strings naming a field, a message and an invalid value.
 */
package com.ixtatia.mycar.aftersales.data.network.models.common

data class OffendingValueEntity(
    val field: String,
    val message: String,
    val invalidValue: String
)
