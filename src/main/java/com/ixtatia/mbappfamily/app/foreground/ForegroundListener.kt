package com.ixtatia.mbappfamily.app.foreground

/** Told each time the app comes to the foreground. */
fun interface ForegroundListener {
    fun onAppWentToForeground()
}
