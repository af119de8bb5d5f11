/*
 * A fragment for setting a new area's behaviour. It gets a view model scoped to itself and wires
 * that view model's LiveData to a single TimePickerDialog and to per-weekday observers. It also
 * shows or hides the geofence circle on the shared map as the fragment resumes and pauses. The
 * dialog is created in onViewCreated before its observers are attached, so they always find it
 * initialised.
 */
package com.ixtatia.ris.enterprise.mymap.ui.newareabehaviour

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentNewAreaBehaviourBinding
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialog
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NewAreaBehaviourFragment : BaseGeofencingFragment<FragmentNewAreaBehaviourBinding,
        NewAreaBehaviourViewModel>(){

    /**
     * Taken from the Koin root scope, so this is the same map instance other screens use.
     */
    private val mapManager: MapManager by lazy { getKoin().scopeRegistry.rootScope.get() }
    override fun isDraggableDisabled(): Boolean = true
    private lateinit var dialog: TimePickerDialog
    override fun getLayoutRes(): Int = R.layout.fragment_new_area_behaviour

    /**
     * Passing this as owner ties the view model to this fragment rather than to its activity.
     */
    override fun createViewModel(): NewAreaBehaviourViewModel =
        getViewModel<NewAreaBehaviourViewModel>(ownerProducer = { this })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTimePickers(view.context)
        // Each weekday entry gets its own observer, bound to the view lifecycle, so it is dropped
        // when the view is destroyed.
        viewModel.weekdaysList.forEach { observableWeekday ->
            observableWeekday.observe(viewLifecycleOwner, WeekdayObserver(observableWeekday, this))
        }
    }

    private fun setupTimePickers(context: Context){
        dialog = TimePickerDialog(context)
        // Every config emission reconfigures the same dialog instance instead of creating a new
        // one.
        viewModel.timePickerDialogConfig.observe(viewLifecycleOwner, Observer {
            dialog.setup(it)
        })

        viewModel.timePickerFromEvent.observe(viewLifecycleOwner,
                LiveEventObserver(TimePickerFromListener(this)))

        viewModel.timePickerToEvent.observe(viewLifecycleOwner,
                LiveEventObserver(TimePickerToListener(this)))
    }

    override fun onResume() {
        super.onResume()
        // The circle is shown only when the helper has no fenceId.
        mapManager.myMap.geofenceCircleVisible.value = viewModel.geofencingHelper.fenceId == null
    }

    override fun onPause() {
        super.onPause()
        // Hiding on pause keeps the circle from remaining on the shared map after this screen
        // leaves.
        mapManager.myMap.geofenceCircleVisible.value = false
    }
}
