package com.ixtatia.mbmobilesdk.persistence.filestorage

/**
 * Keeps the content [D] of items [T] in files.
 */
interface FileStorage<T, D> {
    /** Writes the content of [data]; returns the path of the file, or null when nothing was written. */
    fun save(data: T): String?

    /** Reads the file at [filePath]; null when there is none. */
    fun read(filePath: String): D?

    /** Deletes all files; true when all went. */
    fun deleteFiles(): Boolean
}
