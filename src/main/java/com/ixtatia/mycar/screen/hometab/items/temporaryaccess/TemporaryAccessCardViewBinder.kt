/*
 * Fills the temporary-access card and runs the request for permanent access. bindView binds the
 * layout and picks one of two states: the request state, which shows the access end date, or the
 * request-sent state, which shows the stored request time. In both states the link opens a
 * confirmation dialog. Confirming shows a spinner and calls the repository off the main thread,
 * then handles the result on the main thread. Success stores the time, switches to the
 * request-sent state and shows a snackbar; failure opens a retry dialog that loops back into the
 * same request. The viewBinding field must be set by bindView before any other method runs.
 */
package com.ixtatia.mycar.screen.hometab.items.temporaryaccess

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.TemporaryAccessRepository
import com.ixtatia.mycar.databinding.ItemHomeTemporaryAccessBottomBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager
import com.ixtatia.ris.enterprise.shared.tracking.home.HomeEvent
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.time.ZonedDateTime
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemporaryAccessCardViewBinder : DynamicViewBinder<TemporaryAccessCardItem>() {
    /**
     * Reassigned on every bindView, and every helper and async callback writes through it, so they
     * all act on the most recently bound view.
     */
    private lateinit var viewBinding: ItemHomeTemporaryAccessBottomBinding

    override fun bindView(
        view: View,
        item: TemporaryAccessCardItem,
        owner: LifecycleOwner
    ) {
        viewBinding = ItemHomeTemporaryAccessBottomBinding.bind(view)
        bind(view, item.temporaryAccessRepository, item.temporaryAccessRepository.appPreferences)
        // The event is tracked on every bind, not only the first one.
        HomeEvent.HomeTemporaryAccessCardShown.trackEvent()
    }

    private fun bind(view: View, repository: TemporaryAccessRepository, preferences: AppPreferences) {
        // A non-null end date with no stored request gives the request state. A null date, or a
        // request already stored, falls through to the request-sent state. The return inside let
        // leaves bind, so the fallthrough call is skipped.
        repository.accessibleUntilDate
            ?.takeIf {
                !preferences.wasPermanentAccessRequested()
            }
            ?.let {
                showRequestUi(it, view, repository, preferences)
                return
            }

        showRequestSentUi(view, repository, preferences)
    }

    private fun showRequestUi(
        accessibleUntil: Date,
        view: View,
        repository: TemporaryAccessRepository,
        preferences: AppPreferences
    ) {
        viewBinding.txtTitle.text = view.context.getString(R.string.mystar_home_card_temporary_access_subtitle)
        viewBinding.txtContent.text = view.context.getString(
            R.string.mystar_home_card_temporary_access_with_date_description,
            TimeUtils.Format.date(accessibleUntil.time)
        )
        viewBinding.link.text = view.context.getString(R.string.mystar_home_card_temporary_access_button_request_initial)
        // The listener is replaced on each bind, so a tap always uses the latest repository and
        // preferences.
        viewBinding.link.setOnClickListener {
            showRequestAccessDialog(view, repository, preferences)
        }
    }

    private fun showRequestSentUi(view: View, repository: TemporaryAccessRepository, preferences: AppPreferences) {
        viewBinding.txtTitle.text =
            view.context.getString(R.string.mystar_home_card_temporary_access_request_sent_subtitle)
        viewBinding.txtContent.text = view.context.getString(
            R.string.mystar_home_card_temporary_access_request_sent_with_date_description,
            TimeUtils.Format.date(preferences.getPermanentAccessRequestedAt().time)
        )
        viewBinding.link.text =
            view.context.getString(R.string.mystar_home_card_temporary_access_button_request_again)

        viewBinding.link.setOnClickListener {
            showRequestAccessDialog(view, repository, preferences)
        }
    }

    /**
     * true hides the link and shows the progress bar, and false does the reverse, so exactly one
     * of the two is visible at a time.
     */
    private fun toggleProgressBar(showProgress: Boolean) {
        viewBinding.link.isGone = showProgress
        viewBinding.progressBar.isGone = !showProgress
    }

    private fun showRequestAccessDialog(view: View, repository: TemporaryAccessRepository, preferences: AppPreferences) {
        // Without a fragment manager from the context, no dialog appears and no request is sent.
        view.context.supportFragmentManager?.let {
            MBDialogFragment.Builder().apply {
                withTitle(view.context.getString(R.string.mystar_home_card_temporary_access_confirm_sending_title))
                withMessage(view.context.getString(R.string.mystar_home_card_temporary_access_confirm_sending_text))
                withNegativeButton(
                    view.context.getString(R.string.mystar_home_card_temporary_access_confirm_sending_no)
                )
                withPositiveButton(
                    view.context.getString(R.string.mystar_home_card_temporary_access_confirm_sending_send)
                ) {
                    // The spinner replaces the link before the request starts, so the link cannot
                    // be tapped again while the request runs.
                    toggleProgressBar(true)
                    askForPermanentAccess(view, repository, preferences)
                }
            }
                .build()
                .show(it, "tag.dialog.generic")
        }
    }

    private fun showAccessRequestedSnackBar(view: View) =
        view.parent.parent.parent?.let {
            MBSnackbar.make(it as ViewGroup)
                .setIcon(R.drawable.ic_info_filled)
                .setText(R.string.mystar_home_card_temporary_access_sent_snackbar)
                .setPosition(MBSnackbarPosition.Top)
                .show()
        }

    /**
     * Its positive button repeats the same path as the confirmation dialog, so a failed request
     * can be retried any number of times.
     */
    private fun showAccessRequestFailedDialog(view: View, repository: TemporaryAccessRepository, preferences: AppPreferences) {
        view.context.supportFragmentManager?.let {
            MBDialogFragment.Builder().apply {
                withTitle(view.context.getString(R.string.mystar_home_card_temporary_access_failed_alert_title))
                withMessage(view.context.getString(R.string.mystar_home_card_temporary_access_failed_alert_text))
                withNegativeButton(view.context.getString(R.string.mystar_home_card_temporary_access_failed_alert_cancel))
                withPositiveButton(
                    view.context.getString(R.string.mystar_home_card_temporary_access_failed_alert_try_again)
                ) {
                    toggleProgressBar(true)
                    askForPermanentAccess(view, repository, preferences)
                }
            }
                .build()
                .show(it, null)
        }
    }

    private fun askForPermanentAccess(view: View, repository: TemporaryAccessRepository, preferences: AppPreferences) {
        GlobalScope.launch {
            val requestSent = repository.requestPermanentAccess()
            // The result updates views, so it is handled on the main thread
            withContext(Dispatchers.Main) {
                // Branch order matters. A detached view only keeps a successful request time. An
                // attached view with success completes the request. A failure while the fragment
                // manager has saved its state only hides the spinner, because showing a dialog
                // fragment then would fail. Any other failure opens the retry dialog.
                if (!view.isAttachedToWindow) {
                    // The card is gone, so only the request time is kept for the next bind.
                    if (requestSent) {
                        // No UI is touched here; the stored time is simply read on the next bind.
                        preferences.setPermanentAccessRequestedAt(Date(ZonedDateTime.now().toInstant().toEpochMilli()))
                    }
                } else if (requestSent) {
                    onRequestCompleted(view, repository, preferences)
                } else if (view.context.supportFragmentManager?.isStateSaved == true) {
                    toggleProgressBar(false)
                } else {
                    onRequestFailed(view, repository, preferences)
                }
            }
        }
    }

    internal fun onRequestCompleted(view: View, repository: TemporaryAccessRepository, preferences: AppPreferences) {
        // The time is stored before showRequestSentUi, because that method reads it back to format
        // the sent date.
        preferences.setPermanentAccessRequestedAt(Date(ZonedDateTime.now().toInstant().toEpochMilli()))
        showRequestSentUi(view, repository, preferences)
        showAccessRequestedSnackBar(view)
        // The spinner is hidden only after the new state and the snackbar are in place.
        toggleProgressBar(false)
    }

    internal fun onRequestFailed(view: View, repository: TemporaryAccessRepository, preferences: AppPreferences) {
        showAccessRequestFailedDialog(view, repository, preferences)
        // The spinner is hidden so the link is back under the retry dialog, even if the dialog is
        // not shown.
        toggleProgressBar(false)
    }
}
