/*
 * Holds the data for a full-width banner widget: text, content, icon and badge flag, plus a
 * navigation command produced on user interaction. Equality and hashing are written by hand, so
 * they cover only the id and the displayed data.
 */
package com.ixtatia.mycar.screen.vehicle.widget

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import java.util.UUID

data class BannerWidget(
    override val id: UUID,
    override val onUserInteractedCommandEvaluator: () -> Command.Navigation,
    val text: String,
    val content: String,
    @DrawableRes
    val iconResourceId: Int,
    val hasBadge: Boolean,
    override val testAutomationId: Int = R.id.non_defined_widget
) : Widget {
    override val widgetType = WidgetType.BANNER

    /**
     * Returns false for any other widget kind; otherwise it defers to equals below.
     */
    override fun equalsTo(other: Widget): Boolean {
        if (other !is BannerWidget) return false
        return other == this
    }

    // the command evaluator and the test automation id are not part of the equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BannerWidget
        if (id != other.id) return false
        if (text != other.text) return false
        if (content != other.content) return false
        if (iconResourceId != other.iconResourceId) return false
        if (widgetType != other.widgetType) return false
        return hasBadge == other.hasBadge
    }

    /**
     * Uses the same fields as equals. Two banners that differ only in command or test id therefore
     * get the same hash, which keeps hashing consistent with equality in sets and maps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + iconResourceId
        result = 31 * result + widgetType.hashCode()
        result = 31 * result + hasBadge.hashCode()
        return result
    }

    override fun shouldSpanScreenWidth() = true
}
