package com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates

/**
 * Holds all information of a ValetProtect Violation.
 */
data class ValetProtectViolation(
    val id: Int,
    val violationtype: ValetProtectViolationType,
    val time: Long,
    val coordinate: GeoCoordinates,
    val snapshot: ValetProtectItem
)
