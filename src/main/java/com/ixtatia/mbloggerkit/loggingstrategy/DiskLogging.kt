package com.ixtatia.mbloggerkit.loggingstrategy

import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbloggerkit.export.Log
import com.ixtatia.mbloggerkit.export.LogExporter
import java.io.File

/**
 * Appends each log as a line (priority, tag, text) to the file of the current session in [directory]; the
 * files of earlier sessions stay there.
 */
class DiskLogging(private val directory: File) : LogStrategy, LogExporter {

    private val sessionFile by lazy {
        directory.mkdirs()
        File(directory, "session-${System.currentTimeMillis()}.log")
    }

    override fun log(priority: Priority, tag: String, message: String) {
        synchronized(this) {
            sessionFile.appendText("${priority.name.first()}/$tag: ${message.replace("\n", "\n    ")}\n")
        }
    }

    override fun loadCurrentSessionLog(): Log {
        val log = Log()
        synchronized(this) {
            if (sessionFile.exists()) sessionFile.readLines().forEach { log.addToLog(it) }
        }
        return log
    }

    override fun loadAllLogFiles(): List<File> =
        directory.listFiles { f -> f.name.endsWith(".log") }?.sortedBy { it.name }.orEmpty()
}
