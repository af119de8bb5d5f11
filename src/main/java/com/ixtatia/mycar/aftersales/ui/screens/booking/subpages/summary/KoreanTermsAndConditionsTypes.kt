/*
 * Names the three Korean consent checkboxes; each carries its terms document url and maps to one
 * flag.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

enum class KoreanTermsAndConditionsTypes(val url: String) {
    COLLECT_PERSONAL_INFO("https://www.terms.example/services/pdf/dsdbook01.html"),
    PROVIDE_PERSONAL_INFO("https://www.terms.example/services/pdf/dsdbook02.html"),
    TRANSFER_PERSONAL_INFO_OVERSEAS("https://www.terms.example/services/pdf/dsdbook04.html")
}
