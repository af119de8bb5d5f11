/*
 * Shows the beta-program tile on the vehicle tab when either of two feature flags is visible, and
 * builds it from string resources alone. It implements plain WidgetFactory, so unlike the
 * expirable factories it has no running-out badge.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.WidgetFactory
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

class BetaProgramWidgetFactory(
    private val mHelper: MHelper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val context: Context
) :
    WidgetFactory {

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // The || short-circuits, so the v2 flag is checked only when the first flag is not
        // visible; either one alone shows the widget.
        val isVisibleByFeatureVisibility =
            featureVisibilityChecker.isFeatureVisible("my-star-beta-program") ||
                featureVisibilityChecker.isFeatureVisible("mystar-beta-program-v2")
        // The third check is left at its default value
        mHelper.mlw(true, isVisibleByFeatureVisibility, type = TAG)
        return isVisibleByFeatureVisibility
    }

    override suspend fun create(carStatus: CarStatus): Widget {
        // warningActive, isInformation and hasBadge are not passed, so the widget gets whatever
        // defaults FeatureStatusWidget declares for them.
        return FeatureStatusWidget(
            title = context.getString(R.string.mystar_home_widget_beta_program_title),
            content = context.getString(R.string.mystar_home_widget_beta_program_subtitle),
            trackingLinkName = TRACKING_LINK_NAME,
            iconResourceId = R.drawable.ic_shortcut_beta_program,
            searchTags = context.getString(R.string.mystar_home_widget_beta_program_widget_seo),
            onUserInteractedCommandEvaluator = Command.Navigation.LeafPage::BetaProgram,
            id = WIDGET_ID,
            testAutomationId = R.id.beta_program_widget)
    }

    companion object {

        private val WIDGET_ID: UUID = UUID.randomUUID()

        private const val TRACKING_LINK_NAME = "BetaProgramLink"

        private const val TAG = "BetaProgramWidgetFactory"
    }
}
