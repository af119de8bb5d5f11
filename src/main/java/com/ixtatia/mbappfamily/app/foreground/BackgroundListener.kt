package com.ixtatia.mbappfamily.app.foreground

/** Told each time the app goes to the background. */
fun interface BackgroundListener {
    fun onAppWentToBackground()
}
