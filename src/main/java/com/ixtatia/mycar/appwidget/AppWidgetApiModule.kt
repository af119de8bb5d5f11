/*
 * Registers one shared WidgetControlsApi in Koin, built as WidgetControlsImpl from the
 * FeatureVisibilityChecker and RemoteControlsService resolved from the same graph; resolution
 * fails if either is undeclared.
 */
package com.ixtatia.mycar.appwidget

import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsService
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControlsApi
import org.koin.dsl.module

/**
 * Koin module providing [WidgetControlsApi].
 */
val appWidgetApiModule = module {
    single<WidgetControlsApi> {
        WidgetControlsImpl(
            featureVisibilityChecker = get<FeatureVisibilityChecker>(),
            remoteControlsService = get<RemoteControlsService>()
        )
    }
}
