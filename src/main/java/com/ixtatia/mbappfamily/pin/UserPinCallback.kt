package com.ixtatia.mbappfamily.pin

/**
 * The host of the user PIN screen (UserPinActivity): told the screen's title and how the PIN
 * flow ended.
 */
interface UserPinCallback {
    fun onSetUserPinTitle(title: String)

    fun onPinSet()

    fun onPinChanged()

    fun onUserPinCancelled()

    fun onUserPinLocked()
}
