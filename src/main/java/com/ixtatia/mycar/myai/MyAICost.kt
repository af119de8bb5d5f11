/*
 * Serializable cost with an optional currency code and value, both defaulting to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAICost(

    val currencyCode: String? = null,

    val value: Double? = null


)
