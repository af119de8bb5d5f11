package com.ixtatia.mbappfamily.pin.interactor

/** The PIN's form: how many digits it has; validatePin gives the PIN back when it is well formed, else null. */
interface UserPinInputValidator {
    val pinDigits: Int
    fun validatePin(pin: String?): String?
}
