package com.ixtatia.mycar.core.contract.dialogevent

import kotlinx.coroutines.flow.Flow

/**
 * Hands events of one dialog (e.g. "wallboxAdded") to the screens that wait for them.
 */
interface DialogEventService {

    fun sendEvent(event: DialogEvent)

    fun getEvents(): Flow<DialogEvent>
}
