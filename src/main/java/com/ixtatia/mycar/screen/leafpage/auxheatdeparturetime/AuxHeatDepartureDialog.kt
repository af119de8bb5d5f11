/*
 * Shows a save-action dialog where the user picks one of four departure-time rows, the first being
 * a "not set" option, and passes each choice to the view model. The view model's view state sets
 * up the four HourAndMinutePicker rows and colors the next-departure line. The pickers call back
 * through the listener methods, which leave only the reported row checked, enable saving when any
 * row reports a change, and send the checked row's hour and minute to the view model. The binding
 * is assigned in onVisualAreaCreated and must exist before the lazy picker list is first read.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAuxheatDeparturetimeBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.shared.customview.HourAndMinutePicker
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.extension.setTextColor
import com.ixtatia.ris.enterprise.shared.ui.setImageColorFilter

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class AuxHeatDepartureDialog:
    BaseSaveActionDialogFragment<AuxHeatDepartureViewModel>(),
    HourAndMinutePicker.DepartureTimePickerListener {

    private lateinit var viewBinding: DialogAuxheatDeparturetimeBinding
    override val titleRes = R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_title
    override val overlayLegalInfoTitle: Int? = null
    override val overlayLegalInfoText: Int? = null

    /**
     * The position in this list is the picker id given to setup, the label index, the index into
     * datePickerStates and the index used by departurePickers[pickerId], so the order must stay as
     * it is. Because the list is lazy, reading it before viewBinding is assigned fails on the
     * uninitialized lateinit.
     */
    private val departurePickers by lazy {
        listOf(
            viewBinding.departureTimeNotSet,
            viewBinding.departureTime1,
            viewBinding.departureTime2,
            viewBinding.departureTime3
        )
    }

    override fun getLayoutRes() = R.layout.dialog_auxheat_departuretime
    override fun createViewModel(): AuxHeatDepartureViewModel = resolveViewModel(
        AuxHeatDepartureViewModel::class,
        viewModelStore,
        extras = defaultViewModelCreationExtras,
        qualifier = null,
        scope = getKoinScope(),
        parameters = null
    )

    override fun onVisualAreaCreated(visualArea: View) {
        // departurePickers reads this binding on first access, so it has to be assigned before
        // that.
        viewBinding = DialogAuxheatDeparturetimeBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            if (viewState.datePickerStates.isNotEmpty()) {
                // datePickerStates is read by row position, so a non-empty list needs at least
                // four entries, while an empty list skips setup and leaves the rows as they were.
                // Every row except departureTime1 gets a divider above it.
                departurePickers.forEachIndexed { index: Int, picker: HourAndMinutePicker ->
                    picker.setup(
                        pickerId = index,
                        config = viewState.datePickerStates[index],
                        is24HourFormat = viewState.is24HourFormat,
                        buttonTitle = setRadioButtonLabel(index),
                        showDividerAbove = picker != viewBinding.departureTime1,
                        listener = this
                    )
                }
            }
            viewBinding.auxheatNextDepartureTime.text = viewState.nextAuxheatDepartureTime
            // One flag chooses the disabled or enabled color for the title, the time text and the
            // logo. The colors are skipped while context is null, meaning the fragment is
            // detached.
            val departureTimeNotSelected = viewState.departureTimeNotSelected
            context?.apply {
                viewBinding.auxheatDepartureTitle.setTextColor(ContextCompat.getColor(this, if (departureTimeNotSelected) R.color.departure_time_next_departure_text_disabled_color else R.color.departure_time_next_departure_text_enabled_color))

                viewBinding.auxheatNextDepartureTime.setTextColor(ContextCompat.getColor(this, if (departureTimeNotSelected) R.color.departure_time_next_departure_text_disabled_color else R.color.departure_time_next_departure_text_enabled_color))

                viewBinding.auxheatDepartureTimeNextDepartureLogo.setImageColorFilter(
                    if (departureTimeNotSelected) R.color.departure_time_next_departure_icon_disabled_color else R.color.departure_time_next_departure_text_enabled_color
                )
            }
        }
    }

    /**
     * Indices 0 to 3 map to the not-set label and the three option labels, and any other index
     * falls back to empty_string. orEmpty returns "" when there is no context.
     */
    private fun setRadioButtonLabel(index: Int): String {
        return context?.getString(
            when (index) {
                0 -> R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_notset_label
                1 -> R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_time_option1_label
                2 -> R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_time_option2_label
                3 -> R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_time_option3_label
                else -> R.string.empty_string
            }
        ).orEmpty()
    }

    /**
     * For example, pickerId 2 checks departureTime2, unchecks the other three and highlights only
     * its value in blue. It then runs the change handler to update the save button and the stored
     * time.
     */
    override fun onDepartureTimePickerChecked(pickerId: Int) {
        departurePickers.forEachIndexed { index: Int, picker: HourAndMinutePicker ->
            picker.setChecked(pickerId == index)
            picker.setValueTextBlueIfChecked(pickerId == index)
        }
        onDepartureTimePickerChanged()
    }

    override fun onDepartureTimePickerChanged() {
        viewModel.setSaveButtonEnabled(changesWereMade())
        // The id was set from the list index in setup, so it indexes straight back into
        // departurePickers. If no row is checked, the view model is not updated. Checking the
        // not-set row (id 0) still sends that row's hour and minute.
        val checkedPickerId = departurePickers.find { it.isChecked() }?.getPickerId()
        checkedPickerId?.let { pickerId ->
            viewModel.updateTimeValues(
                pickerId = pickerId,
                hour = departurePickers[pickerId].getHour(),
                minute = departurePickers[pickerId].getMinute()
            )
        }
    }

    /**
     * Returns true at the first picker that reports a change. The empty branch only guards the
     * case, because the list always holds four rows.
     */
    private fun changesWereMade(): Boolean {
        if (departurePickers.isEmpty()) {
            return false
        } else {
            departurePickers.forEach { picker ->
                if (picker.isChanged()) {
                    return true
                }
            }
            return false
        }
    }
}
