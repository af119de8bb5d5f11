/*
 * Shows an appointment summary and, while the destination is the reschedule timeslots destination,
 * slides a reschedule screen in over it from the right. AppointmentRouteHandler keeps its own copy
 * of the appointment, so a successful reschedule updates the summary underneath and shows its
 * snackbar. System back asks onBackPressed first and closes only when that returns false.
 * SlideInOutScreen supplies the horizontal slide animation.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.AppointmentSummaryScreen
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule.RescheduleScreen

@Composable
fun AppointmentRouteHandler(
    destination: AppointmentNavigationDestination,
    showSummary: Boolean,
    appointment: Appointment,
    onCloseClick: () -> Unit,
    onRescheduleClick: () -> Unit,
    onBackPressed: () -> Boolean,
) {
    // Seeded from the appointment parameter only on first composition, so later changes to that
    // parameter are ignored; only a reschedule success replaces it.
    var rememberAppointment by remember { mutableStateOf(appointment) }
    var showSnackbarReschedule by remember { mutableStateOf(false) }

    val isReschedule =
        destination is AppointmentNavigationDestination.TimeslotsRescheduleDestination

    // Always enabled, so every system back is intercepted; onBackPressed returning true means it
    // handled the step, otherwise the whole flow closes.
    BackHandler(true) {
        if (!onBackPressed()) {
            onCloseClick()
        }
    }

    // Stays composed beneath the reschedule screen, and shows its loading state while showSummary
    // is false.
    AppointmentSummaryScreen(
        isLoading = !showSummary,
        appointment = rememberAppointment,
        showSnackbarReschedule = showSnackbarReschedule,
        onRescheduleClick = onRescheduleClick,
        onSnackbarDismiss = { showSnackbarReschedule = false },
        onCloseClick = onCloseClick,
    )

    // The overlay exists only while isReschedule is true, so it is removed as soon as the exit
    // slide begins.
    if (isReschedule) {
        Box(
            modifier =
                Modifier.fillMaxSize()
                    // transparent overlay that consumes clicks meant for the summary below
                    .background(Color.Transparent)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {},
        )
    }

    SlideInOutScreen(isScreenVisible = isReschedule) {
        // The Boolean from onBackPressed is dropped here, so closing reschedule never falls
        // through to onCloseClick.
        RescheduleScreen(
            appointment = rememberAppointment,
            onRescheduleSuccess = {
                rememberAppointment = it
                showSnackbarReschedule = true
            },
            onCloseClick = { onBackPressed() },
        )
    }
}

@Composable
private fun SlideInOutScreen(
    isScreenVisible: Boolean,
    content: @Composable () -> Unit,
) {
    // An offset of it is the full content width, so the screen enters from the right edge and
    // leaves to it, moving linearly.
    AnimatedVisibility(
        visible = isScreenVisible,
        enter =
            slideInHorizontally(
                animationSpec =
                    tween(
                        durationMillis = ANIMATION_DURATION_MILLIS,
                        delayMillis = 0,
                        easing = LinearEasing,
                    ),
                initialOffsetX = { it },
            ),
        exit =
            slideOutHorizontally(
                animationSpec =
                    tween(
                        durationMillis = ANIMATION_DURATION_MILLIS,
                        delayMillis = 0,
                        easing = LinearEasing,
                    ),
                targetOffsetX = { it },
            ),
    ) { Box(modifier = Modifier.fillMaxSize()) { content() } }
}

/**
 * Used by both the enter and exit tweens.
 */
private const val ANIMATION_DURATION_MILLIS = 300
