package com.ixtatia.ris.enterprise.shared.utils

import java.io.File

/**
 * Deletes everything inside [directory] and keeps the directory itself; a missing directory is left
 * as it is.
 */
fun cleanDirectory(directory: File) {
    directory.listFiles()?.forEach { it.deleteRecursively() }
}
