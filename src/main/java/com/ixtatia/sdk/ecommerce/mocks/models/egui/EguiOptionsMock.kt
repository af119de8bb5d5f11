package com.ixtatia.sdk.ecommerce.mocks.models.egui

import com.ixtatia.sdk.ecommerce.models.egui.EguiOptionType
import com.ixtatia.sdk.ecommerce.models.egui.EguiOptions

internal val mercedesOption = EguiOptions(
    label = "Example Motors Membership Carrier",
    description = "If you select Example Motors Membership Carrier, you will be notified if you win the lottery.",
    type = EguiOptionType.TwMembershipDeliveryOption.key,
    maxLength = 0,
    isDefault = true
)

internal val phoneOption = EguiOptions(
    inputHint = "Please input 8 digits (including \"/\")",
    label = "Mobile Phone Carrier",
    description = "If the carrier information input is incorrect, the system will apply Example Motors Membership Carrier automatically.",
    type = EguiOptionType.TwMobileDeliveryOption.key,
    regExp = "^/[0-9A-Z+-]{7}$",
    errorMessage = "Please input 8 digits (including \"/\")",
    maxLength = 8
)

internal val citizenDigitalOption = EguiOptions(
    inputHint = "Please input 16 digits",
    label = "Citizenship Digital Certificate Carrier",
    description = "If the carrier information input is incorrect, the system will apply Example Motors Membership Carrier automatically.",
    type = EguiOptionType.TwCitizenDigitalCertificateOption.key,
    regExp = "^[A-Z]{2}[0-9]{14}$",
    errorMessage = "Please input 16 digits",
    maxLength = 16
)

internal val donateOption = EguiOptions(
    inputHint = "Please input donation code",
    label = "Donate the GUI",
    description = "<p>If it is incorrect, the system will apply Example Motors Membership Carrier automatically.</p> <p>You can query the donation code <a href='https://www.einvoice.nat.gov.tw/APCONSUMER/BTC603W/' target=\"_blank\">here</a>.</p>",
    type = EguiOptionType.TwDonateInvoiceOption.key,
    regExp = "^[0-9]{3,7}$",
    errorMessage = "Please input donation code",
    maxLength = 7
)

internal val businessTaxOption = EguiOptions(
    inputHint = "Please input Tax ID",
    label = "Tax ID for Business Customers",
    description = "Please note that once the e-GUI with tax ID is issued, it can not be re-issued or changed to an e-GUI without tax ID.",
    type = EguiOptionType.TwBusinessRegistrationNumber.key,
    regExp = "^[0-9]{8}$",
    errorMessage = "Tax Id you have entered may not be correct. Please check again.",
    maxLength = 8
)

internal val eguiOptions = listOf(mercedesOption, phoneOption, citizenDigitalOption, donateOption, businessTaxOption)
