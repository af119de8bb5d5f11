/*
 * Builds mock e-GUI carrier options, each pairing a key from EguiOptionType with display text and,
 * for the input-based ones, a regex and maximum length. The five values are gathered into
 * eguiOptions, which the mock e-GUI response uses.
 */
package com.ixtatia.sdk.ecommerce.mocks.models.egui

import com.ixtatia.sdk.ecommerce.models.egui.EguiOptionType
import com.ixtatia.sdk.ecommerce.models.egui.EguiOptions

/**
 * This is the only option with isDefault set and the only one with no validation pattern, and its
 * maxLength of 0 means it takes no input.
 */
internal val mercedesOption = EguiOptions(
    label = "Example Motors Membership Carrier",
    hintText = "If you select Example Motors Membership Carrier, you will be notified if you win the lottery.",
    key = EguiOptionType.TwMembershipDeliveryOption.key,
    maxLength = 0,
    isDefault = true
)

/**
 * The pattern requires a slash plus seven digits, uppercase letters, "+" or "-", for 8 characters
 * in all to match maxLength. For example, "/AB3+9-Z" passes and "/ab3+9-z" fails on lowercase.
 */
internal val phoneOption = EguiOptions(
    placeholder = "Please input 8 digits (including \"/\")",
    label = "Mobile Phone Carrier",
    hintText = "If the carrier information input is incorrect, the system will apply Example Motors Membership Carrier automatically.",
    key = EguiOptionType.TwMobileDeliveryOption.key,
    validationPattern = "^/[0-9A-Z+-]{7}$",
    validationErrorMessage = "Please input 8 digits (including \"/\")",
    maxLength = 8
)

/**
 * The pattern requires two uppercase letters followed by 14 digits, so 16 characters in all, for
 * example "AB12345678901234".
 */
internal val citizenDigitalOption = EguiOptions(
    placeholder = "Please input 16 digits",
    label = "Citizenship Digital Certificate Carrier",
    hintText = "If the carrier information input is incorrect, the system will apply Example Motors Membership Carrier automatically.",
    key = EguiOptionType.TwCitizenDigitalCertificateOption.key,
    validationPattern = "^[A-Z]{2}[0-9]{14}$",
    validationErrorMessage = "Please input 16 digits",
    maxLength = 16
)

/**
 * hintText holds HTML paragraphs and an anchor, and the pattern accepts 3 to 7 digits, so "123"
 * and "1234567" pass while "12" fails.
 */
internal val donateOption = EguiOptions(
    placeholder = "Please input donation code",
    label = "Donate the GUI",
    hintText = "<p>If it is incorrect, the system will apply Example Motors Membership Carrier automatically.</p> <p>You can query the donation code <a href='https://www.einvoice.nat.gov.tw/APCONSUMER/BTC603W/' target=\"_blank\">here</a>.</p>",
    key = EguiOptionType.TwDonateInvoiceOption.key,
    validationPattern = "^[0-9]{3,7}$",
    validationErrorMessage = "Please input donation code",
    maxLength = 7
)

/**
 * The pattern accepts exactly eight digits, which matches maxLength 8.
 */
internal val businessTaxOption = EguiOptions(
    placeholder = "Please input Tax ID",
    label = "Tax ID for Business Customers",
    hintText = "Please note that once the e-GUI with tax ID is issued, it can not be re-issued or changed to an e-GUI without tax ID.",
    key = EguiOptionType.TwBusinessRegistrationNumber.key,
    validationPattern = "^[0-9]{8}$",
    validationErrorMessage = "Tax Id you have entered may not be correct. Please check again.",
    maxLength = 8
)

/**
 * The list keeps the default option first and the tax ID option last.
 */
internal val eguiOptions = listOf(mercedesOption, phoneOption, citizenDigitalOption, donateOption, businessTaxOption)
