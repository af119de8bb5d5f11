/*
 * Read-only scheduling state: a collector gets its current value first, then each distinct change.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingState
import kotlinx.coroutines.flow.StateFlow

interface ServiceSchedulingStateService {
    val schedulingState: StateFlow<ServiceSchedulingState>
}
