package com.ixtatia.mycar.screen.vehicle.widget.factory.highlights

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.vehicle.widget.BannerWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.WidgetFactory
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

/**
 * This Factory creates a [BannerWidget] hosting information for the present feature highlights.
 */
class FeatureHighlightsWidgetFactory(
    private val featureHighlightWidgetService: FeatureHighlightWidgetService,
    private val widgetId: UUID = UUID.randomUUID(),
    private val context: Context,
    private val mHelper: MHelper,
) : WidgetFactory {

    companion object {
        private const val TAG = "FeatureHighlightsWidget"
    }

    /**
     * Visibility is decided entirely by the service; carStatus is not used.
     */
    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val shouldShowFeatureHighlightsCard = featureHighlightWidgetService.isVisible()
        mHelper.mlw(
            TAG,
            additionalChecks = listOf(
                "shouldShowWhatIsNewCard" to shouldShowFeatureHighlightsCard,
            ),
        )
        return shouldShowFeatureHighlightsCard
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // The evaluator builds the command when tapped, so the destination follows the flag and
        // highlight count at that moment. hasBadge is fixed when the widget is created.
        return BannerWidget(
            id = widgetId,
            onUserInteractedCommandEvaluator = {
                featureHighlightWidgetService.getNavigationCommand()
            },
            text = context.getString(R.string.mycar_home_widget_feature_highlights_title),
            content = context.getString(R.string.mycar_home_widget_feature_highlights_description),
            iconResourceId = R.drawable.ic_widget_feature_highlights,
            hasBadge = featureHighlightWidgetService.hasBadge(),
            testAutomationId = R.id.highlights_widget,
        )
    }
}
