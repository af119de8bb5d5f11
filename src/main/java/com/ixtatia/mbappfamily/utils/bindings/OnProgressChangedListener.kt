package com.ixtatia.mbappfamily.utils.bindings

/** Told a slider's progress when the user moves it (binding attribute onProgressChangedFromUser). */
fun interface OnProgressChangedListener {
    fun onProgressChanged(progress: Float)
}
