/*
 * Drives the screen where a new geofence's behaviour is set: weekdays, a start and end time, and
 * the violation type. The fragment mostly passes view-model state to widgets and user input back.
 * Each weekday LiveData change triggers validation, and one-shot config events show an info
 * dialog. Picker events open a shared TimePickerDialog whose save callback returns the chosen hour
 * and minute. While resumed it publishes info-button and circle-visibility state to the navigator,
 * and it clears both on pause.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.newareabehaviour

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentNewAreaBehaviourBinding
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingFragment
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.GeofenceViolationType
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialog
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NewAreaBehaviourFragment : BaseGeofencingFragment<FragmentNewAreaBehaviourBinding, NewAreaBehaviourViewModel>() {

    override val layoutRes = R.layout.fragment_new_area_behaviour

    override fun createViewModel(): NewAreaBehaviourViewModel {
        return getViewModel()
    }

    override val isDraggableDisabled = true

    /**
     * Given to the navigator as the info button action only while resumed and only when the helper
     * has no fence id.
     */
    private val tutorialDelegate = {
        viewModel.navigator.showMyAreasTutorialDialog()
    }

    /**
     * lateinit: reading it before onBind has assigned it throws.
     */
    private lateinit var viewBinding: FragmentNewAreaBehaviourBinding

    /**
     * One dialog instance serves both the start and end pickers; the two events differ only in
     * title and the isPickerFrom flag passed back.
     */
    private lateinit var dialog: TimePickerDialog

    override fun onBind(binding: FragmentNewAreaBehaviourBinding) {
        super.onBind(binding)

        viewBinding = binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        setupTimePickers(context)

        // One observer per weekday lets validation receive the specific weekday whose value
        // changed; observers are tied to the view lifecycle, so they go away with the view.
        viewModel.weekdaysList.forEach { weekday ->
            weekday.observe(viewLifecycleOwner, Observer {
                viewModel.validateWeekdaySelection(weekday)
            })
        }
        // getContentIfNotHandled yields the config only once, so re-delivering the same event
        // after view re-creation does not show the dialog again; with no support fragment manager
        // nothing is shown.
        viewModel
                .newAreaDialogConfig
                .observe(viewLifecycleOwner, Observer { dialogConfig ->
                    dialogConfig.getContentIfNotHandled()?.let { config ->
                        requireContext().getSupportFragmentManager()?.also { fragmentManager ->
                            MBDialogFragment.Builder()
                                    .withTitle(config.title)
                                    .withMessage(config.message)
                                    .withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
                                    .build().show(fragmentManager, config.tag)
                        }
                    }
                })

        // The option index maps by position onto the declared order of GeofenceViolationType, e.g.
        // index 1 selects the second constant; an index outside the enum sets null instead of
        // throwing.
        viewBinding.geofenceViolationsRadioGroup.setOnOptionSelectedListener { index ->
            viewModel.violationType.value = GeofenceViolationType.values().getOrNull(index.toInt())
        }
    }

    private fun setupTimePickers(context: Context) {
        // Must exist before the observers below are registered, since the config and both events
        // call into it.
        dialog = TimePickerDialog(context)
        viewModel
                .timePickerDialogConfig
                .observe(viewLifecycleOwner) { config ->
                    dialog.setup(config)
                }
        viewModel
                .timePickerFromEvent
                .observe(viewLifecycleOwner, LiveEventObserver {
                    // The pair carries hour first and minute second; saving reports the result as
                    // the start time.
                    dialog.showWithHourAndMinute(
                            hour = it.first,
                            minute = it.second,
                            onSaveClickListener = { hour: Int, minute: Int ->
                                viewModel.onPickerButtonUpdated(hour, minute, isPickerFrom = true)
                            },
                            title = getString(R.string.mystar_geofencing_editor_time_alert_start_time_title)
                    )
                })
        viewModel
                .timePickerToEvent
                .observe(viewLifecycleOwner, LiveEventObserver {
                    // Same flow as the start picker, but saving reports the result as the end
                    // time.
                    dialog.showWithHourAndMinute(
                            hour = it.first,
                            minute = it.second,
                            onSaveClickListener = { hour: Int, minute: Int ->
                                viewModel.onPickerButtonUpdated(hour, minute, isPickerFrom = false)
                            },
                            title = getString(R.string.mystar_geofencing_editor_time_alert_end_time_title)
                    )
                })
    }

    override fun onResume() {
        super.onResume()

        // Editing an existing fence hides the info button and the circle; a new area gets the
        // tutorial and a visible circle.
        viewModel.navigator.infoButtonDelegate.value = if (viewModel.geofencingHelper.fenceId != null) null else tutorialDelegate
        viewModel.navigator.geofenceCircleVisible.value = viewModel.geofencingHelper.fenceId == null
    }

    override fun onPause() {
        super.onPause()

        // Reset so the next screen does not inherit this screen's info button or circle.
        viewModel.navigator.infoButtonDelegate.value = null
        viewModel.navigator.geofenceCircleVisible.value = false
    }
}
