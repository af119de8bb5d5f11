/*
 * A dialog fragment that reads a CustomProjectionSelectionSetting from its arguments and lists its
 * available projections through CustomScenariosAdapter, with the current projection preselected.
 * Choosing a projection forwards it to the view model and dismisses the dialog, while a preview
 * forwards only its video URL. The view model comes from a Koin scope named by scopeId and
 * scopeName, so other screens using that scope get the same instance. Instances should be built
 * with newInstance so the argument bundle is present; viewBinding is set in onVisualAreaCreated
 * and must be set before onViewCreated reads it.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.customscenarios

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogDigitalLightsCustomScenariosBinding
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.DigitalLightsViewModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.ris.enterprise.mymap.recyclerview.SpaceAndMarginItemDecorator
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomProjectionSelectionSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

internal class CustomScenariosDialog :
    BaseScopedDialogFragment<DigitalLightsSetting, DigitalLightsViewModel>() {

    private lateinit var viewBinding: DialogDigitalLightsCustomScenariosBinding

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogDigitalLightsCustomScenariosBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // On API 33 and above the typed getParcelable is used. Older versions use the
            // deprecated call with a safe cast, so a missing or mistyped value yields null.
            val customScenarios = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    ARG_CUSTOM_SCENARIO_SETTING,
                    CustomProjectionSelectionSetting::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_CUSTOM_SCENARIO_SETTING) as? CustomProjectionSelectionSetting
            }

            // When the setting is null, no adapter is attached and the list stays empty.
            customScenarios?.let { setting ->
                viewBinding.rvDigitalLightsCustomScenariosOptions.apply {
                    // The adapter's list is fixed for its lifetime, so a new setting means
                    // reopening the dialog.
                    adapter = CustomScenariosAdapter(
                        list = setting.availableCustomProjections,
                        selectedPosition = setting.availableCustomProjections
                            .indexOf(setting.selectedCustomProjection),
                        selectedCallback = {
                            viewModel.customLockingProjectionSelectionCallback(it)
                            dismiss()
                        },
                        previewCallback = { viewModel.previewClickCallback(it.videoUrl) }
                    )

                    layoutManager = LinearLayoutManager(context)
                    // Adds a spacing of mb_unit_x4 around the items.
                    addItemDecoration(
                        SpaceAndMarginItemDecorator(
                            resources.getDimensionPixelSize(R.dimen.mb_unit_x4)
                        )
                    )
                }
            }
        }

        // unregister the command queue observer so it has no effect on this dialog
        viewModel.commandQueue.removeObservers(viewLifecycleOwner)
    }

    override val titleRes: Int = R.string.mystar_leafpage_digital_lights_custom_scene_title
    override fun updateEditModeViews(editMode: Boolean) = Unit // not used here
    override val scopeId: String = "id_digital_lights_scope"
    override val scopeName: String = "DigitalLightsScope"
    override val isSubScopedLeafPage: Boolean = true
    override fun getLayoutRes(): Int = R.layout.dialog_digital_lights_custom_scenarios

    /**
     * getOrCreateScope returns the existing scope for this id if one exists, so the view model is
     * shared rather than created anew.
     */
    override fun createViewModel(): DigitalLightsViewModel =
        getKoin().getOrCreateScope(scopeId, named(scopeName)).get()

    companion object {
        private const val ARG_CUSTOM_SCENARIO_SETTING = "CUSTOM_SCENARIO_SETTING"

        // Stores the setting in the arguments, so onViewCreated can read it again after the
        // fragment is recreated.
        fun newInstance(customScenarios: CustomProjectionSelectionSetting) =
            CustomScenariosDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CUSTOM_SCENARIO_SETTING, customScenarios)
                }
            }
    }
}
