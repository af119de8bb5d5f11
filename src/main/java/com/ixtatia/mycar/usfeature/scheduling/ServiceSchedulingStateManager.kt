/*
 * Lets writers transform the shared scheduling state or reset it to its starting value.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingState

interface ServiceSchedulingStateManager {
    fun updateUiState(function: (ServiceSchedulingState) -> ServiceSchedulingState)
    fun clear()
}
