/*
 * The contract that every vehicle screen widget meets: its type, its layout width, an optional
 * interaction command, its identity and its test automation id.
 */
package com.ixtatia.mycar.screen.vehicle.widget

import com.ixtatia.mycar.screen.shared.command.Command
import java.util.UUID

interface Widget {
    val widgetType: WidgetType
    fun shouldSpanScreenWidth(): Boolean
    val onUserInteractedCommandEvaluator: (() -> Command.Navigation)?
    val id: UUID
    val testAutomationId: Int
    fun equalsTo(other: Widget): Boolean
}
