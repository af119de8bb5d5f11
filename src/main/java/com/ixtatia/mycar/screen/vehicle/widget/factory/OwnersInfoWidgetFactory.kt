/*
 * Decides whether the owners-info tile is shown and builds it. Visibility rests entirely on the
 * helper's dynamic owners-info URL check, and create fills the tile from fixed string resources,
 * so neither method reads the CarStatus it is given. Tapping the tile yields a command that opens
 * the owners-info dialog.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.WidgetFactory
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

/**
 * This class handles the creation of a [FeatureStatusWidget] which represents Owners Info.
 */
class OwnersInfoWidgetFactory(
    private val ownersInfoWidgetHelper: OwnersInfoWidgetHelper = OwnersInfoWidgetHelper(),
    private val mHelper: MHelper,
    private val context: Context
) : WidgetFactory {

    /**
     * The first and third mlw arguments are fixed to true, the positions where
     * PrecondWidgetFactory passes its service-active and evaluation-valid flags, so only the URL
     * visibility varies here.
     */
    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val widgetVisibility =
            ownersInfoWidgetHelper.getVisibilityForDynamicOwnersInfoUrl()
        mHelper.mlw(true, widgetVisibility, true, TAG)
        return widgetVisibility
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_owners_info_title),
            content = context.getString(R.string.mystar_home_widget_owners_info_subtitle),
            trackingLinkName = TRACKING_LINK_NAME,
            id = WIDGET_ID,
            testAutomationId = R.id.owners_info_widget,
            searchTags = context.getString(R.string.mystar_home_widget_owners_info_widget_seo),
            iconResourceId = R.drawable.ic_shortcut_owners_info,
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.OwnersInfoDialog() }
        )
    }

    companion object {
        private const val TAG = "OwnersInfoWidgetFactory"
        private const val TRACKING_LINK_NAME = "OwnersInfo"
        /**
         * Generated once when the companion is initialised, so every instance shares one id during
         * a process run, while each new launch gets a different one.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }
}
