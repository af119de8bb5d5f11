/*
 * A dialog for choosing vignette-road countries. It resolves RouteSettingsViewModel from a Koin
 * scope created or reused by id and name, so any other user of that scope gets the same instance.
 * It observes viewState to set the all-countries tri-state checkbox and to feed the list. It sends
 * row and header checkbox changes to the view model. On dismiss it has the view model apply the
 * selection and turns the status line back on.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogVignetteRoadsBinding
import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsViewModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.ris.enterprise.shared.ui.custom.indeterminatecheckbox.MBCheckboxState
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class VignetteRoadsDialog
    : BaseScopedDialogFragment<RouteSetting, RouteSettingsViewModel>() {

    override val isSubScopedLeafPage: Boolean = true

    // These values must match those of every other place that resolves this view model. Otherwise
    // getOrCreateScope opens a new scope and this dialog gets a separate instance.
    override val scopeId: String = "id_route_settings_scope"
    override val scopeName: String = "RouteSettingsScope"
    override fun getLayoutRes(): Int = R.layout.dialog_vignette_roads
    override val titleRes: Int = R.string.mystar_leafpage_vignette_roads_title
    override var hasGreyVisualArea: Boolean = false

    private lateinit var viewBinding: DialogVignetteRoadsBinding

    override fun updateEditModeViews(editMode: Boolean) = Unit

    override fun createViewModel(): RouteSettingsViewModel =
        getKoin().getOrCreateScope(
                scopeId,
                named(scopeName)
            ).get()


    // onViewCreated and onDialogLoaded read the lateinit viewBinding, so they depend on this
    // callback having run first.
    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogVignetteRoadsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.shouldShowStatusLine = false
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state.selectedStatus) {
                MBCheckboxState.STATE_CHECKED -> viewBinding.checkboxVignetteRoadsCountries.isChecked = true
                MBCheckboxState.STATE_UNCHECKED -> viewBinding.checkboxVignetteRoadsCountries.isChecked = false
                MBCheckboxState.STATE_INDETERMINATE -> viewBinding.checkboxVignetteRoadsCountries.isIndeterminate =
                    true
                else -> Unit
            }
            (viewBinding.rvCountriesSelection.adapter as? VignetteRoadsAdapter)?.submitList(state.adapterList)
        }
        viewBinding.rvCountriesSelection.run {
            layoutManager = LinearLayoutManager(context)
            // The view model is the row listener, so row toggles go straight to it.
            adapter = VignetteRoadsAdapter(viewModel)
        }

        // Header checkbox state changes are also handled by the view model.
        viewBinding.checkboxVignetteRoadsCountries.setOnStateChangedListener(viewModel)
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        // The content is hidden while loading is true and shown once it is false.
        viewModel.isLoading.observeFilterNotNull(this) { isLoading ->
            viewBinding.content.isVisible = !isLoading
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The selection is pushed to the view model on every dismiss, however the dialog is
        // closed. The status line that was hidden in onViewCreated is then restored.
        viewModel.updateCountriesSelection()
        viewModel.shouldShowStatusLine = true
        super.onDismiss(dialog)
    }
}
