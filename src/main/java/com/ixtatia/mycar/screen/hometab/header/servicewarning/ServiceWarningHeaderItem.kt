/*
 * Puts a top warning about inactive services into the home header. The preferences, feature
 * checker and ignoreDismiss flag go to the parent ServiceWarningItem. showItem turns a visibility
 * decision into a call to showEvent or removeEvent with this item. Tapping the warning logs an
 * event and opens the service activation overview. Closing it logs an event, stores the
 * top-warning dismissal in AppPreferences and then calls updateVisibility.
 */
package com.ixtatia.mycar.screen.hometab.header.servicewarning

import android.content.Context

import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.header.TopWarningViewBinder
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.ServiceWarningItem
import com.ixtatia.mycar.screen.hometab.shared.TopItem
import com.ixtatia.mycar.screen.hometab.shared.TopItemState
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

class ServiceWarningHeaderItem(
    myCarProvider: MyCarProvider,
    featureVisibilityChecker: FeatureVisibilityChecker,
    ignoreDismiss: Boolean,
    private val appPreferences: AppPreferences,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit
) : ServiceWarningItem(
    myCarProvider = myCarProvider,
    appPreferences = appPreferences,
    featureVisibilityChecker = featureVisibilityChecker,
    ignoreDismiss = ignoreDismiss
),
    TopItem {

    /**
     * Each read builds a new LiveData with fixed text and an empty title, so a value set on one
     * instance is not seen by observers of another.
     */
    override val itemState: MutableLiveData<TopItemState> get() {
        return MutableLiveData(
            TopItemState(
                titleRes = R.string.empty_string,
                textRes = R.string.mystar_inactive_services_snack_text
            )
        )
    }

    /**
     * The dismissed flag is written to preferences before updateVisibility runs, so the item's
     * visibility is rechecked only after the flag is set.
     */
    override fun onItemClosed() {
        MBTrackingService.trackEvent(MyStarEvent.HomeServiceActivationSnackClosed)
        appPreferences.setServiceWarningTopDismissed(true)
        updateVisibility()
    }

    override fun onItemClicked(context: Context) {
        MBTrackingService.trackEvent(MyStarEvent.HomeServiceActivationSnackTapped)
        MBCarKit.openServiceActivationOverview(context)
    }

    override fun createViewBinder(): TopWarningViewBinder {
        return TopWarningViewBinder()
    }

    override val type = HomeItemType.SERVICE_WARING

    /**
     * The list is changed only through these callbacks: true passes this item to showEvent, and
     * false passes it to removeEvent.
     */
    override fun showItem(isVisible: Boolean) {
        if (isVisible) {
            showEvent.invoke(this)
        } else {
            removeEvent.invoke(this)
        }
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_home_header_service_warning

}
