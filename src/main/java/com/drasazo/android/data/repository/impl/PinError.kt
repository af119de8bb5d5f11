/*
 * Lists PIN failure kinds, each paired with a string type identifier.
 */
package com.drasazo.android.data.repository.impl

internal enum class PinError(val typeIdentifier: String) {
    PIN_LOCKED("pin_locked"),
    PIN_INVALID("pin_invalid");

    companion object {
        const val INVALID_RETRIES_NUMBER = -1
    }
}
