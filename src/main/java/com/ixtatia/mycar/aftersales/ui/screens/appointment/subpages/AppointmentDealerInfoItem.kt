/*
 * Renders one lazy-list item with dealer information for an appointment. The constructor captures
 * the appointment, dealer, phone, map image, loading flag and three action callbacks. Invoking the
 * item forwards them unchanged to DealerInfo, except that the cancel-loading flag becomes its
 * disabled state.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant

/**
 * Part of a lazy column to show the [DealerInfo]
 *
 * Dependencies: [DealerInfo]
 * */
class AppointmentDealerInfoItem(
    private val appointment: Appointment,
    private val dealer: Merchant,
    private val dealerPhone: String,
    private val dealerMapImage: String,
    private val showCancelButtonLoading: Boolean,
    private val onSendToCar: () -> Unit,
    private val onNavigateTo: () -> Unit,
    private val onContact: (context: Context) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // While a cancel request is loading, showCancelButtonLoading is true and DealerInfo
            // receives isDisabled = true. The callbacks pass through as they are, so onContact
            // gets whatever Context DealerInfo calls it with.
            DealerInfo(
                appointment = appointment,
                merchant = dealer,
                dealerPhone = dealerPhone,
                dealerMapImage = dealerMapImage,
                isDisabled = showCancelButtonLoading,
                onSendToCar = onSendToCar,
                onNavigateTo = onNavigateTo,
                onContact = onContact,
            )
        }
    }
}
