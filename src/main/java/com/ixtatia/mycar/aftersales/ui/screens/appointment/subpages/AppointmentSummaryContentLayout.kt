/*
 * Composes the appointment summary screen inside a ConstraintLayout scope that the caller creates
 * and passes in. The content list sits on top, an optional reschedule snackbar and an inner shadow
 * are pinned just above the bottom action buttons, and the buttons sit at the parent's bottom.
 * Each call to invoke first records that content recomposed and sets the composition source. It
 * then rebuilds the constraint references and lays out the children. Finally it registers a
 * remembered effect that receives the scope, the start and end states, and the channel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarSnackbar
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import kotlinx.coroutines.channels.Channel

/**
 * Content for appointment content
 *
 *
 * Dependencies: [AppointmentSummaryContentList], [BoxInnerShadow], [MyStarSnackbar]
 * and [AppointmentSummaryBottomActionButtons].
 * */
internal class AppointmentSummaryContentLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any?>,
    private val start: MutableState<Unit>,
    private val end: MutableState<Unit>,
    private val appointment: Appointment,
    private val dealer: Merchant,
    private val dealerPhone: String,
    private val dealerMapImage: String,
    private val showCancelButtonLoading: Boolean,
    private val onSendToCar: () -> Unit,
    private val onNavigateTo: () -> Unit,
    private val onContact: (context: Context) -> Unit,
    private val showSnackbarReschedule: Boolean,
    private val onSnackbarDismiss: () -> Unit,
    private val primaryCta: AppointmentCta,
    private val secondaryCta: AppointmentCta,
    private val isCancelButtonEnabled: Boolean,
    private val onCtaClick: (value: AppointmentCta?, position: AppointmentButtonPosition?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Signal that the layout content has been recomposed
        contentTracker.value = Unit

        // Only a pass that finds the source still Unknown changes it, so a value already set
        // elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the references and constraints recorded on the previous pass, so each
        // recomposition declares them anew instead of accumulating refs.
        scope.reset()
        val (refContentList, refRescheduledSnackbar, refInnerShadow, refActionButtons) = scope.createRefs()
        with(scope) {
            AppointmentSummaryContentList(
                modifier = Modifier.constrainAs(ref = refContentList) {
                    // Ensure that the list shows all items
                    height = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    // The bottom ends at the top of the action buttons, so the list's height is
                    // the parent height minus the buttons' height; for example, 800 minus 120
                    // gives 680.
                    bottom.linkTo(refActionButtons.top)
                    width = Dimension.fillToConstraints
                    // Inside constrainAs, start and end resolve to the ConstrainScope anchors, not
                    // to this class's start and end MutableState fields.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                appointment = appointment,
                merchant = dealer,
                dealerPhone = dealerPhone,
                dealerMapImage = dealerMapImage,
                showCancelButtonLoading = showCancelButtonLoading,
                onSendToCar = onSendToCar,
                onNavigateTo = onNavigateTo,
                onContact = onContact,
            )

            if (showSnackbarReschedule) {
                MyStarSnackbar(
                    modifier = Modifier.constrainAs(ref = refRescheduledSnackbar) {
                        // The snackbar is anchored only vertically, with its bottom resting on the
                        // buttons' top. Dismissal is reported through onSnackbarDismiss.
                        bottom.linkTo(refActionButtons.top)
                    },
                    showSnackbar = true,
                    message = stringResource(id = R.string.mystar_leafpage_booking_appointment_reschedule_success_message),
                ) { onSnackbarDismiss() }
            }

            // Composed after the list and linked to the buttons' top, the shadow is drawn over the
            // list's lower edge.
            BoxInnerShadow(
                modifier = Modifier.constrainAs(ref = refInnerShadow) {
                    bottom.linkTo(refActionButtons.top)
                }
            )

            AppointmentSummaryBottomActionButtons(
                modifier = Modifier.constrainAs(ref = refActionButtons) {
                    bottom.linkTo(parent.bottom)
                },
                primaryCta = primaryCta,
                secondaryCta = secondaryCta,
                isCancelButtonEnabled = isCancelButtonEnabled,
                showCancelButtonLoading = showCancelButtonLoading,
                onCtaClick = onCtaClick,
            )
        }

        // SideEffect runs after every successful composition, once all constraints above are
        // recorded. Remember keeps one effect instance until scope or channel changes, so start
        // and end are captured only when it is first created.
        SideEffect(
            effect = remember(scope, channel) {
                AppointmentSummaryContentEffect(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel,
                )
            }
        )
    }
}
