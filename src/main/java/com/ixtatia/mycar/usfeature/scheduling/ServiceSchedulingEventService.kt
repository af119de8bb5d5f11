/*
 * Exposes read-only shared streams of scheduling action events and UI events. The fragment
 * collects uiEvents to react to a completed booking.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingActionEvent
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent
import kotlinx.coroutines.flow.SharedFlow

interface ServiceSchedulingEventService {
    val actionEvents: SharedFlow<ServiceSchedulingActionEvent>
    val uiEvents: SharedFlow<ServiceSchedulingUiEvent>
}
