/*
 * Immutable snapshot of an appointment summary: the appointment, the dealer's details, the action
 * buttons, an optional dialog, and the cancel button's enabled and loading flags.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant

/**
 * Only primaryCta has no default, so each instance must supply it; change fields through copy().
 */
data class AppointmentSummaryState(
    val appointment: Appointment? = null,

    val dealer: Merchant? = null,

    val dealerPhone: String? = null,

    val dealerMapImage: String? = null,

    val primaryCta: AppointmentCta,

    val secondaryCta: AppointmentCta? = null,

    val dialogContent: DialogContent? = null,

    val isCancelButtonEnabled: Boolean = true,

    val showCancelButtonLoading: Boolean = false
)
