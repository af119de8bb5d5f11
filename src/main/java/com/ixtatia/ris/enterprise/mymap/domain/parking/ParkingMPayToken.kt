/*
 * Serializable wrapper around a single nullable mPayInitToken string.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import java.io.Serializable

data class ParkingMPayToken(val mPayInitToken: String?): Serializable
