package com.ixtatia.mbappfamily.app.foreground

/** Whether the app is in the foreground, and the listeners told when that changes. */
interface ForegroundObservable {
    val appInForeground: Boolean
    fun registerForegroundListener(listener: ForegroundListener)
    fun unregisterForegroundListener(listener: ForegroundListener)
    fun registerBackgroundListener(listener: BackgroundListener)
    fun unregisterBackgroundListener(listener: BackgroundListener)
}
