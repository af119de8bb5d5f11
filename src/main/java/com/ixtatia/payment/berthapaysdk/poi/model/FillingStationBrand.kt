/*
 * Gives a brand a string id and a display name, and is Serializable so FillingStation can carry
 * it.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import java.io.Serializable

internal interface FillingStationBrand : Serializable {
    fun id(): String
    val displayName: String
}
