package com.ixtatia.mbloggerkit.export

/**
 * The entries of one log, oldest first.
 */
class Log {
    private val lines = mutableListOf<String>()

    val entries: List<String> get() = lines

    fun addToLog(message: String) {
        lines.add(message)
    }
}
