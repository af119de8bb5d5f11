/*
 * Renders the small home-screen widget with Glance. provideGlance hands Glance a composable that
 * collects the small widget state flow from a Koin-injected WidgetViewStateManager. It picks
 * loading, error or connected-vehicle content from that state, and each new value recomposes the
 * widget.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.small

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
import com.ixtatia.ris.enterprise.shared.appwidget.model.State
import com.ixtatia.ris.enterprise.shared.appwidget.small.ui.ConnectedVehicleWidgetContent
import com.ixtatia.ris.enterprise.shared.appwidget.small.ui.ErrorContent
import com.ixtatia.ris.enterprise.shared.appwidget.small.ui.LoadingContent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Defines how the AppWidgets looks. */
class AppWidgetViewSmall() : GlanceAppWidget(), KoinComponent {

    /** Injects the WidgetViewStateManager. */
    private val widgetViewStateManager: WidgetViewStateManager by inject()

    /**
     * Provide Glance.
     *
     * @param context 'context'
     * @param id The Glance ID
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            SmallWidget()
        }
    }

    /** Widget in its small view. */
    @Composable
    private fun SmallWidget() {
        // remember only keeps the same manager reference across recompositions; the flow is read
        // from it on each recomposition.
        val widgetViewState = remember { widgetViewStateManager }
        // The no-argument collectAsState needs a StateFlow, so the first frame shows the flow's
        // current value without waiting for an emission.
        val widgetData by widgetViewState.smallWidgetViewStateFlow.collectAsState()
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // This when over an enum must cover every State, so a new state fails to compile until
            // it gets content here.
            when (widgetData.state) {
                State.LOADING -> LoadingContent()
                // Both cases share one error layout, which receives the full widget data.
                State.NO_VEHICLE_CONNECTED, State.NOT_LOGGED_IN -> {
                    ErrorContent(widgetData)
                }
                State.CONNECTED -> {
                    ConnectedVehicleWidgetContent(widgetData)
                }
            }
        }
    }

    companion object {
        const val ONE_LINE = 1
    }
}
