package com.ixtatia.mbappfamily.pin

/** Where the PIN screen's flow goes on (the vehicle assignment's coordinators implement it). */
interface UserPinCoordinator {
    fun onMePinSet()
    fun onMePinChanged()
    fun onMePinCancelled()
}
