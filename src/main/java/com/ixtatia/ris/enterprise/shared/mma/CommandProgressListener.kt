package com.ixtatia.ris.enterprise.shared.mma

/**
 * Told how far the progress indicator of a running command has come (0 to 1).
 */
fun interface CommandProgressListener {
    fun onCommandProgressUpdate(progress: Float)
}
