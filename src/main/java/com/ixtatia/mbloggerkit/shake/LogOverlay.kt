/*
 * Builds the log viewer that a shake opens. showChooser gathers the exporters of the configured
 * adapters and lists their logs in one dialog. A tap reads the chosen log and passes it to show,
 * which orders the lines and displays them in a second dialog.
 */
package com.ixtatia.mbloggerkit.shake

import android.app.Activity
import android.app.AlertDialog
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbloggerkit.adapter.FormattedLogAdapter

/**
 * Shows the logs that the adapters of MBLoggerKit keep: a chooser of the current session and the log files,
 * then the chosen log in a dialog.
 */
object LogOverlay {

    enum class Order { CHRONOLOGICAL_DESCENDING }

    fun showChooser(activity: Activity, order: Order) {
        // Only formatted adapters whose strategy is a LogExporter contribute. With none, the
        // chooser opens with an empty list.
        val exporters = MBLoggerKit.printerConfig.adapters.mapNotNull { (it as? FormattedLogAdapter)?.exporter }
        val choices = mutableListOf<Pair<String, () -> List<String>>>()
        exporters.forEach { exporter ->
            choices.add("Current session" to { exporter.loadCurrentSessionLog().entries })
            // Each entry holds a loader, so a file is read only when the user picks it.
            exporter.loadAllLogFiles().forEach { file -> choices.add(file.name to { file.readLines() }) }
        }
        AlertDialog.Builder(activity)
            .setTitle("Logs")
            .setItems(choices.map { it.first }.toTypedArray()) { _, which ->
                val (title, lines) = choices[which]
                show(activity, title, lines(), order)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun show(activity: Activity, title: String, lines: List<String>, order: Order) {
        val ordered = when (order) {
            // A reversed view of the lines, so the last appended line comes first.
            Order.CHRONOLOGICAL_DESCENDING -> lines.asReversed()
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(ordered.joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
