package com.ixtatia.ris.enterprise.mymap.fueling.ui.error

/**
 * What a button of the fueling error dialog does. Passed to the dialog as a Serializable argument.
 */
enum class CtaAction {
    NONE, CLOSE_FLOW, CANCEL_FLOW, ADD_CREDIT_CARD, MANAGE_PAYMENT_METHODS
}
