package com.branovex.mbuidesignkit.lifecycle.events

/**
 * A live event that carries no value, only that something happened.
 */
class MutableLiveUnitEvent : MutableLiveEvent<Unit>() {
    fun sendEvent() = sendEvent(Unit)
}
