/*
 * Lets callers publish either an action event or a UI event without suspending. Each overload
 * returns a Boolean result.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingActionEvent
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent

interface ServiceSchedulingEventManager {
    fun tryEmit(action: ServiceSchedulingActionEvent): Boolean
    fun tryEmit(uiEvent: ServiceSchedulingUiEvent): Boolean
}
