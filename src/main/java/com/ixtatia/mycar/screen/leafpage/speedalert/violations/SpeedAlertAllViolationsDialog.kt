/*
 * Shows all speed alert violations in a dialog driven by SpeedAlertAllViolationsViewModel. The
 * view model's violation list LiveData fills the adapter and switches between the empty-state view
 * and the delete-all button. Its isDeleting LiveData shows a spinner and disables that button.
 * Tapping a row opens the violation screen, swiping a row asks the view model to delete that
 * violation's id, and the delete-all button asks it to clear them all.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogSpeedAlertAllViolationsBinding
import com.ixtatia.mycar.databinding.LayoutDeleteAllButtonBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.shared.utils.SwipeToDeleteCallback
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SpeedAlertAllViolationsDialog : BaseDialogFragment<SpeedAlertAllViolationsViewModel>() {

    override fun getLayoutRes(): Int = R.layout.dialog_speed_alert_all_violations
    override val titleRes: Int
        get() = R.string.mystar_leafpage_speed_alert_violationlist_title
    final override val forceActionViewDividerShadow: Boolean
        get() = true

    /**
     * Resolved from the Koin scope on first use and then handed to the adapter.
     */
    private val addressRepository: AddressRepository by lazy { getKoinScope().get() }
    internal lateinit var viewBinding: DialogSpeedAlertAllViolationsBinding
    private lateinit var additionalControlViewBinding: LayoutDeleteAllButtonBinding

    /**
     * onViewCreated reads viewBinding, so this callback has to run before it.
     */
    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogSpeedAlertAllViolationsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val additionalControlInflated = initAdditionalControl(R.layout.layout_delete_all_button)
        // The delete-all button, the spinner and the observers below all use this binding, so they
        // need it to be assigned here.
        if (additionalControlInflated != null) {
            additionalControlViewBinding = LayoutDeleteAllButtonBinding.bind(additionalControlInflated)
        }

        val adapter = SpeedAlertViolationAdapter(
            addressRepository = addressRepository,
            onViolationClick = {
                leafPageNavigator.navigateToSpeedViolationScreen(it)
            }
        )
        additionalControlViewBinding.btnDeleteAll.setOnClickListener {
            viewModel.deleteAllSpeedAlertViolations()
        }

        // Each emission replaces the adapter's list. An empty list shows the no-violations view
        // and hides delete-all; any other list does the reverse.
        viewModel.violationListLiveData.observe(viewLifecycleOwner) {
            adapter.setViolationList(it)
            viewBinding.viewSpeedAlertNoViolations
                .visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            additionalControlViewBinding.btnDeleteAll
                .visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        // The button stays disabled while a deletion is running, so it cannot start a second
        // delete-all.
        viewModel.isDeleting.observe(viewLifecycleOwner) { isDeletionOnGoing ->
            additionalControlViewBinding.loadingSpinner.visibility =
                if (isDeletionOnGoing) View.VISIBLE else View.GONE
            additionalControlViewBinding.btnDeleteAll.isEnabled = !isDeletionOnGoing
        }

        viewBinding.recyclerViolations.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // The violation id comes from the adapter item at the holder's current binding position;
        // an item without an id is not deleted.
        var swipeHandler = object : SwipeToDeleteCallback(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val uiModel =
                    adapter.getItem(viewHolder.bindingAdapterPosition)
                uiModel?.id?.let { violationId ->
                    viewModel.deleteSpeedAlertViolation(violationId)
                }

                // Updates the empty view at once from the adapter's count; the observer sets it
                // again whenever a new list is emitted.
                viewBinding.viewSpeedAlertNoViolations.isVisible = adapter.itemCount == 0
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(viewBinding.recyclerViolations)
    }

    /**
     * Obtains the view model through Koin's getViewModel.
     */
    override fun createViewModel(): SpeedAlertAllViolationsViewModel =
        getViewModel()
}
