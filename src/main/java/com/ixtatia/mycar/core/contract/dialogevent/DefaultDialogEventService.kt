package com.ixtatia.mycar.core.contract.dialogevent

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Events go to every collector at the time they are sent; a screen that collects later doesn't
 * get earlier ones.
 */
class DefaultDialogEventService : DialogEventService {

    private val events = MutableSharedFlow<DialogEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun sendEvent(event: DialogEvent) {
        events.tryEmit(event)
    }

    override fun getEvents(): Flow<DialogEvent> = events.asSharedFlow()
}
