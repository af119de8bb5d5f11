package com.drasazo.android.handler

import com.drasazo.android.Error

/** The outcomes every screen of the older entry API reports. */
interface BaseActivityResultHandler {
    fun onCancel()
    fun onError(error: Error)
}
