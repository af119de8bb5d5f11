/*
 * Serializable pair of nullable text and a required PaymentMethodType.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import java.io.Serializable

data class ParkingMethodTypes(val text: String?, val type: PaymentMethodType) : Serializable
