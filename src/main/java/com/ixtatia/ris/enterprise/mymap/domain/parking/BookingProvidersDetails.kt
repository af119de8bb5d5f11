/*
 * Serializable holder for one booking provider's id, name, cancellation notice and restriction
 * details, all nullable.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import java.io.Serializable

data class BookingProvidersDetails(
    val cancellationNotice: CancellableNotice?,
    val id: String?,
    val name: String?,
    val provider: String?,
    val linkToC: String?,
    val restrictionDays: Int?,
    val restrictionText: String?
) : Serializable
