/*
 * Lets the user set up area surveillance for one geofence area: the violation type (leave, enter
 * or both), days 1 to 7, an "always" switch and a from/to time window. Each control forwards its
 * input to the view model, and every emitted view state redraws all controls, so the view model
 * owns the values shown. onViewCreated wires the listeners and the state observer before it calls
 * setData, so the first state produced is rendered. Save passes the area, the given functionality
 * and the success callback to the view model.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.areasurveillance

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolationType
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialog
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.android.synthetic.main.dialog_geofence_onboard_functionality_area_surveillance.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * functionality may be null; it is passed unchanged to both setData and saveFunctionality, and
 * onLinkingSuccess is used only by saveFunctionality.
 */
class GeofenceOnboardFunctionalityAreaSurveillanceDialog(
    private val area: GeofenceOnboardModel,
    private val functionality: GeofenceOnboardFunctionalityModel.AreaSurveillance? = null,
    private val onLinkingSuccess: () -> Unit
) : BaseDialogFragment<GeofenceOnboardFunctionalityAreaSurveillanceViewModel>() {

    @StringRes
    override fun getTitleRes(): Int {
        return R.string.mystar_leafpage_onboard_geofence_configure_area_surveillance_title
    }

    override fun getLayoutRes(): Int = R.layout.dialog_geofence_onboard_functionality_area_surveillance

    override fun createViewModel(): GeofenceOnboardFunctionalityAreaSurveillanceViewModel {
        return getViewModel()
    }

    /**
     * Assigned in onViewCreated before any button listener exists, so displayPicker never sees it
     * uninitialised.
     */
    private lateinit var dialog: TimePickerDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.img_divider).visibility = View.GONE

        // Animates size changes of the content container when its children change; the safe calls
        // skip this if the layout has no such view or transition.
        view.findViewById<LinearLayout?>(R.id.ll_content)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        // One picker is built and configured once, then reused for both the from and the to
        // button.
        dialog = TimePickerDialog(view.context).apply { setup(viewModel.timePickerDialogConfig) }

        txt_area_name.text = area.name
        btn_time_from.setOnClickListener {
            displayPicker(true)
        }
        btn_time_to.setOnClickListener {
            displayPicker(false)
        }
        btn_save.setOnClickListener {
            onSaveFunctionalityClicked()
        }

        // Click listeners fire only on user taps, so setting isChecked from updateUi does not call
        // back into the view model.
        listOf(rb_leave, rb_enter, rb_leave_and_enter).forEach { button ->
            button.setOnClickListener {
                onViolationChanged(button)
            }
        }
        listOf(day1, day2, day3, day4, day5, day6, day7).forEach { checkBox ->
            checkBox.setOnClickListener {
                onDayChanged(checkBox)
            }
        }
        sw_always.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onIsAlwaysStateChanged(isChecked)
        }

        // Registered before setData so that the state produced by setData reaches updateUi; the
        // fragment is the lifecycle owner.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            updateUi(state)
        }
        viewModel.setData(functionality)
    }

    private fun updateUi(state: GeofenceOnboardFunctionalityAreaSurveillanceViewState) {
        txt_title.text = state.title
        when(state.violationType) {
            GeofenceViolationType.LEAVE -> rb_leave.isChecked = true
            GeofenceViolationType.ENTER -> rb_enter.isChecked = true
            GeofenceViolationType.LEAVE_AND_ENTER -> rb_leave_and_enter.isChecked = true
        }
        sw_always.isChecked = state.isAlwaysChecked
        // Days are numbered 1 to 7, so days = {1, 7} checks only day1 and day7.
        day1.isChecked = 1 in state.days
        day2.isChecked = 2 in state.days
        day3.isChecked = 3 in state.days
        day4.isChecked = 4 in state.days
        day5.isChecked = 5 in state.days
        day6.isChecked = 6 in state.days
        day7.isChecked = 7 in state.days
        btn_time_from.text = state.buttonLabelTimeFrom
        btn_time_to.text = state.buttonLabelTimeTo
        btn_save.text = state.saveButtonLabel
    }

    private fun onViolationChanged(it: View) {
        // Matches by view identity; any view other than rb_leave or rb_enter maps to
        // LEAVE_AND_ENTER.
        val viewType = when (it) {
            rb_leave -> GeofenceViolationType.LEAVE
            rb_enter -> GeofenceViolationType.ENTER
            else -> GeofenceViolationType.LEAVE_AND_ENTER
        }
        viewModel.onViolaitonChanged(viewType)
    }
    private fun onDayChanged(it: CheckBox) {
        // Any checkbox other than day1 to day6 maps to 7.
        val dayType = when(it) {
            day1 -> 1
            day2 -> 2
            day3 -> 3
            day4 -> 4
            day5 -> 5
            day6 -> 6
            else -> 7
        }
        // By the time a click listener runs the checkbox has already toggled, so isChecked is the
        // new value.
        viewModel.onDayChanged(dayType, it.isChecked)
    }

    private fun displayPicker(isPickerFrom: Boolean) {
        // Does nothing until the view model has emitted a state.
        viewModel.viewState.value?.let { state ->
            val minutesFromMidnight = if (isPickerFrom) state.minutesFrom else state.minutesTo
            val hours = TimeUtils.MinutesFromMidnight.getHours(minutesFromMidnight)
            val minutes = TimeUtils.MinutesFromMidnight.getMinutes(minutesFromMidnight)
            val title = getString(R.string.mystar_geofencing_editor_time_alert_start_time_title)
            // The lambda's hours and minutes are the picked values; isPickerFrom tells the view
            // model which bound to update.
            dialog.showWithHourAndMinute(hours, minutes, { hours, minutes ->
                viewModel.onPickerButtonUpdated(hours, minutes, isPickerFrom)
            }, title)
        }
    }

    private fun onSaveFunctionalityClicked() {
        viewModel.saveFunctionality(area, functionality, onLinkingSuccess)
    }

    companion object {
        const val ANIMATION_DURATION = 300L
    }

}
