/*
 * Shows the feedback events from CommandFeedbackService on screen: success view states as
 * snackbars and error view states as error popups. Each collect method launches on a lifecycle's
 * coroutine scope and collects only while that lifecycle is at least RESUMED, so events sent while
 * paused wait in the service's channel buffer. A remote flag is checked for every event; when it
 * is off, the event is still consumed and dropped.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbappfamily.databinding.ActivityMbAppFamilyBinding
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.leafpage.shared.singleevent.PopupViewCreateHelper
import com.ixtatia.mycar.screen.shared.command.CommandErrorViewState
import com.ixtatia.mycar.screen.shared.command.CommandSuccessViewState
import kotlinx.coroutines.launch

class CommandFeedbackViewDisplay constructor(
    context: Context,
    private val popupViewCreateHelper: PopupViewCreateHelper,
    private val commandSuccessSnackBarService: CommandFeedbackService,
    private val launchDarklyRepository: LaunchDarklyRepository
) {

    /**
     * This pixel size is read once at construction from a dimension resource and is used only as
     * the extra bottom margin for the snackbar in the binding's content container.
     */
    private val snackBarBottomMargin: Int = context.resources.getDimensionPixelSize(
        R.dimen.common_dimension_60dp
    )

    /**
     * Each call adds another collector, and because the flow hands each value to a single
     * collector, repeated calls would split success events between them.
     */
    fun collectCommandSuccessEventsIfEnabled(activity: FragmentActivity, binding: ActivityMbAppFamilyBinding) {
        activity.lifecycle.coroutineScope.launch {
            activity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                commandSuccessSnackBarService.commandSuccessViewStateFlow.collect { commandSuccessViewState ->
                    if (isEnabled()) {
                        // Each success state is shown twice: once over the activity's root content
                        // view with no extra margin, and once in the binding's content container,
                        // raised by snackBarBottomMargin.
                        showSnackBar(commandSuccessViewState, activity.findViewById(android.R.id.content))
                        showSnackBar(commandSuccessViewState, binding.contentContainer, snackBarBottomMargin)
                    }
                }
            }
        }
    }

    fun collectCommandErrorEventsIfEnabled(
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager
    ) {
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                commandSuccessSnackBarService.commandErrorViewStateFlow.collect { commandErrorViewState ->
                    if (isEnabled()) {
                        // The popup helper receives the fragment manager's current fragment list
                        // along with the state's title and message.
                        showPopup(commandErrorViewState, fragmentManager)
                    }
                }
            }
        }
    }

    private fun showSnackBar(
        viewState: CommandSuccessViewState,
        container: View,
        bottomMargin: Int = 0
    ) {
        MBSnackbar.make(
            container,
            viewState.message
        ).apply {
            setDuration(DEFAULT_LONG_SNACK_BAR_DURATION)
            setPosition(MBSnackbarPosition.Bottom)
            setAdditionalBottomMargin(bottomMargin)
            setLayoutType(MBSnackbarLayoutType.SingleLine)
        }.show()
    }

    private fun showPopup(viewState: CommandErrorViewState, fragmentManager: FragmentManager) {
        popupViewCreateHelper.displayErrorPopup(
            fragmentManager.fragments,
            viewState.title,
            viewState.message
        )
    }

    /**
     * The flag is evaluated per event rather than once, so a flag change takes effect on the next
     * event.
     */
    private fun isEnabled(): Boolean = launchDarklyRepository.getVisibilityForKey("ris-mystar-remote-controls-home-card")

    companion object {
        const val DEFAULT_LONG_SNACK_BAR_DURATION = 4000
    }
}
