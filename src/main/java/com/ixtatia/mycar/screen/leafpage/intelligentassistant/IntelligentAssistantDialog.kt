/*
 * A full-screen dialog for the intelligent assistant, with an on/off switch and an area for
 * predicted departure times, driven by a Koin-resolved view model. onViewCreated wires the
 * info-button listeners, starts observing non-null view states, then asks the view model to
 * initialise state and fetch the assistant status. Each state goes through renderState, which
 * updates the switch and then picks one of four content types for the prediction area. Closing the
 * dialog asks the view model to send the active-status update. initListener and renderState read
 * the lateinit viewBinding, so onVisualAreaCreated must have assigned it before they run.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogIntelligentAssistantBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class IntelligentAssistantDialog : BaseNoStatusBarDialog<IntelligentAssistantViewModel>() {

    companion object {
        /**
         * The tag constants let showInfoDialog find an info dialog that is already open.
         */
        const val TAG_INTELLIGENT_PRECONITIONING_INFO_DIALOG = "tag.intellingent.preconditioning.info.dialog"
        const val TAG_LEA_PREDICTED_DEPARTURE_TIME_INFO_DIALOG = "tag.lea.predicted.departure.time.info.dialog"
        /**
         * The content-type constants are the keys that getContentViewType returns and
         * updatePredictedNextTime switches on.
         */
        const val CONTENT_TYPE_EMPTY = "content_type_empty"
        const val CONTENT_TYPE_PREDICT_TIME = "content_type_predict_time"
        const val CONTENT_TYPE_DISABLE = "content_type_disable"
        const val CONTENT_TYPE_ERROR = "content_type_error"
    }

    override fun getLayoutRes(): Int = R.layout.dialog_intelligent_assistant

    override val titleRes: Int = R.string.mystar_leafpage_leahome_title

    private lateinit var viewBinding: DialogIntelligentAssistantBinding

    /**
     * The view model is resolved against this dialog's own ViewModelStore, so it lives as long as
     * this dialog.
     */
    override fun createViewModel(): IntelligentAssistantViewModel {
        val owner: ViewModelStoreOwner = this
        return resolveViewModel(
                IntelligentAssistantViewModel::class,
                owner.viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getKoinScope(),
                parameters = null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        // The observer is registered before the two view-model calls, so states they produce reach
        // renderState.
        viewModel.viewState.observeFilterNotNull(this) {
            renderState(it)
        }
        viewModel.initViewState()
        viewModel.getEvAssistantStatus()
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogIntelligentAssistantBinding.bind(visualArea)
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        // The base close handling runs first, then the view model sends the switch's active
        // status.
        viewModel.updateEvAssistantActiveStatus()
    }

    private fun renderState(viewState: IntelligentAssistantViewState) {
        // Applied on every state, and it hides the error text; updateEvAssistantStatus can show
        // the error again afterwards.
        viewBinding.aswLeaActiveStatus.setLoadingStatus(viewState.isEvAssistantStatusLoading)
        updateEvAssistantStatus(viewState)
        // While the prediction is loading, both prediction views stay hidden and no content type
        // is chosen.
        if (viewState.isPredictTimeLoading) {
            hidePredictTimeDisplayArea()
            return
        }
        val contentViewType = getContentViewType(viewState)
        // A null prediction value or profile list is passed on as an empty list.
        updatePredictedNextTime(contentViewType, viewState.predictedNextTime.value?.profile ?: ArrayList<Profile>())
    }

    private fun hidePredictTimeDisplayArea() {
        viewBinding.leaPredictedDepartureTimeEmptyView.setHideStatus(true)
        viewBinding.leaPredictedDepartureTimeView.setHideStatus(true)
    }

    /**
     * The checks run in order, so a disabled function wins. With disabled=false, enabled=true and
     * 0 profiles the result is EMPTY. With disabled=false, enabled=true and 2 profiles it is
     * PREDICT_TIME. With disabled=false and enabled=false it is DISABLE. With disabled=true, ERROR
     * is returned whatever the profiles are.
     */
    private fun getContentViewType(viewState: IntelligentAssistantViewState): String {
        return if (viewState.evAssistantFunctionDisabled) {
            CONTENT_TYPE_ERROR
        } else if (viewState.evAssistantStatusEnabled && (viewState.predictedNextTime.value?.profile ?: ArrayList<Profile>()).isEmpty()) {
            CONTENT_TYPE_EMPTY
        } else if (viewState.evAssistantStatusEnabled && (viewState.predictedNextTime.value?.profile ?: ArrayList<Profile>()).isNotEmpty()) {
            CONTENT_TYPE_PREDICT_TIME
        } else if (!viewState.evAssistantStatusEnabled) {
            CONTENT_TYPE_DISABLE
        } else {
            CONTENT_TYPE_ERROR
        }
    }

    private fun updateEvAssistantStatus(viewState: IntelligentAssistantViewState) {
        // Nothing in the switch area changes while the status is still loading.
        if (!viewState.isEvAssistantStatusLoading) {
            if (viewState.evAssistantFunctionDisabled) {
                viewBinding.aswLeaActiveStatus.disabledActiveStatus()
            }
            // An empty error string leaves the error text as it is.
            if (viewState.evAssistantErrorContent.isNotEmpty()) {
                viewBinding.aswLeaActiveStatus.updateError(viewState.evAssistantErrorContent)
            }
            if (viewState.isUpdateEvAssistantActiveStatus) {
                viewBinding.aswLeaActiveStatus.setLoadingStatus(viewState.isEvAssistantStatusLoading)
                // The listener is detached while the switch is set from state, so this
                // programmatic change does not reach viewModel.activeStatusChangeListener. It is
                // reattached right after.
                viewBinding.aswLeaActiveStatus.setStatusChangeListener(null)
                viewBinding.aswLeaActiveStatus.updateActiveStatus(viewState.evAssistantStatusEnabled)
                viewBinding.aswLeaActiveStatus.setStatusChangeListener(viewModel.activeStatusChangeListener)
            }
        }
    }

    private fun updatePredictedNextTime(contentViewType: String, profiles: List<Profile>) {
        // Both views are hidden first, so afterwards at most the one chosen below is visible.
        hidePredictTimeDisplayArea()
        when (contentViewType) {
            CONTENT_TYPE_EMPTY -> predictTimeEmptyViewShow()
            CONTENT_TYPE_PREDICT_TIME -> predictTimeViewShow(profiles)
            CONTENT_TYPE_DISABLE -> predictTimeDisableViewShow()
            else -> errorViewShow()
        }
    }

    /**
     * Both prediction views are already hidden by updatePredictedNextTime, so the error case
     * leaves the whole area hidden.
     */
    private fun errorViewShow() {
        viewBinding.leaPredictedDepartureTimeEmptyView.setHideStatus(true)
    }

    private fun predictTimeEmptyViewShow() {
        // The empty view is reused here with the "less than 14 days" message;
        // predictTimeDisableViewShow gives it a different message.
        viewBinding.leaPredictedDepartureTimeEmptyView.update(viewModel.viewMapper.getLessThan14DaysInfoMessage())
        viewBinding.leaPredictedDepartureTimeEmptyView.setHideStatus(false)
    }

    private fun predictTimeViewShow(profiles: List<Profile>) {
        viewBinding.leaPredictedDepartureTimeView.updatePredictedNextTime(profiles)
        viewBinding.leaPredictedDepartureTimeView.setHideStatus(false)
    }

    private fun predictTimeDisableViewShow() {
        viewBinding.leaPredictedDepartureTimeEmptyView.update(viewModel.viewMapper.getNotPredictInfoMessage())
        viewBinding.leaPredictedDepartureTimeEmptyView.setHideStatus(false)
    }

    private fun initListener() {
        // The info dialogs are shown on the parent fragment manager, not as children of this
        // dialog.
        viewBinding.clLeaInfo.setOnClickListener {
            showIntelligentPreconditioningInfoDialog(parentFragmentManager)
        }
        viewBinding.leaPredictedDepartureTimeView.setPredictedDepartureTimeInfoListener {
            showPredictedDepartureTimeInfoDialog(parentFragmentManager)
        }
    }

    private fun showIntelligentPreconditioningInfoDialog(fragmentManager: FragmentManager) {
        MyStarLogger.d("Intelligent preconditioning info dialog showed!")
        showInfoDialog(fragmentManager,
                        TAG_INTELLIGENT_PRECONITIONING_INFO_DIALOG,
                        viewModel.viewMapper.getIntelligentPreconditioningInfoButtonDialogTitle(),
                        viewModel.viewMapper.getIntelligentPreconditioningInfoButtonDialogContent(),
                        viewModel.viewMapper.getIntelligentPreconditioningInfoButtonDialogAcknowledge())
    }

    private fun showPredictedDepartureTimeInfoDialog(fragmentManager: FragmentManager) {
        MyStarLogger.d("LEA predicted departure time info dialog showed!")
        showInfoDialog(fragmentManager,
                        TAG_LEA_PREDICTED_DEPARTURE_TIME_INFO_DIALOG,
                        viewModel.viewMapper.getPredictedDepartureTimeInfoButtonDialogTitle(),
                        viewModel.viewMapper.getPredictedDepartureTimeInfoButtonDialogContent(),
                        viewModel.viewMapper.getPredictedDepartureTimeInfoButtonDialogAcknowledge())
    }

    private fun showInfoDialog(fragmentManager: FragmentManager,
                               dialogTag: String,
                               title: String,
                               infoMessage: String,
                               buttonText: String) {
        // A dialog that is already showing under the same tag blocks a second one, so repeated
        // taps open only one.
        if (fragmentManager.findFragmentByTag(dialogTag) == null) {
            fragmentManager.let {
                MBDialogFragment.Builder()
                        .withTitle(title)
                        .withMessage(infoMessage)
                        .addPrimaryNeutralButton(buttonText) {}
                        .build()
                        .show(it, dialogTag)
            }
        }
    }

    /**
     * A builder shortcut that always adds the neutral button in PRIMARY style.
     */
    private fun MBDialogFragment.Builder.addPrimaryNeutralButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
    ): MBDialogFragment.Builder {
        return addNeutralButton(title, DialogButtonStyle.PRIMARY, clickAction)
    }
}
