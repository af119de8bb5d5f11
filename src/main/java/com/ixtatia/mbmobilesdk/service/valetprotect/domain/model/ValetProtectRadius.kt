/*
 * Pairs the radius number of the valet protect circle with its DistanceUnit.
 */
package com.ixtatia.mbmobilesdk.service.valetprotect.domain.model

data class ValetProtectRadius(
    val value: Double,
    val unit: DistanceUnit
)
