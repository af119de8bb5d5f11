/*
 * Builds one section of vehicle widgets from a list of factories, with an optional header on top.
 * Each factory first decides whether to show, and only then builds its widget. The widgets keep
 * the order of the factories.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.vehicle.widget.HeaderWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.WidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.WidgetGroupFactory
import java.util.UUID

/**
 * Use the given standard [factories] and adds a header widget with [headerResId] if the group is not empty.
 */
class StandardWidgetGroupFactory(
    private val headerResId: Int? = null,
    private val testAutomationId: Int = R.id.non_defined_header_widget,
    private val context: Context,
    private val factories: List<WidgetFactory>,
    private val widgetID: UUID = UUID.randomUUID(),
    val trackingLinkName: String
) : WidgetGroupFactory {

    /**
     * Calls shouldShowWidget before create for each factory, and a factory that declines is never
     * asked to create.
     */
    override suspend fun createGroup(carStatus: CarStatus): List<Widget> =
        factories.mapNotNull { factory ->
            if (factory.shouldShowWidget(carStatus)) {
                factory.create(carStatus)
            } else {
                null
            }
        }.toMutableList().also { group ->
            if (group.isNotEmpty() && headerResId != null) {
                // For example, if two of three factories show, the result is the header followed
                // by those two. An empty group, or a null headerResId, gets no header.
                group.add(0, HeaderWidget(context.getString(headerResId), widgetID, trackingLinkName, testAutomationId))
            }
        }
}
