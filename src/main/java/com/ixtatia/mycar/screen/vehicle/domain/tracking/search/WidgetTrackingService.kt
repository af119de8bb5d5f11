/*
 * Routes widget interactions to a tracking service. A clicked widget is matched by type, and
 * feature status widgets are further sorted into a recent-search, fresh-search or plain click
 * event depending on how they were reached. Search triggers and quick-filter picks each map
 * straight to one event. Every event goes through a single MBTrackingService, which defaults to
 * the shared MBTrackingService object.
 */
package com.ixtatia.mycar.screen.vehicle.domain.tracking.search

import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mycar.screen.vehicle.domain.tracking.filter.FilterWidgetEvents
import com.ixtatia.mycar.screen.vehicle.widget.BannerWidget
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.tracking.WidgetsEvents
import com.ixtatia.ris.enterprise.shared.ui.compose.quickfilter.QuickFilterItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class WidgetTrackingService(
    private val mbTrackingService: MBTrackingService = MBTrackingService
) {

    companion object {
        private const val TAG = "VehicleWidgetTrackingService"
    }

    fun trackSearchTrigger() {
        mbTrackingService.trackEvent(SearchWidgetEvents.SearchTriggerEvent())
    }

    /**
     * Banner clicks send a highlight event and ignore the search flags and the count. Any other
     * widget type sends nothing and is only logged at debug level.
     */
    fun trackWidgetSelected(
        widget: Widget,
        searchStarted: Boolean,
        selectionFromRecent: Boolean,
        totalAmountVisibleFeatures: Int
    ) {
        when (widget) {
            is FeatureStatusWidget -> {
                trackFeatureStatus(widget, searchStarted, selectionFromRecent, totalAmountVisibleFeatures)
            }

            is BannerWidget -> {
                mbTrackingService.trackEvent(WidgetsEvents.FeaturesHighlightClicked())
            }

            else -> {
                // all other widget types have no tracking assigned
                MyStarLogger.d("Skipping tracking as it is mapped to this widget type $widget", TAG)
            }
        }
    }

    private fun trackFeatureStatus(
        widget: FeatureStatusWidget,
        searchStarted: Boolean,
        selectionFromRecent: Boolean,
        totalAvailableFeatureWidgets: Int
    ) {
        // Order matters here. selectionFromRecent is checked first, so a widget chosen from recent
        // searches while a search is running yields RecentWidgetSelectionEvent, not
        // WidgetSearchSelectionEvent. Only when both flags are false does it fall back to a plain
        // WidgetClicked event.
        when {
            selectionFromRecent -> mbTrackingService.trackEvent(
                SearchWidgetEvents.RecentWidgetSelectionEvent(
                    widgetName = widget.trackingLinkName,
                    totaAvailableFeatureWidgets = totalAvailableFeatureWidgets
                )
            )

            searchStarted -> mbTrackingService.trackEvent(
                SearchWidgetEvents.WidgetSearchSelectionEvent(
                    widgetName = widget.trackingLinkName,
                    warningActive = widget.warningActive,
                    totalAvailableFeatureWidgets = totalAvailableFeatureWidgets
                )
            )

            else -> mbTrackingService.trackEvent(
                WidgetsEvents.WidgetClicked(
                    featureStatusWidget = widget,
                    totalAmountVisibleFeatures = totalAvailableFeatureWidgets
                )
            )
        }
    }

    /**
     * The filter item's own trackingLinkName is sent as the link name.
     */
    fun trackQuickFilterSelected(item: QuickFilterItem) {
        mbTrackingService.trackEvent(
            FilterWidgetEvents.QuickFilterSelected(
                widgetName = item.trackingLinkName
            )
        )
    }
}
