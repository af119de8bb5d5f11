package com.ixtatia.mycar.tracking.adjust.contract

import com.ixtatia.mycar.tracking.adjust.data.AdjustEnvironment

/**
 * Whether the attribution service is used in this build, and against which of its environments.
 */
interface AdjustSettingsManager {
    val isAdjustEnabled: Boolean
    val adjustEnvironment: AdjustEnvironment
}
