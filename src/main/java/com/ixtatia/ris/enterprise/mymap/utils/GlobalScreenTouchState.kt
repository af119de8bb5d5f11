package com.ixtatia.ris.enterprise.mymap.utils

import android.view.MotionEvent
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

object GlobalScreenTouchState {
    val state = NonNullableLiveData(false)

    fun setStateByMotionEvent(event: MotionEvent) {
        // Every action except ACTION_UP and ACTION_CANCEL counts as touching.
        state.value = event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL
    }
}
