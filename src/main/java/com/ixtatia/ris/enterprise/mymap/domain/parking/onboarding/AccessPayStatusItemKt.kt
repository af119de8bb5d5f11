/*
 * Converts a library access pay status into the domain item.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.network.response.AccessPayStatus

/**
 * Null type, status or reasons pass through as null; deactivation date and readable id are always
 * null.
 */
fun AccessPayStatus.convertTo() = AccessPayStatusItem(
    accessId = accessId,
    accessType = accessType?.convertTo(),
    deactivationReason = deactivationReason?.map { it.convertTo() },
    orderedDate = orderedDate,
    deactivationDate = null,
    accessStatus = accessStatus?.convertTo(),
    readableId = null
)
