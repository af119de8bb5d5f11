/*
 * Builds the tracking event for a selection in the home screen's service promotion carousel.
 * Unlike the singleton card events, this is a class, so each instance carries its own selection
 * type, product, services and optional identifier in the map handed to MyStarEvent.
 */
package com.ixtatia.ris.enterprise.shared.tracking.homecards

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class ServicePromotionCardEvent(tag: String, isAction: Boolean, values: Map<String, String> = mapOf()) : MyStarEvent(tag, isAction, values) {

    companion object {

        const val EVENT_NAME_CERS_CARD_SELECTION = "sp_ecom_carousel_cards_selection"
        const val PARAM_SELECTION_TYPE = "selection_type"
        const val PARAM_PRODUCT_ID = "product_id"
        const val PARAM_SERVICE_ID = "service_id"
        const val PARAM_IDENTIFIER = "identifier"
        /**
         * These are public values meant for selectionType, but the constructor accepts any string.
         */
        const val RENEW = "renew"
        const val PURCHASABLE = "purchasable"
        const val RETARGET = "retarget"
        const val SEPARATOR = ","
        const val SCREEN_VALUE = "home"
    }

    /**
     * Service ids are joined with commas, so ["a", "b"] becomes "a,b" and an empty list becomes an
     * empty string.
     */
    class CarouselCardsSelected(selectionType: String, productId: String, serviceIds: List<String>, uuid: String?) :
        ServicePromotionCardEvent(
            EVENT_NAME_CERS_CARD_SELECTION,
            true,
            mapOf(
                PARAM_SELECTION_TYPE to selectionType,
                EVENT_SCREEN to SCREEN_VALUE,
                PARAM_PRODUCT_ID to productId,
                PARAM_SERVICE_ID to serviceIds.joinToString(SEPARATOR)
            ).let { mapWithoutIdentifier ->
                uuid?.let {
                    // The identifier entry is added only when uuid is non-null; with a null uuid
                    // the map keeps exactly four entries.
                    mapWithoutIdentifier + mapOf(PARAM_IDENTIFIER to it)
                } ?: mapWithoutIdentifier
            }
        )
}
