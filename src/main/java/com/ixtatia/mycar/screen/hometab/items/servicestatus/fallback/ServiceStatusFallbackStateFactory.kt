/*
 * Builds the view state for the home-tab service status fallback card and handles its button, both
 * through ContactServiceCoordinator. getViewState picks a mapper state from the coordinator's
 * contact action, and the click handler passes that state's button action back to the coordinator.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback

import android.content.Context

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator

class ServiceStatusFallbackStateFactory(
    private val contactServiceCoordinator: ContactServiceCoordinator,
    private val noConnectivityServiceStatusFallbackItemViewMapper: NoConnectivityServiceStatusFallbackItemViewMapper

) {

    /**
     * Only CONTACT_PARTNER_DEALER selects the preferred-dealer state; every other action gets the
     * CAC state.
     */
    suspend fun getViewState() = contactServiceCoordinator.getAction(false).let { action ->
        when (action) {
            CtaContactSupport.CONTACT_PARTNER_DEALER -> {
                noConnectivityServiceStatusFallbackItemViewMapper.getStateForServiceUnavailablePreferredDealer()
            }
            else -> {
                noConnectivityServiceStatusFallbackItemViewMapper.getStateForServiceUnavailableCAC()
            }
        }
    }

    /**
     * Does nothing when viewState or its itemButtonAction is null.
     */
    suspend fun clickOnServiceStatusItemButton(context: Context, viewState: ServiceStatusFallbackState?) {
        viewState?.itemButtonAction?.let {
            contactServiceCoordinator.contactService(context = context, ctaContactSupport = it)
        }
    }
}
