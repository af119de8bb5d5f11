/*
 * Shows the weekly departure-time profiles in a save-action dialog and opens an edit dialog for
 * new or existing entries. The list adapter is fed from viewModel.items, while the injected
 * weeklyProfileManager pushes its local profile list into the view model's view state and asks the
 * list to scroll to a focused index. The add button opens an edit dialog with no entry, or, once
 * the view model reports the profile limit exceeded, a popup naming that limit. The manager is
 * destroyed together with the fragment's view.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileDialog
import com.ixtatia.mycar.screen.shared.recyclerview.attachDynamicListAdapterForVerticalLayout
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class DepartureTimeDialog : BaseSaveActionDialogFragment<DepartureTimeViewModel>() {
    override val overlayLegalInfoTitle: Int? = null
    override val overlayLegalInfoText: Int? = null
    override val titleRes = R.string.mystar_leafpage_zev_departuretime_ntg7_widget_title
    override val forceActionViewDividerShadow: Boolean = true
    override fun getLayoutRes(): Int = R.layout.dialog_zev_departuretime2
    internal override val baseLayoutRes = R.layout.dialog_base_no_scrollview
    /**
     * Injected lazily by Koin on first access.
     */
    private val weeklyProfileManager: WeeklyProfileManager by inject()

    override fun createViewModel(): DepartureTimeViewModel {
        return getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdditionalControl(R.layout.add_weekly_profile_button)
        view.findViewById<RecyclerView>(R.id.itemList)?.attachDynamicListAdapterForVerticalLayout(
            viewLifecycleOwner,
            viewModel.items
        )

        // Looked up without a null check, so the layout must contain itemList; with nested
        // scrolling off, the list does not hand its scroll gestures on to parent views.
        ViewCompat.setNestedScrollingEnabled(view.findViewById<RecyclerView>(R.id.itemList), false)

        requireView().findViewById<MBPrimaryButton>(R.id.add_departure_time)?.setOnClickListenerWithLifecycleOwner(
            viewLifecycleOwner
        ) {
            // The limit is checked on each click, so profiles added since the dialog opened are
            // counted.
            if (viewModel.isMaxProfileCountExceeded()) {
                showTooManyProfilesPopUp()
            } else {
                showEditDialog(EditWeeklyProfileDialog.getInstance())
            }
        }

        viewModel.onShowEditDialog.observeFilterNotNull(viewLifecycleOwner) {
            // Only content not yet handled opens a dialog, so an event already consumed does not
            // reopen the editor for the same entry.
            it.getContentIfNotHandled()?.let { profileEntry ->
                showEditDialog(EditWeeklyProfileDialog.getInstance(profileEntry))
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<MBPrimaryButton>(R.id.add_departure_time)?.isEnabled = !it.isBlocking
        })

        // Each new manager list replaces weeklyProfile in a copy of the current view state, which
        // relies on viewState already holding a value.
        weeklyProfileManager.localData.observeFilterNotNull(viewLifecycleOwner) { profiles: ArrayList<ProfileEntry> ->
            viewModel.viewState.value =
                viewModel.viewState.value.copy(weeklyProfile = profiles)
        }

        weeklyProfileManager.focusIndexEvent.observeFilterNotNull(viewLifecycleOwner) { index: Int ->
            requireView().findViewById<RecyclerView>(R.id.itemList)?.scrollToPosition(index)
        }
    }

    override fun onDestroyView() {
        // The manager is torn down before the base class destroys the view; the observers
        // registered with viewLifecycleOwner stop receiving updates once that view is destroyed.
        weeklyProfileManager.destroy()
        super.onDestroyView()
    }


    private fun showEditDialog(newDialog: EditWeeklyProfileDialog) {
        // The flag is raised before the dialog is shown; nothing in this class clears it.
        viewModel.editDialogActive = true
        newDialog.show(parentFragmentManager, null)
    }

    private fun showTooManyProfilesPopUp() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_zev_departuretime_ntg7_too_many_profiles_popup_title))
            // The limit from the view model is turned into text for the message's format argument.
            withMessage(
                getString(
                    R.string.mystar_leafpage_zev_departuretime_ntg7_too_many_profiles_popup_text,
                    viewModel.getMaxProfileCount().toString()
                )
            )
            withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
        }.build().show(parentFragmentManager, null)
    }
}
