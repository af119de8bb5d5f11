/*
 * Record of one access entry: ids, type, status, deactivation reasons and dates as raw strings,
 * all nullable; Serializable.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import java.io.Serializable

data class AccessPayStatusItem (
    val readableId: String?,
    val accessId: String?,
    val accessType: AccessType?,
    val deactivationReason: List<DeactivationReason>?,
    val orderedDate: String?,
    val deactivationDate: String?,
    val accessStatus: AccessStatus?
) : Serializable
