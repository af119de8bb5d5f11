/*
 * Defines a closed set of tracking events for taps on the home screen's charge card, one singleton
 * object per tap target. Every object passes the same tag, an action flag of true and a two-entry
 * map of link name and screen to the MyStarEvent base constructor. Only the link-name value
 * differs between them, and it is taken from the companion constants, so a new tap target needs
 * one new constant and one new object.
 */
package com.ixtatia.ris.enterprise.shared.tracking.homecards

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class ChargeCardEvent(tag: String, isAction: Boolean, values: Map<String, String> = mapOf()) : MyStarEvent(tag, isAction, values) {

    companion object {
        /**
         * This tag is shared by every object below, so the link-name entry is the only value that
         * tells the taps apart.
         */
        const val CHARGE_CARD_EVENT = "charge_card"
        const val LINK_NAME_VALUE_CHARGE = "charge"
        const val LINK_NAME_VALUE_TRANSACTIONS = "transactions"
        const val LINK_NAME_VALUE_CONTRACTS = "contracts"
        const val LINK_NAME_VALUE_MODE_DETAILS = "more_details"
        const val LINK_NAME_VALUE_STATION_SEARCH = "stations_search"
        const val LINK_NAME_VALUE_ACTIVATE = "activate_mercedes_me_charge"
        const val LINK_NAME_VALUE_FINALISE = "finalise_mercedes_me_charge"
        const val LINK_NAME_VALUE_DISMISS = "dismiss_contract_finalization"
        /**
         * Every object reports this same screen value.
         */
        const val SCREEN_VALUE = "home"
    }

    /**
     * A data object is a singleton, so each tap sends the same instance, and a when over the
     * sealed class can name each case exactly.
     */
    data object ChargeClicked :
        ChargeCardEvent(CHARGE_CARD_EVENT, true, mapOf(Pair(EVENT_LINK_NAME, LINK_NAME_VALUE_CHARGE), Pair(EVENT_SCREEN, SCREEN_VALUE)))

    data object TransactionsClicked :
        ChargeCardEvent(CHARGE_CARD_EVENT, true, mapOf(Pair(EVENT_LINK_NAME, LINK_NAME_VALUE_TRANSACTIONS), Pair(EVENT_SCREEN, SCREEN_VALUE)))

    data object ContractsClicked :
        ChargeCardEvent(CHARGE_CARD_EVENT, true, mapOf(Pair(EVENT_LINK_NAME, LINK_NAME_VALUE_CONTRACTS), Pair(EVENT_SCREEN, SCREEN_VALUE)))

    data object MoreDetailsClicked :
        ChargeCardEvent(CHARGE_CARD_EVENT, true, mapOf(Pair(EVENT_LINK_NAME, LINK_NAME_VALUE_MODE_DETAILS), Pair(EVENT_SCREEN, SCREEN_VALUE)))

    data object StationSearchClicked :
        ChargeCardEvent(CHARGE_CARD_EVENT, true, mapOf(Pair(EVENT_LINK_NAME, LINK_NAME_VALUE_STATION_SEARCH), Pair(EVENT_SCREEN, SCREEN_VALUE)))

    data object ActivateMercedesMeChargeClicked :
        ChargeCardEvent(CHARGE_CARD_EVENT, true, mapOf(Pair(EVENT_LINK_NAME, LINK_NAME_VALUE_ACTIVATE), Pair(EVENT_SCREEN, SCREEN_VALUE)))

    data object FinaliseMercedesMeChargeClicked :
        ChargeCardEvent(CHARGE_CARD_EVENT, true, mapOf(Pair(EVENT_LINK_NAME, LINK_NAME_VALUE_FINALISE), Pair(EVENT_SCREEN, SCREEN_VALUE)))

    data object DismissMercedesMeChargeClicked :
        ChargeCardEvent(CHARGE_CARD_EVENT, true, mapOf(Pair(EVENT_LINK_NAME, LINK_NAME_VALUE_DISMISS), Pair(EVENT_SCREEN, SCREEN_VALUE)))
}
