/*
 * Shows departure-time weekly profiles in a dialog fragment and lets the user add, edit and delete
 * them. The view model is built with an entrance value read from the fragment arguments, which
 * instance() writes. In onViewCreated the list and an extra add button are bound, and observers
 * are wired up. Profiles from the injected WeeklyProfileManager are copied into the view model's
 * view state, and view-model events open the edit dialog. LEA events, collected from a flow, open
 * an info pager or a delete confirmation. The manager is destroyed together with the view.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.AddWeeklyProfileButtonBinding
import com.ixtatia.mycar.databinding.DialogZevDeparturetimeSinceNtg7Binding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.NoScrollBaseDialogViewBingingAdapter
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog.EditWeeklyProfileDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leaglobalentry.events.GlobalLeaEvent
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.DepartureTimeEntrance
import com.ixtatia.mycar.screen.shared.recyclerview.attachDynamicListAdapterForVerticalLayout
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.helper.DepartureTimeEvAssistantHelper
import com.ixtatia.mycar.shared.popup.viewpager.helper.createDepartureTimeLeaOnboardingPages
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class DepartureTimeSinceNtg7Dialog : BaseSaveActionDialogFragment<DepartureTimeSinceNTG7ViewModel>() {

    /**
     * Passing departureTimeEntrance forces the lazy argument read, so the arguments must already
     * be set when the view model is first created.
     */
    override fun createViewModel(): DepartureTimeSinceNTG7ViewModel = getViewModel {
        parametersOf(departureTimeEntrance)
    }

    /**
     * Lazy because instance() sets the arguments inside apply, after the constructor has run. An
     * eager initializer would see null arguments and always fall back to UNASSIGNED's value.
     */
    val departureTimeEntrance by lazy {
        DepartureTimeEntrance.getEntranceByValue(
            arguments?.getString(DEPARTURE_TIME_ENTRANCE) ?: DepartureTimeEntrance.UNASSIGNED.value
        )
    }

    override fun getLayoutRes(): Int = R.layout.dialog_zev_departuretime_since_ntg7
    override val titleRes: Int = R.string.mystar_leafpage_zev_departuretime_ntg7_widget_title
    override val forceActionViewDividerShadow: Boolean = true
    override val baseViewBinding = NoScrollBaseDialogViewBingingAdapter()
    override val overlayLegalInfoTitle: Int? = null
    override val overlayLegalInfoText: Int? = null

    private val weeklyProfileManager: WeeklyProfileManager by inject()

    private lateinit var viewBinding: DialogZevDeparturetimeSinceNtg7Binding
    private lateinit var additionalControlViewBinding: AddWeeklyProfileButtonBinding

    /**
     * onViewCreated uses viewBinding without a check, so it depends on this binding having
     * happened first; touching a lateinit property before then throws.
     */
    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogZevDeparturetimeSinceNtg7Binding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflates the add button into the base dialog's extra control slot. The click listener
        // and the view-state observer below use this binding.
        initAdditionalControl(R.layout.add_weekly_profile_button)?.let {
            additionalControlViewBinding = AddWeeklyProfileButtonBinding.bind(it)
        }

        viewBinding.itemList.attachDynamicListAdapterForVerticalLayout(viewLifecycleOwner, viewModel.items)
        // Stops the list from taking part in nested scrolling with its parent layout.
        ViewCompat.setNestedScrollingEnabled(viewBinding.itemList, false)

        // The view model is notified first, and then the limit check picks the branch. Over the
        // limit, a popup opens. Otherwise an empty edit dialog opens, and profileAdded runs only
        // if that dialog reports a profile as added.
        additionalControlViewBinding.addDepartureTime.setOnClickListenerWithLifecycleOwner(viewLifecycleOwner) {
            viewModel.addedNewDepartureTime()
            if (viewModel.isMaxProfileCountExceeded()) {
                showTooManyProfilesPopUp()
            } else {
                showEditDialog(EditWeeklyProfileDialog.getInstance()) {
                    viewModel.profileAdded()
                }
            }
        }

        viewModel.onShowEditDialog.observeFilterNotNull(viewLifecycleOwner) {
            // The edit dialog opens only when the event still yields a non-null profile.
            it.getContentIfNotHandled()?.let { profile ->
                showEditDialog(EditWeeklyProfileDialog.getInstance(profile))
            }
        }

        // The add button is disabled for as long as the state is blocking.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            additionalControlViewBinding.addDepartureTime.isEnabled = !viewState.isBlocking
        }

        // copy keeps every other view-state field and replaces only the profile list.
        weeklyProfileManager.localData.observeFilterNotNull(viewLifecycleOwner) { profiles ->
            viewModel.viewState.value = viewModel.viewState.value.copy(profiles = profiles)
        }

        // A delay of 0 still posts the scroll to the view's message queue, so it runs after work
        // that is already queued, such as a pending layout of new items.
        weeklyProfileManager.focusIndexEvent.observeFilterNotNull(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { index ->
                viewBinding.itemList.postDelayed({
                    viewBinding.itemList.smoothScrollToPosition(index.toInt())
                }, 0)
            }
        }

        // This is requested every time the view is created.
        viewModel.getEvAssistantStatus()

        val globalLeaEvent = viewModel.globalLeaEvent

        // Collect LEA events only while the view lifecycle is at least STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            globalLeaEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { globalLeaEvent ->
                    when (globalLeaEvent) {
                        GlobalLeaEvent.ShowGlobalLeaInfoDialog -> {
                            // The pager shows the LEA onboarding pages and has one OK button.
                            showGlobalLeaInfoDialog()
                        }
                        is GlobalLeaEvent.ShowDeleteConfirmationDialog -> {
                            // The event carries the profile entry that the confirmation would
                            // delete.
                            showGlobalLeaInfoDeleteDialog(globalLeaEvent.profileEntry)
                        }
                    }
                }
        }

    }

    private fun showGlobalLeaInfoDialog() {
        MBViewpagerDialogFragment.Builder()
            .withPages(createDepartureTimeLeaOnboardingPages(requireContext()))
            .withPositiveButton(getString(R.string.okay))
            .build()
            .show(childFragmentManager, SHOW_LEA_INFO_DIALOG)
    }

    private fun showGlobalLeaInfoDeleteDialog(profile: ProfileEntry) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_zev_departuretime_ntg7_lea_global_delete_popup_title))
            .withMessage(getString(R.string.mystar_leafpage_zev_departuretime_ntg7_lea_global_delete_popup_text))
            .withOrientation(DialogButtonOrientation.HORIZONTAL)
            .withPositiveButton(getString(R.string.okay)) {
                // On OK, the profile is removed through the manager before the view model drops
                // the global LEA. Dismissing the dialog changes nothing.
                weeklyProfileManager.deleteProfile(profile)
                viewModel.removeGlobalLea()
            }
            .build()
            .show(childFragmentManager, SHOW_LEA_INFO_DELETE_DIALOG)
    }

    override fun onDestroyView() {
        // The manager is destroyed before the base class runs its own view teardown.
        weeklyProfileManager.destroy()
        super.onDestroyView()
    }

    override fun onDialogResumesToFront() {
        super.onDialogResumesToFront()
        // Each time the dialog returns to the front, the current EV assistant status is read
        // again, so the view model sees changes made while it was covered.
        viewModel.updatePredictedDepartureTimeActiveStatus(
            DepartureTimeEvAssistantHelper.getCurrentEVAssistantActiveStatus()
        )
    }

    /**
     * actionOnAdded defaults to a no-op. As a result, only the add path calls profileAdded;
     * editing an existing profile never does, while deletion always calls profileDeleted.
     */
    private fun showEditDialog(dialog: EditWeeklyProfileDialog, actionOnAdded: () -> Unit = {}) {
        viewModel.editDialogActive = true
        dialog.onProfileDeleted {
            viewModel.profileDeleted()
        }
        dialog.onProfileAdded {
            actionOnAdded.invoke()
        }
        dialog.show(parentFragmentManager, null)
    }

    private fun showTooManyProfilesPopUp() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_zev_departuretime_ntg7_too_many_profiles_popup_title))
            .withMessage(getString(R.string.mystar_leafpage_zev_departuretime_ntg7_too_many_profiles_popup_text, viewModel.maxProfileCount.toString()))
            .withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
            .build()
            .show(parentFragmentManager, null)
    }

    companion object {
        /**
         * These tags label the dialogs shown on childFragmentManager; the edit and too-many popups
         * are shown on the parent manager without a tag.
         */
        const val SHOW_LEA_INFO_DIALOG = "ShowLeaInfoDialog"
        const val SHOW_LEA_INFO_DELETE_DIALOG = "ShowLeaInfoDeleteDialog"
        const val DEPARTURE_TIME_ENTRANCE = "DepartureTimeEntrance"

        fun instance(departureTimeEntrance: DepartureTimeEntrance) =
            DepartureTimeSinceNtg7Dialog().apply {
                // The enum's value string is stored under DEPARTURE_TIME_ENTRANCE, and
                // getEntranceByValue reads it back.
                arguments = Bundle().apply {
                    putString(DEPARTURE_TIME_ENTRANCE, departureTimeEntrance.value)
                }
            }
    }
}
