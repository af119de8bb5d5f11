/*
 * Registers a qualified highlights widget group that holds a single FeatureHighlightsWidgetFactory
 * and uses the tracking link name "highlights". Both entries are Koin factories, so each
 * resolution of the group builds a new widget factory and a new service.
 */
package com.ixtatia.mycar.di.widget

import com.ixtatia.mycar.di.HIGHLIGHTS_WIDGET_FACTORY_QUALIFIER
import com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus.StandardWidgetGroupFactory
import com.ixtatia.mycar.screen.vehicle.widget.factory.highlights.FeatureHighlightWidgetService
import com.ixtatia.mycar.screen.vehicle.widget.factory.highlights.FeatureHighlightsWidgetFactory
import org.koin.dsl.module

val highlightsWidgetModule = module {
    factory(HIGHLIGHTS_WIDGET_FACTORY_QUALIFIER) {
        StandardWidgetGroupFactory(
            context = get(),
            factories = listOf(get<FeatureHighlightsWidgetFactory>()),
            trackingLinkName = "highlights",
        )
    }

    // The FeatureHighlightWidgetService is created inline from four injected dependencies rather
    // than registered. Instances of this widget factory therefore never share it, and this module
    // offers no way to inject it elsewhere.
    factory {
        FeatureHighlightsWidgetFactory(
            featureHighlightWidgetService = FeatureHighlightWidgetService(
                whatIsNewRepository = get(),
                featureHighlightsRepository = get(),
                whatIsNewSeenVisibility = get(),
                activeFeatureFlagsManager = get()
            ),
            context = get(),
            mHelper = get()
        )
    }
}
