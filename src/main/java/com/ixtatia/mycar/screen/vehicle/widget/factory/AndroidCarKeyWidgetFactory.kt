/*
 * Supplies the home widget for the Android digital car key. Visibility comes from
 * AndroidCarKeyVisibilityHelper. create fills a FeatureStatusWidget with localized texts, an icon,
 * a tracking name, a command that opens the AndroidCarKey leaf page, and whether service 849 is
 * running out.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import java.util.UUID

class AndroidCarKeyWidgetFactory(
    private val vehicleTabExpiringService: VehicleTabExpiringService,
    private val context: Context,
    private val androidCarKeyVisibilityHelper: AndroidCarKeyVisibilityHelper
) : ExpirableWidgetFactory {

    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(849))

    /**
     * Visibility is decided by AndroidCarKeyVisibilityHelper.
     */
    override suspend fun shouldShowWidget(carStatus: CarStatus) = androidCarKeyVisibilityHelper.isVisible(carStatus)

    /**
     * The running-out flag is read once per create call, so a widget keeps that value until it is
     * created again.
     */
    override suspend fun create(
        carStatus: CarStatus
    ): Widget =
        FeatureStatusWidget(
            context.getString(R.string.mystar_home_widget_android_digital_car_key_title),
            context.getString(R.string.mystar_home_widget_android_digital_car_key_setupnow_subtitle),
            TRACKING_LINK_NAME,
            false,
            false,
            context.getString(R.string.mystar_home_widget_digital_car_key_seo),
            isServiceRunningOut(),
            R.drawable.ic_digital_key_black,
            { Command.Navigation.LeafPage.AndroidCarKey() },
            WIDGET_ID,
            R.id.digital_car_key_widget
        )

    companion object {
        private const val TRACKING_LINK_NAME = "AndroidCarKey"
        // A random id is made once when the companion is initialized, so all widgets from this
        // factory share it within a process, but it changes with each new process.
        private val WIDGET_ID = UUID.randomUUID()
    }
}
