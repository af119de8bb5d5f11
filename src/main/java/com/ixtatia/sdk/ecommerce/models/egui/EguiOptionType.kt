package com.ixtatia.sdk.ecommerce.models.egui

/**
 * The e-invoice (eGUI) delivery options, by the key the backend names them with.
 */
enum class EguiOptionType(val key: String) {
    TwMembershipDeliveryOption("TwMembershipDeliveryOption"),
    TwMobileDeliveryOption("TwMobileDeliveryOption"),
    TwCitizenDigitalCertificateOption("TwCitizenDigitalCertificateOption"),
    TwDonateInvoiceOption("TwDonateInvoiceOption"),
    TwBusinessRegistrationNumber("TwBusinessRegistrationNumber")
}
