/*
 * A widget that always spans the screen width and shows a text with an icon as an action item. It
 * always carries a navigation command. Equality and hashing use the id, text, icon and widget
 * type, and leave out the command and the test automation id.
 */
package com.ixtatia.mycar.screen.vehicle.widget

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import java.util.UUID

class ExpiringSoonWidget(
    override val id: UUID,
    override val onUserInteractedCommandEvaluator: () -> Command.Navigation,
    val text: String,
    val iconResourceId: Int,
    override val testAutomationId: Int = R.id.non_defined_widget
) : Widget {

    override val widgetType: WidgetType = WidgetType.ACTION_ITEM
    /**
     * Checks the kind first, then defers to equals, so a widget of any other type is never equal.
     */
    override fun equalsTo(other: Widget): Boolean =
        other is ExpiringSoonWidget && other == this

    override fun shouldSpanScreenWidth(): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ExpiringSoonWidget
        if (id != other.id) return false
        if (text != other.text) return false
        if (iconResourceId != other.iconResourceId) return false
        return widgetType == other.widgetType
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, so equal widgets always get equal
        // hash codes.
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + iconResourceId
        result = 31 * result + widgetType.hashCode()
        return result
    }
}
