/*
 * Defines tap tracking events as singleton objects under a sealed base. Each object passes its
 * fixed event name, and true, to the base event constructor. Because the class is sealed, a when
 * over SpaEvent can cover every case without an else branch.
 */
package com.ixtatia.mycar.navigation

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The name is only forwarded to MyStarEvent and is not kept as a property here.
 */
sealed class SpaEvent(name: String) : MyStarEvent(name, true) {
    object EnteranceTapped : SpaEvent("mystar_spa_store_enterance_tapped")
    object CommentTapped : SpaEvent("mystar_spa_navInfo_comment_tapped")
    object PaymentTapped : SpaEvent("mystar_spa_navInfo_payment_tapped")
    object InvoiceTapped : SpaEvent("mystar_spa_navInfo_invoice_tapped")
    object InvoiceErrorTapped : SpaEvent("mystar_spa_navInfo_invoice_error_tapped")
    object SurroundingInfoItemTapped : SpaEvent("mystar_spa_surrounding_info_item_tapped")

    // region Companion
    companion object {
        // region Constants
        private const val EVENT_NAME_SPA_STORE_ENTERANCE_TAPPED = "mystar_spa_store_enterance_tapped"
        /**
         * These private constants repeat the strings passed to the objects above, so editing a
         * constant does not change the name any event reports.
         */
        private const val EVENT_NAME_SPA_NAVINFO_COMMENT_TAPPED = "mystar_spa_navInfo_comment_tapped"
        private const val EVENT_NAME_SPA_NAVINFO_PAYMENT_TAPPED = "mystar_spa_navInfo_payment_tapped"
        private const val EVENT_NAME_SPA_NAVINFO_INVOICE_TAPPED = "mystar_spa_navInfo_invoice_tapped"
        private const val EVENT_NAME_SPA_NAVINFO_INVOICE_ERROR_TAPPED =
            "mystar_spa_navInfo_invoice_error_tapped"
        private const val EVENT_NAME_SPA_SURROUNDING_INFO_ITEM_TAPPED =
            "mystar_spa_surrounding_info_item_tapped"
        // endregion
    }
}
