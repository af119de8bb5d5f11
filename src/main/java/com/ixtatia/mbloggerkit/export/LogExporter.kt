package com.ixtatia.mbloggerkit.export

import java.io.File

/**
 * A logging strategy that keeps its logs and hands them out.
 */
interface LogExporter {
    fun loadCurrentSessionLog(): Log

    fun loadAllLogFiles(): List<File>
}
