package com.drasazo.android.handler

import com.drasazo.android.model.Asset

/** Told the card that the card capture screens added. */
interface CaptureCardActivityResultHandler : BaseActivityResultHandler {
    fun onCardAdded(asset: Asset)
}
