/*
 * A deprecated abstract dialog base that adds a one-time legal info overlay and reacts to the
 * in-app rating success command. onCreateView starts observing the view model's command queue once
 * the base view exists. onViewCreated then decides whether a legal overlay applies and, if so,
 * setupLegalInfoOverlay reveals a clickable info label and, on first display only, opens the
 * dialog after a delay. The "already shown" flag lives in WidgetRepository, keyed by the runtime
 * class name, and is written from the dialog's close button.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.rating.InAppRatingDialogCreator
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.WidgetRepository
import com.ixtatia.ris.enterprise.shared.ui.dialog.MultiLineInfoDialog
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.android.inject

/**
 * Special version of [BaseDialogFragment] which shows a legal info overlay and reacts to
 * [Command.InAppRating.OnCommandSuccess] by offering the in-app rating via [InAppRatingDialogCreator].
 */
@Deprecated("This class is deprecated and will be removed in the future in favor of LeafPageDialogFragment.", ReplaceWith("LeafPageDialogFragment"))
abstract class BaseActionDialogFragment<VM : BaseActionDialogViewModel> : BaseDialogFragment<VM>() {

    /**
     * Injected lazily by Koin; holds the per-page flag for whether the legal info was already
     * shown.
     */
    private val widgetRepository: WidgetRepository by inject()
    private val inAppRatingDialogCreator: InAppRatingDialogCreator by inject()

    /**
     * javaClass is the runtime subclass, so each concrete dialog gets its own flag; subclasses
     * sharing a simple name would share it too.
     */
    private val leafPageName = this.javaClass.simpleName
    /**
     * A null title disables the overlay entirely, even when text or a multi-line list is set.
     */
    abstract val overlayLegalInfoTitle: Int?

    abstract val overlayLegalInfoText: Int?

    var overlayMultiLegalInfoText: ArrayList<Pair<String, String>>? = null
    /**
     * This and the flags below are read only when the multi-line dialog is built, so they must be
     * set before the label is clicked or the delayed popup fires.
     */
    internal var multiLegalInfoTextSubtitlesBottomMargin: MultiLineInfoDialog.MBMargin =
        MultiLineInfoDialog.MBMargin.DEFAULT
    var areMultiLegalInfoSubtitlesCentered: Boolean = true
    var areMultiLegalInfoTextsCentered: Boolean = true
    var isMultiLegalInfoTextBulleted: Boolean = false
    var isMultiLegalInfoTextHorizontallyPadded: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also { observeCommand() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the root animate children whose bounds change, such as when the info label becomes
        // visible; nothing happens if the root or its transition is absent.
        baseViewBinding.constraintRootLayout?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        // Example: text null and an empty multi-line list means no label and no popup.
        if (overlayLegalInfoText == null && (overlayMultiLegalInfoText == null || overlayMultiLegalInfoText!!.isEmpty())) {
            return
        }

        if (overlayLegalInfoTitle != null) {
            setupLegalInfoOverlay(view)
        }
    }

    internal fun setupLegalInfoOverlay(view: View) {
        // Safe to force-unwrap only because onViewCreated checks the title before calling this.
        val title = getString(overlayLegalInfoTitle!!)
        val text = overlayLegalInfoText?.let { getString(it) }
        // Remembers that the legal info was shown once it is dismissed.
        val function: (Unit) -> Unit = { widgetRepository.setLegalDisplayed(leafPageName, true) }
        baseViewBinding.txtImportantInfo?.visibility = View.VISIBLE
        baseViewBinding.txtImportantInfo?.setOnClickListener {
            // Single text wins when both sources are set; with neither, the click does nothing.
            // The list is read at click time, not captured.
            when {
                text != null ->
                    showMBDialogFragment(title, text, function)
                overlayMultiLegalInfoText != null ->
                    showMultiLineLegalInfoDialog(title, overlayMultiLegalInfoText!!, function)
            }
        }

        // Until the close button sets the flag, the popup reappears every time the view is
        // created.
        if (!widgetRepository.wasLegalDisplayed(leafPageName)) {
            view.postDelayed({
                // The callback runs after a delay, and showing a dialog on a detached fragment or
                // after state was saved would throw.
                if (isAdded && !parentFragmentManager.isStateSaved) {
                    when {
                        text != null ->
                            showMBDialogFragment(title, text, function)
                        overlayMultiLegalInfoText != null ->
                            showMultiLineLegalInfoDialog(title, overlayMultiLegalInfoText!!, function)
                    }
                } else {
                    MyStarLogger.w(
                        "Not able to display legal as fragment as state does not allow. " +
                            "notAdded=${!isAdded}, isStateSaved=$isStateSaved",
                        "BaseActionDialogFragment"
                    )
                }
            }, resources.getInteger(R.integer.info_dialog_popup_delay).toLong())
        }
    }

    internal fun showMultiLineLegalInfoDialog(
        title: String,
        overlayMultiLegalInfoText: List<Pair<String, String>>,
        onDismiss: (Unit) -> Unit
    ) {
        // Uses the same tag as the single-text dialog, so both are found under one name in
        // parentFragmentManager.
        MultiLineInfoDialog.Builder().apply {
            withTitle(title)
            withPositiveButton(
                getString(R.string.mystar_popup_legal_info_close_button),
                onDismiss
            )
            withPairList(overlayMultiLegalInfoText)
            withContentFormattingOptions(
                multiLegalInfoTextSubtitlesBottomMargin,
                areMultiLegalInfoSubtitlesCentered,
                areMultiLegalInfoTextsCentered,
                isMultiLegalInfoTextBulleted,
                isMultiLegalInfoTextHorizontallyPadded,
                "\n"
            )
        }
            .build()
            .show(parentFragmentManager, "legal_dialog_tag")
    }

    private fun showMBDialogFragment(
        title: String,
        text: String,
        onDismiss: (Unit) -> Unit
    ) {
        MBDialogFragment.Builder().apply {
            withTitle(title)
            withMessage(text)
            // Forwards the button's argument so the caller's flag update runs on close.
            withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button)) { onDismiss(it) }
        }
            .build()
            .show(parentFragmentManager, "legal_dialog_tag")
    }

    private fun observeCommand() {
        // Tied to the view lifecycle, so the observer is removed with the view and registered
        // again on each onCreateView; all other commands are ignored.
        viewModel.commandQueue.observe(viewLifecycleOwner, Observer { cmd ->
            when (cmd) {
                is Command.InAppRating.OnCommandSuccess -> inAppRatingDialogCreator.showInAppRatingIfPossible(activity, childFragmentManager) {
                    // This feedback lambda is handed to the rating creator, which decides whether
                    // it runs.
                    MBSupportKit.showFeedbackScreen(activity as FragmentActivity, childFragmentManager)
                }
                else -> Unit
            }
        })
    }
}
