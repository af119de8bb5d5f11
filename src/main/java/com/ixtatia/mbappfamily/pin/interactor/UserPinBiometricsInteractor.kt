package com.ixtatia.mbappfamily.pin.interactor

/** Keeps the PIN for biometric unlocking once the user set or changed it. */
interface UserPinBiometricsInteractor {
    suspend fun enableBiometrics(pin: String)
    suspend fun storePinForBiometrics(pin: String)
}
