/*
 * Builds and sends the single "fuel_and_pay" analytics event. Both trackEvent overloads wrap a
 * parameter map in a MyStarEvent with a true flag and then call its trackEvent. The constants
 * supply the link names, user types, currency and card brand strings that callers pass as
 * parameter values. Null values are stripped first, so optional fields are missing from the event
 * rather than sent as null.
 */
package com.ixtatia.ris.enterprise.shared.tracking.fueling

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

object FuelAndPayTracking {
    class LinkName {
        companion object {
            const val START_FUEL_AND_PAY = "start fuel & pay"
            const val ENTER_MILEAGE = "enter_mileage"
            const val EDIT_MILEAGE = "edit_mileage"
            const val SAVE_MILEAGE = "save_mileage"
            const val UNLOCK_PUMP = "unlocking_pump"
            const val PUMP_THE_GAS = "pump_the_gas"
            const val CONFIRM_PAYMENT = "confirm_payment"
            const val PROCESS_PAYMENT = "process_payment"
            const val FINISH_PAYMENT = "finish_payment"
            const val PAYMENT_FINISHED = "payment_finished"
            const val CANCEL = "cancel"
            const val PROCESS_AMOUNT = "process_amount"
            const val TUTORIAL_OPENED = "tutorrial_opened"
            const val TUTORIAL_SKIPPED = "tutorrial_skipped"
            const val WASH_AND_PAY_PROMO_BANNER_OPENED = "washscreen_viewed"
            const val WASH_AND_PAY_PROMO_BANNER_BUTTON_CLICKED = "washbutton_clicked"
        }
    }

    const val B2C_USER = "b2c"
    const val B2B_USER = "b2b"
    const val B2B_EXTERNAL_USER = "b2b_external"

    const val EURO_CURRENCY = "EUR"

    private const val EVENT_NAME_FUEL_AND_PAY = "fuel_and_pay"

    const val MASTER_CARD = "mastercard"
    const val VISA = "visa"
    const val SEPA = "sepa"
    const val UNKNOWN_BRAND = "unknownbrand"
    const val SHELL_CARD = "shellcard"

    /**
     * Maps the flag to "b2b" or "b2c" only. The external B2B type has to be passed explicitly.
     */
    fun determineUserType(isB2BUser: Boolean): String = if (isB2BUser) B2B_USER else B2C_USER

    /**
     * Example: linkName "cancel", screen "map", userType "b2c" and all other values null produce a
     * map with just link_name, screen and user_type.
     */
    fun trackEvent(linkName: String, screen: String, userType: String, paymentMethod: String?, pumpNumber: String?, price: String?, currency: String?) {
        MyStarEvent(
            EVENT_NAME_FUEL_AND_PAY,
            true,
            mapOf("link_name" to linkName, "screen" to screen, "user_type" to userType,
                "payment_method" to paymentMethod, "pump_number" to pumpNumber, "price" to price, "currency" to currency).filterNotNull()
        ).trackEvent()
    }

    fun trackEvent(linkName: String, screen: String) {
        MyStarEvent(
            EVENT_NAME_FUEL_AND_PAY,
            true,
            mapOf("link_name" to linkName, "screen" to screen).filterNotNull()
        ).trackEvent()
    }

    /**
     * filterValues keeps only the entries with non-null values, so the cast to Map<String, String>
     * matches what is left. Relaxing that filter would let nulls into a map typed as non-null.
     */
    fun Map<String, String?>.filterNotNull() = filterValues { it != null } as Map<String, String>
}
