/*
 * Reports the steps of the fuel-and-pay flow as analytics events. Each method forwards to
 * FuelAndPayTracking.trackEvent with a fixed link name and screen string, so callers only pass the
 * values that change: payment method, pump number, price and user type. The nested B2B, PreCommit
 * and PostCommit companions group the calls by flow. The outer companion holds the entry,
 * tutorial, promo and external-B2B mileage events. Nothing is stored between calls, so each event
 * is independent and the code does not enforce any call order.
 */
package com.ixtatia.ris.enterprise.shared.tracking.fueling

import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayTracking.B2B_USER
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayTracking.EURO_CURRENCY
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayTracking.determineUserType
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayTracking.trackEvent

class FuelAndPayEvents {
    /**
     * This is an instance member, unlike every other method here, so it needs a FuelAndPayEvents
     * object. The screen comes from the caller, and the user type comes from the flag (true gives
     * "b2b", false gives "b2c").
     */
    fun cancel(screen: String, isB2BUser: Boolean) {
        trackEvent(FuelAndPayTracking.LinkName.CANCEL, screen, determineUserType(isB2BUser),
            null, null, null, null)
    }
    /**
     * Every method in this group hard-codes B2B_USER. The mileage and confirm steps share the
     * screen "b2b_start_flow", and each later step has its own screen. pumpNumber may be null for
     * the mileage steps, and the tracker then leaves the pump_number key out.
     */
    class B2B {
        companion object {
            fun enterMileage(paymentMethod: String, pumpNumber: String?) {
                trackEvent(FuelAndPayTracking.LinkName.ENTER_MILEAGE, "b2b_start_flow", B2B_USER, paymentMethod, pumpNumber, null, null)
            }
            fun editMileage(paymentMethod: String, pumpNumber: String?) {
                trackEvent(FuelAndPayTracking.LinkName.EDIT_MILEAGE, "b2b_start_flow", B2B_USER, paymentMethod, pumpNumber, null, null)
            }
            fun saveMileage(paymentMethod: String, pumpNumber: String?) {
                trackEvent(FuelAndPayTracking.LinkName.SAVE_MILEAGE, "b2b_start_flow", B2B_USER, paymentMethod, pumpNumber, null, null)
            }
            fun confirmPayment(paymentMethod: String, pumpNumber: String) {
                trackEvent(FuelAndPayTracking.LinkName.CONFIRM_PAYMENT, "b2b_start_flow", B2B_USER, paymentMethod, pumpNumber, null, null)
            }
            fun finishPayment(paymentMethod: String, pumpNumber: String) {
                trackEvent(FuelAndPayTracking.LinkName.FINISH_PAYMENT, "b2b_pump_gas", B2B_USER, paymentMethod, pumpNumber, null, null)
            }
            fun processPayment(paymentMethod: String, pumpNumber: String) {
                trackEvent(FuelAndPayTracking.LinkName.PROCESS_PAYMENT, "b2b_process_payment", B2B_USER, paymentMethod, pumpNumber, null, null)
            }
            /**
             * This is the only B2B event that reports money, sending the amount together with the
             * fixed "EUR" currency.
             */
            fun paymentFinished(paymentMethod: String, pumpNumber: String, amount: String) {
                trackEvent(FuelAndPayTracking.LinkName.PAYMENT_FINISHED,
                    "b2b_payment_finished", B2B_USER, paymentMethod, pumpNumber, amount, EURO_CURRENCY)
            }
        }
    }
    /**
     * The user type is passed through unchanged from the caller. Every event here sends a price
     * with "EUR"; only paymentFinished allows that price to be missing.
     */
    class PreCommit {
        companion object {
            fun unlockPump(paymentMethod: String, pumpNumber: String, price: String, userType: String) = trackEvent(FuelAndPayTracking.LinkName.UNLOCK_PUMP,
                "precommit_unlocking_pump", userType, paymentMethod, pumpNumber, price, EURO_CURRENCY)
            fun finishPayment(paymentMethod: String, pumpNumber: String, price: String, userType: String) = trackEvent(FuelAndPayTracking.LinkName.FINISH_PAYMENT,
                "precommit_pump_gas", userType, paymentMethod, pumpNumber, price, EURO_CURRENCY)
            fun processPayment(paymentMethod: String, pumpNumber: String, price: String, userType: String) = trackEvent(FuelAndPayTracking.LinkName.PROCESS_PAYMENT,
                "precommit_process_payment", userType, paymentMethod, pumpNumber, price, EURO_CURRENCY)
            /**
             * The currency follows the price. If price is null, both price and currency are
             * dropped from the event. If price is "30.00", the currency becomes "EUR".
             */
            fun paymentFinished(paymentMethod: String, pumpNumber: String, price: String?, userType: String) = trackEvent(FuelAndPayTracking.LinkName.PAYMENT_FINISHED,
                "precommit_payment_finished", userType, paymentMethod, pumpNumber, price, price?.let { EURO_CURRENCY })
        }
    }
    /**
     * The pumping steps send no price or currency, and the payment steps add both. processPumping
     * reports the link name PROCESS_AMOUNT under a pumping screen.
     */
    class PostCommit {
        companion object {
            fun pumpTheGas(paymentMethod: String, pumpNumber: String, userType: String) = trackEvent(FuelAndPayTracking.LinkName.PUMP_THE_GAS,
                "postcommit_pump_gas", userType, paymentMethod, pumpNumber, null, null)
            fun processPumping(paymentMethod: String, pumpNumber: String, userType: String) = trackEvent(FuelAndPayTracking.LinkName.PROCESS_AMOUNT,
                "postcommit_process_pumping", userType, paymentMethod, pumpNumber, null, null)
            fun confirmPayment(paymentMethod: String, pumpNumber: String, price: String, userType: String) = trackEvent(FuelAndPayTracking.LinkName.CONFIRM_PAYMENT,
                "postcommit_confirm_payment", userType, paymentMethod, pumpNumber, price, EURO_CURRENCY)
            fun processPayment(paymentMethod: String, pumpNumber: String, price: String, userType: String) = trackEvent(FuelAndPayTracking.LinkName.PROCESS_PAYMENT,
                "postcommit_process_payment", userType, paymentMethod, pumpNumber, price, EURO_CURRENCY)
            /**
             * The currency follows the price in the same way as PreCommit.paymentFinished: a null
             * price removes both keys.
             */
            fun paymentFinished(paymentMethod: String, pumpNumber: String, price: String?, userType: String) = trackEvent(FuelAndPayTracking.LinkName.PAYMENT_FINISHED,
                "postcommit_payment_finished", userType, paymentMethod, pumpNumber, price, price?.let { EURO_CURRENCY })
        }
    }
    companion object {
        /**
         * Uses the map screen name defined in FuelingEvents, so this event is logged as coming
         * from "map".
         */
        fun startFuelAndPay(isB2BUser: Boolean) {
            trackEvent(FuelAndPayTracking.LinkName.START_FUEL_AND_PAY, FuelingEvents.SCREEN_NAME_MAP, determineUserType(isB2BUser),
                null, null, null, null)
        }
        /**
         * This is the only method that takes the currency from the caller rather than fixing it to
         * "EUR". A null price or currency is simply omitted.
         */
        fun confirmPrePaymentOrStartPumping(paymentMethod: String, pumpNumber: String, price: String?, currency: String?, userType: String) = trackEvent(
            FuelAndPayTracking.LinkName.CONFIRM_PAYMENT, "start_flow", userType,
            paymentMethod, pumpNumber, price, currency)
        /**
         * These banner and tutorial events use the two-argument overload, so they carry only
         * link_name and screen, with no user_type or payment data.
         */
        fun additionalTutorialOpened() = trackEvent(FuelAndPayTracking.LinkName.TUTORIAL_OPENED, "fuel_and_pay_tutorial_pop_up")
        fun additionalTutorialSkipped() = trackEvent(FuelAndPayTracking.LinkName.TUTORIAL_SKIPPED, "fuel_and_pay_tutorial_pop_up")
        fun washAndPayPromoBannerOpened() = trackEvent(FuelAndPayTracking.LinkName.WASH_AND_PAY_PROMO_BANNER_OPENED, "wash_and_pay_promo_pop_up")
        fun washAndPayPromoActionButtonClicked() = trackEvent(FuelAndPayTracking.LinkName.WASH_AND_PAY_PROMO_BANNER_BUTTON_CLICKED, "wash_and_pay_promo_pop_up")
        // Mileage events for external B2B users are tracked under their own user type
        fun enterMileageForB2BExternal(paymentMethod: String, pumpNumber: String?) {
            // The screen is "start_flow", not the "b2b_start_flow" used by the B2B group, so these
            // events fall under the general start screen.
            trackEvent(FuelAndPayTracking.LinkName.ENTER_MILEAGE, "start_flow", FuelAndPayTracking.B2B_EXTERNAL_USER,
                paymentMethod, pumpNumber, null, null)
        }
        fun editMileageForB2BExternal(paymentMethod: String, pumpNumber: String?) {
            trackEvent(FuelAndPayTracking.LinkName.EDIT_MILEAGE, "start_flow", FuelAndPayTracking.B2B_EXTERNAL_USER,
                paymentMethod, pumpNumber, null, null)
        }
        fun saveMileageForB2BExternal(paymentMethod: String, pumpNumber: String?) {
            trackEvent(FuelAndPayTracking.LinkName.SAVE_MILEAGE, "start_flow", FuelAndPayTracking.B2B_EXTERNAL_USER,
                paymentMethod, pumpNumber, null, null)
        }
    }
}
