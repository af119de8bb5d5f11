/*
 * Wraps the parking library's init token in the app's ParkingMPayToken.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mmparkinglib.parkingmpay.network.response.MPayInitTokenResponse

fun MPayInitTokenResponse.convertTo() = ParkingMPayToken(mPayInitToken)
