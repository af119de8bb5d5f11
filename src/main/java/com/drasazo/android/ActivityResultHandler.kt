package com.drasazo.android

import android.content.Intent

/** Hands an activity result of one of the SDK's screens to the integrator's handler. */
interface ActivityResultHandler {
    /** @return true when the result was of this handler's request code and was handled. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
