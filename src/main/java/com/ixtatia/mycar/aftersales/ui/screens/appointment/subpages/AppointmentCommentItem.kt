package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment

/**
 * Part of a lazy column to show the customer message.
 *
 * Dependencies: [CommentSection]
 * */
class AppointmentCommentItem(private val appointment: Appointment) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Passes the customer message on unchanged, so any empty handling is left to
            // CommentSection.
            CommentSection(comment = appointment.customerMessage)
        }
    }
}
