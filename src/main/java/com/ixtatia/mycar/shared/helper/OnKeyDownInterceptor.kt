package com.ixtatia.mycar.shared.helper

import android.view.KeyEvent

/** Sees the key presses of the main activity first; true when it handled [event] itself. */
interface OnKeyDownInterceptor {
    fun isIntercepted(event: KeyEvent?): Boolean
}
