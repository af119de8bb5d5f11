/*
 * Three Korean consent checkbox flags, unchecked by default; valid terms need all three checked.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

data class KoreanTermsAndConditions(
    val isPersonalInfoCollectedChecked: Boolean = false,
    val isPersonalInfoProvidedChecked: Boolean = false,
    val isPersonalInfoTransferredOverseasChecked: Boolean = false
)
