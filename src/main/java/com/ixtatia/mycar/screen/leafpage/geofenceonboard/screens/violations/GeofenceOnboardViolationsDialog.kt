/*
 * Shows a dialog listing geofence violations for one area and functionality, with a view model
 * obtained through Koin's getViewModel. When the view is created, it sets up the list and swipe
 * handling, subscribes to the view model's non-null view states, and only then passes the area and
 * functionality to the view model. Each view state sets the title, chooses between the empty
 * placeholder and the delete-all button, shows the spinner during a bulk delete, and submits the
 * violation list to the adapter.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violations

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import kotlinx.android.synthetic.main.dialog_geofence_onboard_functionality_violations.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GeofenceOnboardViolationsDialog(
    private val area: GeofenceOnboardModel,
    private val functionality: GeofenceOnboardFunctionalityModel
) : BaseDialogFragment<GeofenceOnboardViolationsViewModel>() {

    override fun getLayoutRes(): Int = R.layout.dialog_geofence_onboard_functionality_violations

    override val titleRes: Int = R.string.empty_string

    override fun createViewModel(): GeofenceOnboardViolationsViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        img_divider.visibility = View.GONE
        setupRecyclerView()
        btn_delete_all.setOnClickListener {
            viewModel.deleteAllViolations()
        }
        // The empty placeholder and the delete-all button depend on the same emptiness check, so
        // exactly one of them is visible. With zero violations, the placeholder shows and the
        // button is gone.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            txt_title.text = viewState.title
            view_speed_alert_no_violations.visibility =
                if (viewState.violationsConfig.isEmpty()) View.VISIBLE else View.GONE
            btn_delete_all.visibility =
                if (viewState.violationsConfig.isNotEmpty()) View.VISIBLE else View.GONE
            loading_spinner.visibility = if (viewState.isDeletingAll) View.VISIBLE else View.GONE
            // The button is disabled while a bulk delete runs, so it cannot be tapped again until
            // isDeletingAll turns false.
            btn_delete_all.isEnabled = !viewState.isDeletingAll
            violationsListAdapter.submitList(viewState.violationsConfig)
        }
        // This call comes after the observer is registered and hands the constructor arguments to
        // the view model.
        viewModel.setData(area, functionality)
    }

    /**
     * The adapter is created with the dialog, so setupRecyclerView can attach the same instance
     * that later receives submitted lists.
     */
    val violationsListAdapter = GeofenceOnboardViolationAdapter()

    private fun setupRecyclerView() {
        recycler_violations.apply {
            val viewDownManager = LinearLayoutManager(context)
            layoutManager = viewDownManager
            adapter = violationsListAdapter
        }

        // Swipe handling for the violation items
        val callback = ViolationsSwipeCallback(recycler_violations, recycler_violations.context, this)
        // The swipe callback gets the list, its context and this dialog, and ItemTouchHelper binds
        // it to the same RecyclerView.
        ItemTouchHelper(callback).attachToRecyclerView(recycler_violations)
    }
}
