package com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport

/**
 * Builds the two fixed card states from string resources. The preferred-dealer variant sets
 * CONTACT_PARTNER_DEALER as the button action, the other sets CONTACT_SUPPORT. Strings resolve
 * through the given context on each call, so they follow that context's configuration.
 * itemServiceStatus stays empty in both.
 */
class NoConnectivityServiceStatusFallbackItemViewMapper(
    private val context: Context
) {

    /**
     * Get text content of service status fallback home item
     * When Status: not available shows to verify servicing
     * if preferred dealer assigned
     *
     * @return ServiceStatusFallbackState object
     */
    fun getStateForServiceUnavailablePreferredDealer(): ServiceStatusFallbackState =
        ServiceStatusFallbackState(
            itemDescription = context.getString(
                R.string.mystar_home_card_service_information_unavailable_content_preferred_dealer
            ),
            itemButtonText = context.getString(
                R.string.mystar_home_card_service_information_unavailable_button_preferred_dealer
            ),
            itemButtonAction = CtaContactSupport.CONTACT_PARTNER_DEALER
        )

    /**
     * Get text content of service status fallback home item
     * When Status: not available shows to verify servicing
     * if no preferred dealer assigned
     *
     * @return ServiceStatusFallbackState object
     */
    fun getStateForServiceUnavailableCAC(): ServiceStatusFallbackState =
        ServiceStatusFallbackState(
            itemDescription = context.getString(
                R.string.mystar_home_card_service_information_unavailable_content_cac
            ),
            itemButtonText = context.getString(
                R.string.mystar_home_card_service_information_unavailable_button_cac
            ),
            itemButtonAction = CtaContactSupport.CONTACT_SUPPORT
        )
}
