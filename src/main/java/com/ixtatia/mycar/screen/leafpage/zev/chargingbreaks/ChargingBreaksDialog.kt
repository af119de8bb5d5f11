/*
 * Dialog listing charging breaks in which the user can toggle, edit or add a break. The view model
 * emits view states. A new break list goes to both the view model and the adapter. Status changes
 * and the command-running flag recompute the add button's state. Reaching the limit swaps the add
 * bar for a limit message. Row toggles go to the view model, while edit and add open one shared
 * DurationPickerDialog. viewBinding must be set in onVisualAreaCreated before onViewCreated uses
 * it.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogChargingBreaksBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SlideCallback
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
import com.ixtatia.ris.enterprise.shared.utils.DurationUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

class ChargingBreaksDialog :
    BaseSaveActionDialogFragment<ChargingBreaksViewModel>(),
    ChargingBreaksAdapter.OnChargingBreakClickListener {

    @StringRes override val titleRes = R.string.mystar_leafpage_chargingbreaks_title

    private val durationUtils: DurationUtils by inject()

    @StringRes
    override val overlayLegalInfoTitle: Int? = null

    @StringRes
    override val overlayLegalInfoText: Int? = null

    /**
     * Assigned in onVisualAreaCreated; reading it earlier throws, since it is lateinit.
     */
    private lateinit var viewBinding: DialogChargingBreaksBinding
    /**
     * One picker instance per view, reused for both editing existing breaks and adding new ones.
     */
    private lateinit var dialog: DurationPickerDialog

    @LayoutRes
    override fun getLayoutRes() = R.layout.dialog_charging_breaks

    /**
     * Resolved through Koin against this fragment's ViewModelStore, so the same view model
     * instance serves every view the fragment creates.
     */
    override fun createViewModel(): ChargingBreaksViewModel =
        resolveViewModel(
            ChargingBreaksViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogChargingBreaksBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picker must exist before setupActionButton runs, because that method calls
        // dialog.setup.
        dialog = DurationPickerDialog(view.context)
        // The adapter is created only when none is attached, and starts empty; rows arrive with
        // the first UpdateChargingBreaks state.
        if (viewBinding.recyclerChargingBreaks.adapter == null) {
            viewBinding.recyclerChargingBreaks.adapter =
                ChargingBreaksAdapter(emptyList(), this, durationUtils)
            viewBinding.recyclerChargingBreaks.layoutManager = LinearLayoutManager(view.context)
        }
        // Null states are skipped, and each non-null state updates only the part of the UI it
        // concerns.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            when (viewState) {
                is ChargingBreaksViewState.UpdateChargingBreaks -> manageChargingBreaksChanges(viewState.chargingBreaks)
                is ChargingBreaksViewState.StatusUpdate -> checkActionButtonState()
                is ChargingBreaksViewState.ReachedChargingBreaksLimit ->
                    toggleAddNewChargingBreakUi(viewState.reachedLimit)
                is ChargingBreaksViewState.UpdateChargingBreaksFootnote ->
                    viewBinding.chargingBreaksFootnote.visibility =
                        if (viewState.showFootnote) View.VISIBLE else View.GONE
            }
        }
        setupActionButton()
    }

    /**
     * Only forwards the change; the row reflects the result when the view model emits a new list.
     */
    override fun onToggled(id: Long, active: Boolean) {
        viewModel.updateActiveStatus(id, active)
    }

    /**
     * Reads the break from the adapter's current list; if the id is no longer present, nothing
     * opens.
     */
    override fun onEdited(id: Long) {
        val chargingBreak =
            viewBinding.recyclerChargingBreaks.adapter?.let {
                (it as ChargingBreaksAdapter).getItemById(id)
            }
        chargingBreak?.let {
            // Editing passes true as the second argument, while the add path below uses the
            // picker's default.
            dialog.showWithDuration(it, true)
        }
    }

    /**
     * The view model sees the new list before the adapter redraws with the same list.
     */
    private fun manageChargingBreaksChanges(chargingBreaks: List<Duration>) {
        viewModel.handleChargingBreaksChanges(chargingBreaks)
        (viewBinding.recyclerChargingBreaks.adapter as ChargingBreaksAdapter)
            .updateItems(chargingBreaks)
    }

    private fun setupActionButton() {
        // The picker is configured once from the view model, before any show call can happen.
        dialog.setup(viewModel.getDurationPickerConfig())
        val addChargingBreakButton =
            ActionButtonConfig(R.string.mystar_leafpage_chargingbreaks_addnewchargingbreak_button)
        // A single-button action bar in single-tap mode; tapping is tracked, then the picker opens
        // with a new duration from the view model.
        viewBinding.actionBarAddChargingBreak.bind(
            ActionBarConfig(listOf(addChargingBreakButton), ButtonType.SINGLE_TAP),
            object : SlideCallback {
                override fun onActionButtonSelected(config: ActionButtonConfig) {
                    viewModel.trackAddButtonPressed()
                    // Guards against a tap arriving before onViewCreated has attached the adapter.
                    if (viewBinding.recyclerChargingBreaks.adapter != null) {
                        dialog.showWithDuration(viewModel.getNewChargingBreakDuration())
                    }
                }
            }
        )

        // Every non-null change of the running flag recomputes the button state, so loading shows
        // and clears with the command.
        viewModel.isCommandRunningLiveData.observeFilterNotNull(this) {
            checkActionButtonState()
        }

        // The bar starts enabled, with its only button selected, until a status or command update
        // changes it.
        viewBinding.actionBarAddChargingBreak.setState(State.ENABLED)

        viewBinding.actionBarAddChargingBreak.setSelectedState(addChargingBreakButton)
    }

    /**
     * The priority is blocking, then loading, then enabled. For example, if blockingState is
     * non-null while a command runs, the result is BLOCKING and the running flag is not checked.
     */
    private fun checkActionButtonState() {
        viewModel.blockingState?.let {
            viewBinding.actionBarAddChargingBreak.setState(State.BLOCKING)
            return
        }
        if (viewModel.isCommandRunningLiveData.value == true) {
            viewBinding.actionBarAddChargingBreak.setState(State.LOADING)
        } else {
            viewBinding.actionBarAddChargingBreak.setState(State.ENABLED)
        }
    }

    /**
     * Exactly one of the two views is visible: the add bar below the limit, the limit text once it
     * is reached.
     */
    private fun toggleAddNewChargingBreakUi(limitReached: Boolean) {
        viewBinding.actionBarAddChargingBreak.visibility = if (!limitReached) View.VISIBLE else View.GONE
        viewBinding.textChargingBreakLimitReached.visibility = if (limitReached) View.VISIBLE else View.GONE
    }
}
