package com.ixtatia.mbappfamily.login.interactor

/** The push registration of the device, dropped when the user leaves. */
interface LoginPushInteractor {
    suspend fun unregisterDeviceFromPushes()
}
