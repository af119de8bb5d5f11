package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import androidx.lifecycle.MediatorLiveData

import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

/**
 * Becomes true while a finger is on screen and the map is transforming,
 * and false again once both have stopped.
 */
class MapTouchMediator(
    private val fingerOnScreen: NonNullableLiveData<Boolean>,
    private val mapTransforming: NonNullableLiveData<Boolean>
) : MediatorLiveData<Boolean>() {

    init {
        value = false
        addSource(fingerOnScreen) { combineLatestData() }
        addSource(mapTransforming) { combineLatestData() }
    }

    /**
     * Mixed states keep the current value, so once the value is true it stays true until both
     * sources are false. Example: a finger is down and the map is moving, so the value becomes
     * true. The finger lifts while the map still moves, and the value stays true. The map stops,
     * and the value becomes false.
     */
    fun combineLatestData() {
        val hide = fingerOnScreen.value && mapTransforming.value
        val show = fingerOnScreen.value.not() && mapTransforming.value.not()

        when {
            value == false && hide -> value = true
            value == true && show -> value = false
        }
    }
}
