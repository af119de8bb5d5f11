/*
 * Base dialog fragment for RCP leaf pages that links its view model's LiveData to the dialog
 * header. Once the view exists, it sends settingsRetrieved events to the subclass's
 * settingObserver and reacts to commands from commandQueue by enabling save, dismissing or adding
 * a top margin. It also switches header buttons whenever editMode changes. Header clicks are
 * forwarded: cancel and save go to view-model handlers, while back closes the dialog through the
 * same onCloseButtonClicked(false) call the Dismiss command uses.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageSetting
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

/** A generic implementation of rcp dialog fragment that can be used across rcp leaf pages
 */

abstract class BaseRcpDialogFragment<T : LeafPageSetting<T>, VM : BaseRcpDialogViewModel<T, *, *>> :
    BaseNoStatusBarDialog<VM>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The header type is chosen before delegating to the superclass, which builds the view
        // returned here.
        initUi(HeaderType.NEGATIVE_POSITIVE_TEXT_BUTTONS)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer is bound to viewLifecycleOwner, so LiveData drops it when the view is
        // destroyed rather than when the fragment is.
        viewModel.settingsRetrieved.observe(viewLifecycleOwner, settingObserver)
        // Command types not matched below are ignored.
        viewModel.commandQueue.observe(viewLifecycleOwner) { command ->
            when (command) {
                is Command.RcpCommand.RetrievalStatus -> {
                    // Save stays enabled only after a successful retrieval; a failed retrieval
                    // disables it.
                    baseViewBinding.layoutHeader.btnSaveText.isEnabled = command.isSuccess
                }

                is Command.RcpCommand.Dismiss -> onCloseButtonClicked(false)
                is Command.RcpCommand.AdjustForMultiStatusLine -> adjustMarginForMultiStatusLine()
                else -> Unit
            }
        }

        // Edit-mode changes go through updateEditModeViews, so subclasses overriding it change the
        // header behaviour.
        viewModel.editMode.observeFilterNotNull(viewLifecycleOwner) { isEditMode ->
            updateEditModeViews(isEditMode)
        }
    }

    /**
     * Adds a large top margin to whichever content container is showing: the non-scrollable
     * preview when visible, otherwise the scroll view.
     */
    private fun adjustMarginForMultiStatusLine() {
        val margin: Int = resources.getDimensionPixelSize(R.dimen.mb_margin_large)
        // A missing preview view compares as not visible, so layouts without one fall through to
        // the scroll view.
        if (baseViewBinding.flNonScrollablePreview?.isVisible == true) {
            baseViewBinding.flNonScrollablePreview?.let {
                // The cast requires a ConstraintLayout parent; reassigning layoutParams is what
                // makes the view apply the new margin.
                val layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams)
                // Left, right and bottom are set to zero, replacing any margins those sides had.
                layoutParams.setMargins(0, margin, 0, 0)
                it.layoutParams = layoutParams
            } ?: return
        } else {
            baseViewBinding.scrollView?.let {
                val layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.setMargins(0, margin, 0, 0)
                it.layoutParams = layoutParams
            }
        }
    }

//region Abstract
    abstract val settingObserver: LiveEventObserver<T>

//endregion

//region GenericDialogFragment
    override fun onBackClicked() {
        onCloseButtonClicked(false)
    }

    override fun onCancelClicked() {
        viewModel.onCancelClicked()
    }

    override fun onSaveClicked() {
        viewModel.onSaveSettingsClicked()
    }

    /**
     * With editMode true, the back icon (sub leaf page) or close icon is hidden and cancel and
     * save are shown; with false, the reverse.
     */
    open fun updateEditModeViews(editMode: Boolean) {
        if (isSubLeafPage) {
            baseViewBinding.layoutHeader.btnBackIcon.isGone = editMode
        } else {
            baseViewBinding.layoutHeader.btnCloseIcon.isGone = editMode
        }
        baseViewBinding.layoutHeader.btnCancelText.isGone = !editMode
        baseViewBinding.layoutHeader.btnSaveText.isGone = !editMode
    }

//endregion
}
