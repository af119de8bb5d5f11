/*
 * Shows a vehicle's charging programs as a swipeable pager with extra controls below it, all
 * driven by a view model that supplies view state, commands and a command-running flag. The pager
 * adapter is built from the first view state's list of LiveData settings. Later states dispatch
 * that same list and scroll to the newly activated program unless a finger is on the pager. Page
 * selections reach the view model only between onResume and onPause. State-of-charge pickers open
 * on a view model command and send the picked value back with the picker type stored when they
 * were shown.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogZevChargingprogramsBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper.SocType
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargeProgramSetting
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.isInstantProgram
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialog
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChargingProgramsDialog :
    BaseSaveActionDialogFragment<ChargingProgramsViewModel>(),
    ChargingProgramsAdapter.OnChargingProgramClickListener {

    override fun createViewModel(): ChargingProgramsViewModel = getViewModel()
    override fun getLayoutRes(): Int = R.layout.dialog_zev_chargingprograms
    override val titleRes: Int = R.string.mystar_leafpage_chargingprograms_title
    override var hasShadowUnderStatusLine: Boolean = true
    override var forceActionViewDividerShadow = true

    private lateinit var viewBinding: DialogZevChargingprogramsBinding
    private lateinit var maxSocDialogConfig: PickerDialogConfig
    private lateinit var minSocDialogConfig: PickerDialogConfig
    private lateinit var socPickerDialog: PickerDialog
    /**
     * Holds the type of the picker shown last, and both picker callbacks read it when a value is
     * picked.
     */
    private lateinit var socPickerDialogType: SocType
    /**
     * Set to true on ACTION_DOWN and false on ACTION_UP on the pager, so updateAdapter can hold
     * off automatic scrolling while the user drags.
     */
    private var pagerIsToching = false

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.updateCurrentSelectedChargeProgram(position)
        }
    }

    /**
     * Keeps the settings list from the view state that created the adapter, and
     * getIndexForChargingProgram searches this list.
     */
    private var chargePrograms = emptyList<MutableLiveData<ChargeProgramSetting>>()
    /**
     * Index of the activated program in the last view state handled, or -1 when none is activated.
     */
    private var oldSelected = -1

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogZevChargingprogramsBinding.bind(visualArea)
    }

    /**
     * If the program's page is already current, the tap activates it through the view model.
     * Otherwise the pager only scrolls to that page, so a side page must be brought to the centre
     * before it can be activated.
     */
    override fun onActivated(chargingProgram: ChargingProgram) {
        if (viewBinding.viewPagerPrograms.currentItem == getIndexForChargingProgram(chargingProgram)) {
            viewModel.activateChargeProgram(chargingProgram)
        } else {
            viewBinding.viewPagerPrograms.setCurrentItem(
                getIndexForChargingProgram(chargingProgram),
                true
            )
        }
    }

    override fun onFocused(chargingProgram: ChargingProgram) {
        viewBinding.viewPagerPrograms.setCurrentItem(
            getIndexForChargingProgram(chargingProgram),
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        socPickerDialog = PickerDialog(view.context)
        hideTitleHeaderLine()

        // Returns false so the pager still handles the touch itself, and the listener only records
        // whether a finger is down.
        viewBinding.viewPagerPrograms.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                pagerIsToching = true
            } else if (event.action == MotionEvent.ACTION_UP) {
                pagerIsToching = false
            }
            false
        }

        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            viewBinding.apply {
                chargingProgramsControlMaxSoc.setup(viewState.additionalControlMaxSocConfig)
                chargingProgramsControlLocationBased.setup(viewState.additionalControlLocationBasedConfig)
                chargingProgramsControlAutoUnlock.setup(viewState.additionalControlAutoUnlockConfig)
                chargingProgramsControlEcoCharging.setup(viewState.additionalControlEcoChargingConfig)
                chargingProgramsControlBidirectionalCharging.setup(viewState.additionalControlBidirectionalConfig)
                chargingProgramsControlMinSoc.setup(viewState.additionalControlMinSocConfig)
            }
            updateAdapter(viewState)
            maxSocDialogConfig = viewState.maxSocPickerDialogConfig
            minSocDialogConfig = viewState.minSocPickerDialogConfig
            setupLegalInfo(viewState.showLegalInfo)
        }

        viewModel.commandQueue.observeFilterNotNull(this) { command ->
            if (command is Command.Picker.OpenSocPicker) {
                showSocPicker(command.socType)
            }
        }

        // Turns off swiping while a command runs, then lets the view model update its disabled
        // states for the new flag.
        viewModel.isCommandRunningLiveData.observeFilterNotNull(this) { isCommandRunning ->
            viewBinding.viewPagerPrograms.isUserInputEnabled = !isCommandRunning
            viewModel.updateDisableStatusOnCommandStatusChange()
        }

        applyMarginToViewPager()
    }

    private fun updateAdapter(viewState: ChargingProgramsViewState) {
        // The adapter is built only once, from the first non-null view state, and later states
        // reuse it.
        if (viewBinding.viewPagerPrograms.adapter == null) {
            viewBinding.viewPagerPrograms.adapter =
                ChargingProgramsAdapter(
                    this.viewLifecycleOwner,
                    viewState.chargeProgramSettings,
                    this
                )
            viewBinding.viewPagerCirclePageIndicator.setViewPager(viewBinding.viewPagerPrograms)
            // Jumps to the activated page without animation. indexOfFirst gives -1 when no setting
            // is activated.
            val activted =
                viewState.chargeProgramSettings.indexOfFirst { it.value?.isActivated == true }
            viewBinding.viewPagerPrograms.setCurrentItem(activted, false)
            chargePrograms = viewState.chargeProgramSettings
            oldSelected = activted
        } else {
            val activted =
                viewState.chargeProgramSettings.indexOfFirst { it.value?.isActivated == true }
            // Scrolls only when the activated program changed and no finger is down, so a view
            // state arriving mid-drag does not yank the pager. oldSelected starts at the page
            // activated when the adapter was created.
            if (activted != oldSelected && !pagerIsToching) {
                viewBinding.viewPagerPrograms.setCurrentItem(activted, true)
            }
            // Dispatches the LiveData objects kept from the first state. The lists in later view
            // states are not stored here.
            chargePrograms.forEach {
                it.dispatch()
            }
            oldSelected = activted
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means page selections made while the
        // dialog is paused are not passed to the view model.
        viewBinding.viewPagerPrograms.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        viewBinding.viewPagerPrograms.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    private fun setupLegalInfo(showLegalInfo: Boolean) {
        // Safe calls skip all three steps when the base layout has no txtImportantInfo view.
        baseViewBinding.txtImportantInfo?.setText(R.string.mystar_leafpage_chargingprograms_infopopup_legal_button_text)
        baseViewBinding.txtImportantInfo?.setOnClickListener { viewModel.openLegalInfo() }
        baseViewBinding.txtImportantInfo?.visibility = if (showLegalInfo) View.VISIBLE else View.GONE
    }

    private fun applyMarginToViewPager() {
        val pageOffset =
            resources.getDimensionPixelSize(R.dimen.charging_programs_item_page_offset)
        val pageMargin =
            resources.getDimensionPixelSize(R.dimen.charging_programs_item_page_margin)

        viewBinding.viewPagerPrograms.apply {
            clipToPadding = false
            clipChildren = false
            // Keeps three pages attached on each side. With clipping turned off, neighbouring
            // pages can draw outside the pager's padding and show at its edges.
            offscreenPageLimit = 3
            setPageTransformer { page, position ->
                val offset = position * -(2 * pageOffset + pageMargin)
                if (viewBinding.viewPagerPrograms.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            }
        }
    }

    private fun showSocPicker(socType: SocType) {
        // While the activated program is an instant program, an error popup is shown in place of
        // the picker.
        if (viewModel.activatedChargingProgram.isInstantProgram) {
            showInstantErrorPopup()
            return
        }

        // Nothing opens when the view model has no selected setting.
        viewModel.getSelectedSetting()?.let { chargeProgramSetting ->
            when (socType) {
                // Each picker uses the config stored from the last view state, so a picker cannot
                // open before the first view state has arrived.
                SocType.MAX -> socPickerDialog.setup(maxSocDialogConfig, {
                    viewModel.onSpinnerValueChanged(it, socPickerDialogType)
                })
                SocType.MIN -> socPickerDialog.setup(minSocDialogConfig, {
                    viewModel.onSpinnerValueChanged(it, socPickerDialogType)
                })
            }

            // Opens the picker at the index stored in the selected setting for the requested
            // limit.
            val currentSelectionIndex = when (socType) {
                SocType.MAX -> chargeProgramSetting.currentSelectedMaxSocSpinnerIndex
                SocType.MIN -> chargeProgramSetting.currentSelectedMinSocSpinnerIndex
            }

            socPickerDialog.showOnPosition(currentSelectionIndex)
            // Stored after showOnPosition and before any pick can call back, so the callback
            // reports the type that was just opened.
            socPickerDialogType = socType
        }
    }

    private fun showInstantErrorPopup() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_batterysettings_infopopup_error_instant_mode_title))
            .withMessage(getString(R.string.mystar_leafpage_batterysettings_infopopup_error_instant_mode_text))
            .withPositiveButton(getString(R.string.mystar_leafpage_batterysettings_infopopup_error_instant_mode_ok_label))
            .build()
            .show(parentFragmentManager, null)
    }

    override val overlayLegalInfoTitle = null

    override val overlayLegalInfoText = null

    /**
     * Searches linearly with equals and returns the first matching index, or -1 when no match is
     * found, for example before the adapter exists.
     */
    private fun getIndexForChargingProgram(chargingProgram: ChargingProgram): Int {
        chargePrograms.forEachIndexed { index, value ->
            if (value.value?.program?.equals(chargingProgram) == true) {
                return index
            }
        }
        return -1
    }
}
