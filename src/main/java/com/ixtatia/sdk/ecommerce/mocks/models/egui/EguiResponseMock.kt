/*
 * Builds a mock valid e-GUI response whose description is HTML joined from three string pieces,
 * and which carries all five mock carrier options.
 */
package com.ixtatia.sdk.ecommerce.mocks.models.egui

import com.ixtatia.sdk.ecommerce.models.egui.EguiResponse

internal val eGuiResponse = EguiResponse(
    valid = true,
    headline = "Your GUI information",
    description = "<p>Please ensure the correctness of the information below.<br />" +
        "If you request for a refund, Sample Auto Co. will process the documents required by the relevant " +
        "government regulations for e-GUIs or credit notes.<br />This is a required information.</p>",
    consentHint = "Store GUI details for future orders",
    eguiOptions = eguiOptions
)
