/*
 * Shows the departure-time settings as a save-action dialog whose content comes from
 * DepartureTimeViewModel. The main layout is bound in onVisualAreaCreated, which must run before
 * onViewCreated because onViewCreated reads viewBinding. onViewCreated then binds the optional
 * additional control, attaches the item list to the view model's items and subscribes to view
 * state, a too-many-profiles event and a preconditioning info popup event. Each view state sets up
 * or hides the additional control and is passed back to the view model, and the resume and load
 * callbacks forward lifecycle changes to the view model.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogZevDeparturetimeBinding
import com.ixtatia.mycar.databinding.LayoutDepartureTimeAdditionalControlBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.NoScrollBaseDialogViewBingingAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.attachDynamicListAdapterForVerticalLayout
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.helper.DepartureTimeEvAssistantHelper
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel

class DepartureTimeDialog : BaseSaveActionDialogFragment<DepartureTimeViewModel>() {

    /**
     * A no-scroll adapter for the dialog frame, matched by the list's nested scrolling being
     * turned off in onViewCreated.
     */
    override val baseViewBinding = NoScrollBaseDialogViewBingingAdapter()

    @StringRes
    override val titleRes = R.string.mystar_leafpage_zev_departuretime_title

    /**
     * Null legal info title and text leave this dialog without legal overlay content.
     */
    @StringRes
    override val overlayLegalInfoTitle: Int? = null

    @StringRes
    override val overlayLegalInfoText: Int? = null
    override fun getLayoutRes() = R.layout.dialog_zev_departuretime
    override val forceActionViewDividerShadow = true

    override fun createViewModel(): DepartureTimeViewModel = getViewModel()

    /**
     * Lateinit: any use before onVisualAreaCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogZevDeparturetimeBinding
    private lateinit var additionalControlViewBinding: LayoutDepartureTimeAdditionalControlBinding

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogZevDeparturetimeBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If initAdditionalControl returns null, this binding is never set, and renderState would
        // throw on its first state.
        initAdditionalControl(R.layout.layout_departure_time_additional_control)?.let {
            additionalControlViewBinding = LayoutDepartureTimeAdditionalControlBinding.bind(it)
        }
        // Stops the RecyclerView from taking part in nested scrolling, so it does not scroll by
        // itself inside the dialog.
        ViewCompat.setNestedScrollingEnabled(viewBinding.itemList, false)
        // Looked up by id with a safe call, so if the view is absent the adapter is simply not
        // attached.
        view.findViewById<RecyclerView>(R.id.itemList)?.let { itemsRecyclerView ->
            itemsRecyclerView.attachDynamicListAdapterForVerticalLayout(
                viewLifecycleOwner,
                viewModel.items
            )
        }
        // Only non-null states reach renderState. Here the fragment itself is the lifecycle owner,
        // not viewLifecycleOwner as in the observers below.
        viewModel.viewState.observeFilterNotNull(this) {
            renderState(it)
        }

        // getContentIfNotHandled lets each event show the popup at most once, even when the
        // LiveData delivers it again to a new observer.
        viewModel.toManyProfilesEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                showTooManyProfilesPopUp()
            }
        }

        // ev assistant precond view
        viewModel.getEvAssistantStatus() // read only for its side effect, the value is unused
        viewModel.showInfoDialogEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { popup ->
                MBCheckboxDialogFragment.Builder()
                    .withTitle(popup.title)
                    .withMessage(popup.message)
                    .withCheckboxText(getString(R.string.mystar_generic_do_not_show_again))
                    .apply {
                        // The negative button is added only when the popup has negative text, so a
                        // popup can have a positive button alone.
                        popup.negativeButtonText?.let { text ->
                            withNegativeButton(text) {
                                popup.onCancelClicked()
                            }
                        }
                    }
                    .withPositiveButton(popup.positiveButtonText) {
                        // The positive button's callback argument is passed unchanged to the
                        // popup's handler.
                        popup.onPositiveClicked(it)
                    }
                    .build()
                    .show(parentFragmentManager, "PRECOND_POPUP_TAG")
            }
        }
    }

    override fun onDialogResumesToFront() {
        super.onDialogResumesToFront()
        // On returning to the front, the status held in the shared helper is pushed into the view
        // model, so changes made while the dialog was covered are taken up.
        viewModel.updatePredictedDepartureTimeActivedStatus(DepartureTimeEvAssistantHelper.currentEVAssistantActiveStatus)
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        // Runs after the base class's own load handling.
        viewModel.onLeafPageLoaded()
    }

    private fun renderState(viewState: DepartureTimeViewState) {
        // Setup runs only for a non-null config. Visibility is set after the lea update, so a null
        // config hides the control and leaves its last setup in place.
        viewState.precondAtDepartureControlConfig?.let {
            additionalControlViewBinding.additionalControl.setup(it)
        }
        updateLeaEntryStatus(viewState)
        additionalControlViewBinding.additionalControl.isVisible =
            viewState.precondAtDepartureControlConfig != null
    }

    private fun updateLeaEntryStatus(viewState: DepartureTimeViewState) {
        // Runs on every rendered state, so the view model receives each new state as it arrives.
        viewModel.updateLeaEntryActiveStatus(viewState)
    }

    private fun showTooManyProfilesPopUp() {
        // An informational popup with only an OK button and no tag, so repeated events can stack
        // separate instances.
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_zev_departuretime_add_profile_error_popup_title))
            withMessage(getString(R.string.mystar_leafpage_zev_departuretime_add_profile_error_popup_message))
            withPositiveButton(getString(R.string.okay))
        }.build().show(parentFragmentManager, null)
    }
}
