/*
 * Renders a medium home-screen Glance widget whose content follows a view-state flow held by an
 * injected WidgetViewStateManager. provideGlance hands composition to MediumWidget, which collects
 * mediumWidgetViewStateFlow and chooses content by the state value, centred in a full-size box.
 * Each new emission recomposes the widget, so it redraws whenever the manager publishes a new
 * state.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.medium

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import com.ixtatia.ris.enterprise.shared.appwidget.manager.WidgetViewStateManager
import com.ixtatia.ris.enterprise.shared.appwidget.medium.ui.ConnectedVehicleMediumWidgetContent
import com.ixtatia.ris.enterprise.shared.appwidget.medium.ui.ErrorMediumContent
import com.ixtatia.ris.enterprise.shared.appwidget.medium.ui.LoadingMediumContent
import com.ixtatia.ris.enterprise.shared.appwidget.model.State
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppWidgetViewMedium : GlanceAppWidget(), KoinComponent {

    companion object {
        const val ONE_LINE = 1
    }

    /**
     * Resolved from Koin lazily on first access, which happens during composition inside
     * MediumWidget.
     */
    private val widgetViewStateManager: WidgetViewStateManager by inject()

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            MediumWidget()
        }
    }

    @Composable
    private fun MediumWidget() {
        // Keeps the same manager reference across recompositions so the flow collection stays
        // bound to one instance.
        val manager = remember {
            widgetViewStateManager
        }
        val widgetData by manager.mediumWidgetViewStateFlow.collectAsState()

        Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            when (widgetData.state) {
                State.LOADING -> {
                    LoadingMediumContent()
                }

                // Both error states share one composable, which receives the whole view state
                // rather than only the state value.
                State.NO_VEHICLE_CONNECTED -> {
                    ErrorMediumContent(widgetData)
                }

                State.NOT_LOGGED_IN -> {
                    ErrorMediumContent(widgetData)
                }

                State.CONNECTED -> {
                    ConnectedVehicleMediumWidgetContent(widgetData)
                }

            }
        }
    }
}
