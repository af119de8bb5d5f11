package com.ixtatia.sdk.ecommerce.ui.checkout.egui

/**
 * How far an eGUI option's input is checked: HIDDEN shows no error, INITIAL starts checking once
 * the user types, REQUIRED shows the error of an invalid input.
 */
enum class ValidationState {
    HIDDEN,
    INITIAL,
    REQUIRED
}
