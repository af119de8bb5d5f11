/*
 * Read-only value type that bundles nullable text and day-count fields, nested LegalIpp and
 * UnSupportedReason values and a required isAvpSupported flag, and implements
 * java.io.Serializable.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import java.io.Serializable

data class ParkingBookingPrerequisiteResult(val linkToC: String?, val provider: String?,
                                            val restrictionDays: Int?, val restrictionText: String?,
                                            val result: String?, val isAvpSupported: Boolean,
                                            val legalIpp: LegalIpp?, val unSupportedReason: UnSupportedReason?) : Serializable
