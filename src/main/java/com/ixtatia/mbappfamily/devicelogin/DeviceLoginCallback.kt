package com.ixtatia.mbappfamily.devicelogin

/**
 * Implemented by the host of the device login screens: the user declined the device's sign-in, it
 * was authorized, or the success screen was closed.
 */
interface DeviceLoginCallback {
    fun onDecline()

    fun onSuccess()

    fun onFinish()
}
