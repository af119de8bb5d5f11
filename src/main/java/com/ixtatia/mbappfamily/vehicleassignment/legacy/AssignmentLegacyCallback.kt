package com.ixtatia.mbappfamily.vehicleassignment.legacy

/**
 * Implemented by the host of [AssignLegacySuccessfulFragment].
 */
interface AssignmentLegacyCallback {

    fun onCloseClicked()
}
