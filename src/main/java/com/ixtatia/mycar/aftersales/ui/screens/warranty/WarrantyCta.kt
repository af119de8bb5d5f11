package com.ixtatia.mycar.aftersales.ui.screens.warranty

/**
 * Button label paired with the action it triggers on the warranty page.
 */
data class WarrantyCta(
    val text: String,
    val ctaType: WarrantyCtaType
)

/**
 * The actions of the warranty page's buttons.
 */
enum class WarrantyCtaType {
    CONTACT_SUPPORT,
    CONTACT_PARTNER_DEALER,
    EXTEND_WARRANTY
}
