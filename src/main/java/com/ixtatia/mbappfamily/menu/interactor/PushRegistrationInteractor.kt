package com.ixtatia.mbappfamily.menu.interactor

/** Registers the device's push token with the notifications backend while the user is signed in. */
internal interface PushRegistrationInteractor {
    suspend fun handlePushRegistration()

    fun destroy()
}
