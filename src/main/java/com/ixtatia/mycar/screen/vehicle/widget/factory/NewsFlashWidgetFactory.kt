/*
 * Decides whether the news-flash tile is shown, and builds it with a badge when service 840 is
 * running out. shouldShowWidget passes the car's activated service IDs to NewsFlashServicesChecker
 * and combines its answer with the "ris-mystar-news-settings" feature visibility; both must be
 * true. create does not repeat those checks. It fills in the localized title, description and
 * search tags, and routes taps to the news-flash settings page.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.NewsFlashServicesChecker
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

class NewsFlashWidgetFactory(
  private val newsFlashServicesChecker: NewsFlashServicesChecker,
  private val featureVisibilityChecker: FeatureVisibilityChecker,
  private val context: Context,
  private val mHelper: MHelper,
  private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {
  companion object {
    /**
     * Generated once per process when the companion initialises, so all instances share it until
     * the process restarts.
     */
    private val WIDGET_ID = UUID.randomUUID()
    private const val TAG = "NewsFlashWidgetFactory"
    private const val TRACKING_LINK_NAME = "NewsFlash"
  }

  override fun isServiceRunningOut(): Boolean {
    return vehicleTabExpiringService.isServiceRunningOut(
      listOf(840)
    )
  }

  override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
    // orEmpty turns a missing serviceIdStatus or a null ID list into an empty list. The checker
    // therefore always receives a non-null collection and decides itself what having no services
    // means.
    val activatedServiceIds = carStatus
      .serviceIdStatus
      ?.activatedServiceIds
      .orEmpty()

    val isServective = newsFlashServicesChecker.isServicesAvailable(activatedServiceIds)
    val isBackendAvailable = featureVisibilityChecker
      .isFeatureVisible(
        "ris-mystar-news-settings"
      )

    with(mHelper) {
      // Only two flags and the tag are passed, so the third parameter keeps its default. The with
      // block's result is discarded and does not affect the returned value.
      mlw(
        isServective,
        isBackendAvailable,
        type = TAG
      )
    }

    return isServective && isBackendAvailable
  }

  override suspend fun create(carStatus: CarStatus): Widget {
    // hasBadge calls isServiceRunningOut on every build, so the badge follows the expiring service
    // at the moment the widget is created.
    return FeatureStatusWidget(
      context.getString(R.string.mycar_home_widget_news_flash_title),
      context.getString(R.string.mycar_home_widget_news_flash_description),
      TRACKING_LINK_NAME,
      false,
      false,
      searchTags = context.getString(R.string.mystar_home_widget_news_flash_widget_seo),
      hasBadge = isServiceRunningOut(),
      iconResourceId = R.drawable.ic_shortcut_news_flash_settings,
      onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.NewsFlashSettings() },
      id = WIDGET_ID,
      testAutomationId = R.id.news_flash_widget
    )
  }
}
