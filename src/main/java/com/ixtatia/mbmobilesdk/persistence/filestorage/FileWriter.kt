package com.ixtatia.mbmobilesdk.persistence.filestorage

import java.io.File

/**
 * Writes content of type T to a file; returns the name of the written file, null on failure.
 */
interface FileWriter<T> {
    fun writeToFile(content: T, outFile: File): String?
}
