/*
 * Decides whether the fuel-and-pay tile appears on the vehicle tab, and builds it.
 * shouldShowWidget requires a visible feature toggle and an activated service ID. create then
 * fills a FeatureStatusWidget from string resources and takes its expiry flag from
 * isServiceRunningOut. Navigation is deferred into a command lambda, so nothing is resolved until
 * the tile is tapped.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import java.util.UUID

class FuelAndPayWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val leafPageOpener: LeafPageOpener,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    /**
     * Only ID 814 is passed to the expiring service. create calls this once per build, so the flag
     * reflects the expiry state at that moment.
     */
    override fun isServiceRunningOut(): Boolean = vehicleTabExpiringService.isServiceRunningOut(serviceIdList = listOf(814))

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        val isGeneralFeatureAvailable = featureVisibilityChecker.isFeatureVisible("ris-mystar-category-fuelingstations")
        // Because || short-circuits, the B2B toggle is queried only when the general category
        // toggle is off.
        val isFeatureAvailable = isGeneralFeatureAvailable || featureVisibilityChecker.isFeatureVisible("ris-mystar-fuel-and-pay-b2b")
        // A null serviceIdStatus or activatedServiceIds gives false, so the tile stays hidden when
        // the car status carries no service data. Either 814 or 815 is enough.
        val isServiceActivated = carStatus.serviceIdStatus?.activatedServiceIds?.containsAnyOf(intArrayOf(814, 815)) ?: false
        // This is fixed to true, so it only reaches mlw and plays no part in the returned
        // decision.
        val isTrackingCategoryActive = true
        mHelper.mlw(isServiceActivated, isFeatureAvailable, isTrackingCategoryActive, TAG)
        return isFeatureAvailable && isServiceActivated
    }

    override suspend fun create(carStatus: CarStatus): Widget = FeatureStatusWidget(
        title = context.getString(R.string.mycar_home_widget_fuel_and_pay_title),
        value = context.getString(R.string.mycar_home_widget_fuel_and_pay_description),
        trackingLinkName = TRACKING_LINK_NAME,
        information = context.getString(R.string.mystar_home_widget_fuel_and_pay_seo),
        isExpiringSoon = isServiceRunningOut(),
        iconResId = R.drawable.ic_widget_fueling,
        command = {
            Command.Navigation.HomeTab.OpenFuelingStationSearch(
                leafPageOpener.geoCoordinateForStationSearch, 15.0
            )
        },
        id = WIDGET_ID,
        tourViewId = R.id.fuel_and_pay_widget
    )

    companion object {

        private const val TAG = "FuelAndPayWidgetFactory"

        // This is generated once, when the companion object is first used. Every widget from this
        // factory therefore shares one ID for the life of the process, but the ID differs between
        // process runs.
        private val WIDGET_ID = UUID.randomUUID()

        private const val TRACKING_LINK_NAME = "FuelAndPay"
    }
}
