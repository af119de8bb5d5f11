/*
 * Builds one widget group from a car status. Each factory, in list order, adds its widgets if it
 * reports that it should show. A header widget is placed in front when the group is not empty and
 * the strategy returns a header text.
 */
package com.ixtatia.mycar.screen.vehicle.widget

import android.content.Context
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.vehicle.widget.tracking.TrackingValueEvaluator
import java.util.UUID

class DynamicHeaderWidgetGroupFactory(
    private val headerResolutionStrategy: HeaderResolutionStrategy,
    private val context: Context,
    private val factories: List<WidgetFactory>,
    private val widgetID: UUID = UUID.randomUUID(),
    val testAutomationId: Int,
    private val trackingValueEvaluator: TrackingValueEvaluator
) : WidgetGroupFactory {

    override suspend fun createGroup(carStatus: CarStatus): List<Widget> {
        val widgets = mutableListOf<Widget>()

        factories
            .forEach {
                if (it.shouldShowWidget(carStatus)) {
                    widgets += it.create(carStatus)
                }
            }

        val headerText = headerResolutionStrategy.resolveHeader()

        // With no widgets, the result is an empty list with no header, even if a header text was
        // resolved.
        if (widgets.isNotEmpty() && headerText != null) {
            widgets.add(
                index = 0,
                element = HeaderWidget(
                    headerText,
                    id = widgetID,
                    trackingLinkName = trackingValueEvaluator.resolve(),
                    testAutomationId = testAutomationId
                )
            )
        }

        return widgets
    }
}
