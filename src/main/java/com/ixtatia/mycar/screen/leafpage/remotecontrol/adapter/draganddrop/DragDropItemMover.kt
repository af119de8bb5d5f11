package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop

import android.os.Handler
import android.os.Looper

/**
 * Moves a hovered control only after it rested on its target for a moment, so a control dragged across the list
 * does not reorder every row it passes.
 */
class DragDropItemMover(
    private val handler: Handler = Handler(Looper.getMainLooper()),
    private val delayMillis: Long = MOVE_DELAY_MILLIS
) {
    private var pending: Runnable? = null

    fun onMoveAttempt(move: () -> Unit) {
        cancelAttempt()
        pending = Runnable {
            pending = null
            move()
        }.also { handler.postDelayed(it, delayMillis) }
    }

    fun cancelAttempt() {
        pending?.let(handler::removeCallbacks)
        pending = null
    }

    companion object {
        private const val MOVE_DELAY_MILLIS = 300L
    }
}
