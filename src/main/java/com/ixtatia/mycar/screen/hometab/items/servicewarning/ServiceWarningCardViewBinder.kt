/*
 * Binds the service activation card on the home tab. Each bind records a card-shown tracking
 * event. A tap on the show services button records a tap event and then opens the service
 * activation overview using the view's context.
 */
package com.ixtatia.mycar.screen.hometab.items.servicewarning

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

internal class ServiceWarningCardViewBinder : DynamicViewBinder<ServiceWarningCardItem>() {
    /**
     * The shown event is logged on every call, so repeated binds of the same card log it more than
     * once.
     */
    override fun bindView(view: View, item: ServiceWarningCardItem, owner: LifecycleOwner) {
        MBTrackingService.trackEvent(MyStarEvent.HomeServiceActivationCardShown)

        val showServicesButton = view.findViewById<MBPrimaryTextButton>(R.id.btn_show_services)
        showServicesButton.setOnClickListenerWithLifecycleOwner(owner) {
            MBTrackingService.trackEvent(MyStarEvent.HomeServiceActivationCardServicesOverviewButtonTapped)
            MBCarKit.openServiceActivationOverview(view.context)
        }
    }
}
