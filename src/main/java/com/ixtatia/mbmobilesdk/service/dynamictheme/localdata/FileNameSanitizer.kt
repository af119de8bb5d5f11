package com.ixtatia.mbmobilesdk.service.dynamictheme.localdata

/** Makes names safe to use as file or directory names. */
interface FileNameSanitizer {
    fun sanitizeDirectory(name: String): String
}

/** Keeps letters, digits, dot, dash and underscore; every other character becomes an underscore. */
class DefaultFileNameSanitizer : FileNameSanitizer {
    override fun sanitizeDirectory(name: String): String =
        name.replace(Regex("[^A-Za-z0-9._-]"), "_").trimStart('.').ifEmpty { "_" }
}
