/*
 * Holds one nullable message, with equals, hashCode and copy generated.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

data class ParkingCancelReservation(val message: String?)
