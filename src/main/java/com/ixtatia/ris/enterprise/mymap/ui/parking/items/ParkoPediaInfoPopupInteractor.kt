/*
 * Shows the payment provider's seller-information popup when called with a clicked view. It gets a
 * fragment manager from the view's context, builds a SellerInfoData from fixed string resources
 * and passes both to the injected SellerInfoPopupDisplay. Because it is an operator invoke,
 * callers run it as interactor(view).
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.view.View

import com.ixtatia.mycar.core.contract.sellerinfo.SellerInfoData
import com.ixtatia.mycar.core.contract.sellerinfo.SellerInfoPopupDisplay
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager

class ParkoPediaInfoPopupInteractor(
    private val sellerInfoPopupDisplay: SellerInfoPopupDisplay
) {
    operator fun invoke(view: View) {
        // When the context yields no fragment manager, no popup is shown. The lambda parameter
        // named context is that fragment manager, not a Context.
        view.context.supportFragmentManager?.let { context ->
            val elements: SellerInfoData =
                SellerInfoData(
                    title = R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_title,
                    name = R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_name to
                        R.string.mystar_map_search_categories_onstreet_parking_parkopedia_name,
                    address = R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_address to
                        R.string.mystar_map_search_categories_onstreet_parking_parkopedia_address,
                    registerNumber = R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_register_number to
                        R.string.mystar_map_search_categories_onstreet_parking_parkopedia_registration_number,
                    vatRegistrationNumber = R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_vat_number to
                        R.string.mystar_map_search_categories_onstreet_parking_parkopedia_vat_id,
                    eMail = R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_email_number to
                        R.string.mystar_map_search_categories_onstreet_parking_parkopedia_email
                )
            sellerInfoPopupDisplay.show(
                sellerInfoData = elements,
                fragmentManager = context
            )
        }
    }
}
