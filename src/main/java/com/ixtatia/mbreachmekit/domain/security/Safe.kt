package com.ixtatia.mbreachmekit.domain.security

import java.io.File

/**
 * Writes files encrypted and opens them as readable copies.
 */
interface Safe {
    fun safeOpenFile(file: File): File?
    fun safeWriteToFile(file: File, content: ByteArray)
}
