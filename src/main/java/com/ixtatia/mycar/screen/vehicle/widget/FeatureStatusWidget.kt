/*
 * A half-width feature status widget with a title, content, icon and optional navigation command.
 * A warning flag, an information flag and a badge flag shape how it is shown. The secondary
 * constructor maps its parameters onto the primary ones by position: isError becomes
 * warningActive, information becomes searchTags, isExpiringSoon becomes hasBadge, and tourViewId
 * becomes testAutomationId. Because equals and hashCode are written out by hand, the data class
 * keeps only copy, toString and the component functions from its generated members.
 */
package com.ixtatia.mycar.screen.vehicle.widget

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import java.util.UUID

data class FeatureStatusWidget(
    val title: String,
    val content: String,
    val trackingLinkName: String,
    val warningActive: Boolean = false,
    val isInformation: Boolean = false,
    val searchTags: String = "",
    val hasBadge: Boolean = false,
    val iconResourceId: Int,
    override val onUserInteractedCommandEvaluator: (() -> Command.Navigation)?,
    override val id: UUID,
    override val testAutomationId: Int = R.id.non_defined_widget
) : Widget {
    /** The same widget under the names that the fuel and pay, lock status and light settings factories give. */
    constructor(
        title: String, value: String, trackingLinkName: String, iconResId: Int, command: (() -> Command.Navigation)?, id: UUID,
        isError: Boolean = false, isInformation: Boolean = false, information: String = "", isExpiringSoon: Boolean = false,
        tourViewId: Int = R.id.non_defined_widget
    ) : this(title, value, trackingLinkName, isError, isInformation, information, isExpiringSoon, iconResId, command, id, tourViewId)

    /**
     * Declared in the body, so it is not a constructor component; it holds the same value for
     * every instance of this class.
     */
    override val widgetType: WidgetType = WidgetType.FEATURE_STATUS
    override fun shouldSpanScreenWidth(): Boolean = false
    /**
     * Rejects other widget kinds, then uses the hand-written equals below.
     */
    override fun equalsTo(other: Widget): Boolean = other is FeatureStatusWidget && other == this

    // Search tags, command, id and test automation id are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FeatureStatusWidget
        if (title != other.title) return false
        if (content != other.content) return false
        if (trackingLinkName != other.trackingLinkName) return false
        if (warningActive != other.warningActive) return false
        if (isInformation != other.isInformation) return false
        if (iconResourceId != other.iconResourceId) return false
        if (widgetType != other.widgetType) return false
        return hasBadge == other.hasBadge
    }

    /**
     * Hashes exactly the fields that equals compares, in the same order, so widgets that differ
     * only in search tags, command, id or test automation id hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + trackingLinkName.hashCode()
        result = 31 * result + warningActive.hashCode()
        result = 31 * result + isInformation.hashCode()
        result = 31 * result + iconResourceId
        result = 31 * result + widgetType.hashCode()
        result = 31 * result + hasBadge.hashCode()
        return result
    }
}
