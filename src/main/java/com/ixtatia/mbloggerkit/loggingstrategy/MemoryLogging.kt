package com.ixtatia.mbloggerkit.loggingstrategy

import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbloggerkit.export.Log
import com.ixtatia.mbloggerkit.export.LogExporter
import java.io.File

/**
 * A log [LogStrategy] which saves log messages into a list.
 *
 * @param capacity max number of log entries in the list. Has effects on memory usage.
 */
class MemoryLogging(private val capacity: Int) : LogExporter, LogStrategy {

    // plain list guarded by synchronized(this), as we can expect concurrent logs
    // a list keeps messages in the correct order while exporting; the oldest entry is dropped once capacity is reached
    private val logs = mutableListOf<CachedLog>()

    init {
        if (capacity < 1) {
            throw IllegalArgumentException("Capacity must be at least 1")
        }
    }

    override fun log(priority: Priority, tag: String, message: String) {
        synchronized(this) {
            // Drops the oldest entry first, so with capacity 3 a fourth log evicts the first and
            // size never exceeds capacity.
            if (logs.size >= capacity) {
                logs.removeAt(0)
            }
            logs.add(CachedLog(priority, tag, message))
        }
    }

    override fun loadCurrentSessionLog(): Log {
        val log = Log()
        synchronized(this) {
            // Only message text is exported, not priority or tag. Copying under the lock keeps
            // concurrent log calls from changing the list mid-iteration.
            logs.forEach { log.addToLog(it.message) }
        }
        return log
    }

    override fun loadAllLogFiles(): List<File> {
        return listOf()
    }

    private data class CachedLog(val priority: Priority, val tag: String, val message: String)
}
