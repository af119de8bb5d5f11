package com.ixtatia.mycar.tracking.adjust.contract

/** Whether the attribution service may be used in this build's region. */
interface AdjustAvailability {
    fun isAdjustAvailable(): Boolean
}
