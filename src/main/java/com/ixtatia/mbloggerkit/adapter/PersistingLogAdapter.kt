package com.ixtatia.mbloggerkit.adapter

import android.content.Context
import com.ixtatia.mbloggerkit.format.SimpleLogFormatter
import com.ixtatia.mbloggerkit.loggingstrategy.DiskLogging
import java.io.File

/**
 * Writes the logs into files of the app's storage, one file per session, for the log overlay and for export.
 * Off unless the builder enables it.
 */
class PersistingLogAdapter private constructor(
    directory: File,
    private val loggingEnabled: Boolean
) : FormattedLogAdapter(SimpleLogFormatter(), DiskLogging(directory)) {

    override fun isLoggable(): Boolean = loggingEnabled

    class Builder(private val context: Context) {
        private var loggingEnabled: Boolean = false

        fun setLoggingEnabled(enabled: Boolean): Builder = apply { loggingEnabled = enabled }

        fun build(): PersistingLogAdapter = PersistingLogAdapter(File(context.filesDir, "logs"), loggingEnabled)
    }
}
