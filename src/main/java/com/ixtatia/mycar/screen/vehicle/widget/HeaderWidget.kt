/*
 * A full-width header widget with a text and an id, used as a section title. It never carries a
 * navigation command. Equality and hashing use the text, id, widget type and the command, so the
 * tracking link name and the test automation id do not affect equality even though this is a data
 * class.
 */
package com.ixtatia.mycar.screen.vehicle.widget

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import java.util.UUID

data class HeaderWidget(
    val text: String,
    override val id: UUID,
    val trackingLinkName: String,
    override val testAutomationId: Int = R.id.non_defined_header_widget
) : Widget {
    override val widgetType: WidgetType = WidgetType.HEADER

    // Never assigned, so a header carries no interaction command.
    override var onUserInteractedCommandEvaluator: (() -> Command.Navigation.LeafPage)? = null
        private set

    override fun equalsTo(other: Widget): Boolean = other is HeaderWidget && other == this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HeaderWidget
        if (text != other.text) return false
        if (id != other.id) return false
        if (widgetType != other.widgetType) return false
        // Both sides are always null here, so this comparison never tells two headers apart.
        if (onUserInteractedCommandEvaluator != other.onUserInteractedCommandEvaluator) return false
        return true
    }

    /**
     * Mirrors equals field by field, and a null command contributes 0.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + widgetType.hashCode()
        result = 31 * result + (onUserInteractedCommandEvaluator?.hashCode() ?: 0)
        return result
    }

    /**
     * Headers always take the full row, whereas feature status widgets do not.
     */
    override fun shouldSpanScreenWidth(): Boolean {
        return true
    }
}
