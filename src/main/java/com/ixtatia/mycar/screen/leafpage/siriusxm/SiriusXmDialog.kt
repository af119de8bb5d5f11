/*
 * Shows a leaf-page dialog that renders SiriusXmViewState from SiriusXmViewModel and opens web
 * pages in a Custom Tab. onCreateView inflates the binding, and onViewCreated collects the view
 * state for the view's lifetime. Each emission either shows the spinner or fills the content, and
 * then refreshes the action bar when the state carries a config. The open analytics event fires on
 * the first non-loading state, guarded by initialLaunch, and the close event fires in
 * onDestroyView before the binding is cleared.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogSiriusxmBinding
import com.ixtatia.mycar.screen.hometab.items.siriusxm.card.SiriusXmEvent
import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Trial
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SlideCallback
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.siriusxm.models.SiriusXmViewState
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import com.ixtatia.mycar.shared.extension.textOrGone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Dialog to display information & functionality about SiriusXm
 */
class SiriusXmDialog : LeafPageDialogFragment() {

    companion object {

        /**
         * Page opened by the action bar while the trial is STARTED.
         */
        private const val STARTED_CTA_URL =
            "https://www.siriusxm.com/trial-offer/mercedes-benz?utm_campaign=OEM_NA_BAU&utm_source=NA_NA_mb-app-mmeconnect-TS&utm_medium=partner"

        /**
         * Page opened by the secondary action, which setUpLeafPageContent shows for every trial
         * state except ENDED.
         */
        private const val STARTED_SECONDARY_CTA_URL = "https://sxm.app.link/0322144OEMzfEdfMIvp"
        /**
         * The action bar completes this prefix by appending the device id when the trial is ENDING
         * or ENDED.
         */
        private const val ENDING_ENDED_BASE_URL = "https://care.siriusxm.com/subscribe/checkout/flepz?" +
                "programcode=MCP5FOR12" +
                "&tbView=DM" +
                "&verify=lastname" +
                "&RadioID="

        /**
         * isSubLeafPage is passed to DialogParams.create and stored as the fragment arguments.
         */
        fun newInstance(isSubLeafPage: Boolean) = SiriusXmDialog().apply {
            arguments = DialogParams.create(isSubLeafPage = isSubLeafPage)
        }
    }

    private val viewModel by viewModel<SiriusXmViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not held past the
     * view's lifetime.
     */
    private var dialogSiriusXmBinding: DialogSiriusxmBinding? = null
    /**
     * Kept on the fragment rather than the view, so the open event fires at most once per fragment
     * instance, even if the view is recreated.
     */
    private var initialLaunch = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogSiriusXmBinding = DialogSiriusxmBinding.inflate(inflater)
        return dialogSiriusXmBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is missing, nothing is wired up and the method returns.
        dialogSiriusXmBinding?.let { viewBinding ->
            setSwipeToCloseView(viewBinding.header)
            viewBinding.header.apply {
                onCloseClickListener = {
                    SiriusXmEvent.SiriusXmLeafPageInteraction(linkName = "close_leaf_page").trackEvent()
                    animateClose()
                }
            }
            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed
            // and the binding used inside stays valid.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.viewState.collect(object : FlowCollector<SiriusXmViewState> {
                    override suspend fun emit(value: SiriusXmViewState) {
                        with(viewBinding) {
                            // While loading, only the spinner changes and any earlier content
                            // stays as it was.
                            if (value.loading) {
                                loadingSpinner.visibility = View.VISIBLE
                            } else {
                                if (initialLaunch) {
                                    fireOpenCloseEvent(action = "open")
                                    initialLaunch = false
                                }
                                value.setUpLeafPageContent(viewBinding = this)
                            }
                            // Runs for loading and loaded states alike, so the action bar switches
                            // between LOADING and ENABLED with each emission.
                            updateActionBarConfig(viewBinding = this, viewState = value)
                        }
                    }
                })
            }
        } ?: return
    }

    /**
     * Hides the spinner, fills the radio id, package and trial date, and picks the body text by
     * trial state. For example, ENDING shows mystar_leafpage_sxm_body_2.
     */
    private fun SiriusXmViewState.setUpLeafPageContent(viewBinding: DialogSiriusxmBinding) {
        viewBinding.loadingSpinner.visibility = View.GONE
        viewBinding.radioIdValue.textOrGone(deviceId)
        viewBinding.radioPackageValue.textOrGone(radioPackageText)
        viewBinding.trialEndDateValue.textOrGone(trialDate)
        if (trial != Trial.ENDED) {
            viewBinding.setUpSecondaryAction()
        }
        // A when expression over Trial must cover every state, so adding a trial state requires a
        // new body text here.
        val textId = when (trial) {
            Trial.STARTED -> R.string.mystar_leafpage_sxm_body_1
            Trial.ENDING -> R.string.mystar_leafpage_sxm_body_2
            Trial.ENDED -> R.string.mystar_leafpage_sxm_body_3
        }
        viewBinding.description.textOrGone(getString(textId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reads the view model's current state, so the close event reports the trial state at the
        // time of teardown.
        fireOpenCloseEvent(action = "close")
        dialogSiriusXmBinding = null
    }

    /**
     * Maps the trial to an analytics type: STARTED gives state_1, ENDING gives state_2 and ENDED
     * gives state_3.
     */
    private fun fireOpenCloseEvent(action: String) {
        val viewState = when (viewModel.viewState.value.trial) {
            Trial.STARTED -> "state_1"
            Trial.ENDING -> "state_2"
            Trial.ENDED -> "state_3"
        }
        SiriusXmEvent.SiriusXmLeafPageOpenClose(action = action, type = viewState).trackEvent()
    }

    /**
     * Does nothing when the state has no actionBarConfig, so the bar keeps its previous
     * visibility.
     */
    private fun updateActionBarConfig(viewBinding: DialogSiriusxmBinding, viewState: SiriusXmViewState) {
        with(viewState) {
            actionBarConfig?.let {
                with(viewBinding) {
                    actionBar.visibility = View.VISIBLE
                    // Each emission binds a new callback that captures that emission's state, so a
                    // press uses the latest trial and device id.
                    actionBar.bind(it, SiriusXmSlideCallback(viewState = viewState, dialog = this@SiriusXmDialog))
                    // Preselects the first item, and an empty item list leaves the selection
                    // unchanged.
                    it.items.firstOrNull()?.let { defaultItem ->
                        actionBar.setSelectedState(defaultItem)
                    }
                    actionBar.setState(if (loading) State.LOADING else State.ENABLED)
                }
            }
        }
    }

    private fun DialogSiriusxmBinding.setUpSecondaryAction() {
        secondaryAction.visibility = View.VISIBLE
        secondaryAction.setOnClickListener {
            SiriusXmEvent.SiriusXmLeafPageInteraction(linkName = "stream_sxm").trackEvent()
            // Records the stream_sxm interaction first, then opens nothing if the fragment has no
            // context.
            context?.run { openBrowser(STARTED_SECONDARY_CTA_URL) }
        }
    }

    /**
     * Hides the URL bar on scroll, then launches the tab from the receiver context.
     */
    private fun Context.openBrowser(url: String) {
        CustomTabsIntent.Builder()
            .setUrlBarHidingEnabled(true)
            .build()
            .launchUrl(this, Uri.parse(url))
    }

    /**
     * Opens the offer for the action bar's button: the trial offer while the trial runs, else the subscription checkout
     * for the radio's device id.
     */
    private class SiriusXmSlideCallback(
        private val viewState: SiriusXmViewState,
        private val dialog: SiriusXmDialog
    ) : SlideCallback {
        override fun onActionButtonSelected(config: ActionButtonConfig) {
            val url = if (viewState.trial == Trial.STARTED) {
                STARTED_CTA_URL
            } else {
                // A null device id appends nothing, so only the bare prefix is opened.
                ENDING_ENDED_BASE_URL + viewState.deviceId.orEmpty()
            }
            // Takes the context from the dialog, so nothing opens once the fragment is detached.
            with(dialog) { context?.openBrowser(url) }
        }
    }
}
