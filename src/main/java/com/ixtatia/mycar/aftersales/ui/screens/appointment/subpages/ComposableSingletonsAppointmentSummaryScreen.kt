/*
 * Supplies fixed composable lambdas for the appointment summary's lazy list: section headers with
 * localized titles, the additional information section body, themed spacers between sections, and
 * a preview of the summary view. Each value is a lambda with a LazyItemScope receiver, so it can
 * be passed directly as lazy item content, while the preview lambda has no receiver and renders
 * the full view.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.appointment.utils.preview.AppointmentPreviewUtils
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingItemHeader
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer

/**
 * Being object properties, each lambda is created once and the same instance is returned on every
 * access.
 */
object ComposableSingletonsAppointmentSummaryScreenKt {
    /**
     * The LazyItemScope receiver is not used inside the body; it only lets the lambda fit a lazy
     * item slot.
     */
    internal val bookingHeader: @Composable LazyItemScope.() -> Unit = {
        BookingItemHeader(stringResource(R.string.mystar_leafpage_booking_appointment_section_your_booking))
    }

    internal val commentsHeader: @Composable LazyItemScope.() -> Unit = {
        BookingItemHeader(stringResource(R.string.mystar_leafpage_booking_appointment_section_comments))
    }

    /**
     * Unlike its neighbours this renders section content rather than a header, and takes no
     * arguments, so its output depends only on AdditionalInformationSection itself.
     */
    internal val additionalInformationSection: @Composable LazyItemScope.() -> Unit = {
        AdditionalInformationSection()
    }

    internal val additionalInformationHeader: @Composable LazyItemScope.() -> Unit = {
        BookingItemHeader(stringResource(R.string.mystar_leafpage_booking_appointment_section_additional_information_title))
    }

    internal val workshopHeader: @Composable LazyItemScope.() -> Unit = {
        BookingItemHeader(stringResource(R.string.mystar_leafpage_booking_appointment_section_workshop))
    }

    // Spacer above the booking header, using the spacer's default size
    internal val spacerAboveBookingHeader: @Composable LazyItemScope.() -> Unit = {
        MyStarSpacer(color = AppTheme.colors.surfaceVisualArea)
    }

    /**
     * This and the three spacers below share the same large, surface-coloured body, differing only
     * in where the list places them.
     */
    internal val spacerAboveCommentsHeader: @Composable LazyItemScope.() -> Unit = {
        MyStarSpacer(isLarge = true, color = AppTheme.colors.surfaceVisualArea)
    }

    internal val spacerBelowAdditionalInformationSection: @Composable LazyItemScope.() -> Unit = {
        MyStarSpacer(isLarge = true, color = AppTheme.colors.surfaceVisualArea)
    }

    internal val spacerAboveAdditionalInformationHeader: @Composable LazyItemScope.() -> Unit = {
        MyStarSpacer(isLarge = true, color = AppTheme.colors.surfaceVisualArea)
    }

    internal val spacerAboveWorkshopHeader: @Composable LazyItemScope.() -> Unit = {
        MyStarSpacer(isLarge = true, color = AppTheme.colors.surfaceVisualArea)
    }

    // Preview content: sample appointment with no-op callbacks
    internal val appointmentSummaryPreview: @Composable () -> Unit = {
        AppointmentSummaryView(
            false,
            AppointmentPreviewUtils.appointmentPreview,
            null,
            "123123",
            null,
            AppointmentCta("Reschedule", AppointmentCtaType.RESCHEDULE_APPOINTMENT),
            AppointmentCta("Cancel", AppointmentCtaType.CANCEL_APPOINTMENT),
            null,
            true,
            false,
            false,
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {}
        )
    }
}
