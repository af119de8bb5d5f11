/*
 * Shows or hides a service warning card on the home tab by turning visibility decisions into calls
 * to the owner's showEvent and removeEvent callbacks. Each vehicle status update reruns the base
 * class's updateVisibility, and the card is drawn with ServiceWarningCardViewBinder and the bottom
 * service warning layout.
 */
package com.ixtatia.mycar.screen.hometab.items.servicewarning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.ServiceWarningItem
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

internal class ServiceWarningCardItem(
    myCarProvider: MyCarProvider,
    featureVisibilityChecker: FeatureVisibilityChecker,
    ignoreDismiss: Boolean,
    appPreferences: AppPreferences,
    private val showEvent: (item: BaseHomeItem) -> Unit, // This is for adding component
    private val removeEvent: (item: BaseHomeItem) -> Unit // This is for removing component
) : ServiceWarningItem(myCarProvider, appPreferences, featureVisibilityChecker, ignoreDismiss) {

    override fun createViewBinder(): ServiceWarningCardViewBinder = ServiceWarningCardViewBinder()

    /**
     * The status value is not read here; only the base class's visibility check is run again.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        updateVisibility()
    }

    override fun showItem(isVisible: Boolean) {
        // The card passes itself, so the owner adds or removes this exact instance.
        if (isVisible) showEvent(this@ServiceWarningCardItem)
        else removeEvent(this@ServiceWarningCardItem)
    }

    override fun getLayoutRes(): Int
        = R.layout.item_home_service_warning_bottom
    override val type: HomeItemType
        get() = HomeItemType.SERVICE_WARNING_CARD
}
