/*
 * A dialog that lists an EasyEntryExitSetting's accepted values and previews whichever value is
 * chosen. newInstance stores the setting in the fragment arguments. onViewCreated reads it back,
 * shows the preview for the current value and builds the option list. Each tapped row feeds its
 * value back into setPreviewState. The VehicleSettingsViewModel comes from a Koin scope keyed by
 * scopeId and scopeName.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.easyentryexit

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewModel
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.EasyEntryExitSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class EasyEntryExitDialog : BaseScopedDialogFragment<VehicleSetting, VehicleSettingsViewModel>() {
    override fun getLayoutRes(): Int = R.layout.dialog_vehicle_settings_easy_entry_exit
    override val titleRes: Int = R.string.mystar_leafpage_easy_entry_exit_title
    override val hasTopShadowDivider: Boolean = true
    /**
     * scopeId and scopeName must match the scope that other vehicle-settings screens resolve, so
     * they share one view model.
     */
    override val scopeId: String = "id_vehicle_settings_scope"
    override val scopeName: String = "VehicleSettingsScope"
    override val isSubScopedLeafPage: Boolean = true

    /**
     * getOrCreateScope returns the existing scope with this id when there is one and creates it
     * otherwise.
     */
    public override fun createViewModel(): VehicleSettingsViewModel =
        getKoin().getOrCreateScope(scopeId, named(scopeName)).get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the parcelable are absent, the list gets no adapter and
        // setPreviewState is never called.
        arguments?.let { bundle ->
            bundle.getParcelable<EasyEntryExitSetting>(ARG_EASY_ENTRY_EXIT_SETTING)?.let {
                val selectedItem = it.value
                val acceptedValues = it.acceptedValues
                setPreviewState(selectedItem)
                requireView().findViewById<RecyclerView>(R.id.rv_easy_entry_exit).apply {
                    // indexOf gives -1 when the current value is not in acceptedValues, and that
                    // -1 is passed to the adapter as is. Callback positions index acceptedValues,
                    // so rows must follow that list's order.
                    adapter = EasyEntryExitOptionsAdapter(
                        acceptedValues,
                        acceptedValues.indexOf(selectedItem)
                    ) { position: Int ->
                        setPreviewState(acceptedValues[position])
                    }
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }

    /**
     * Only OFF stops the wave animation and greys the icon. Any other value, including null,
     * starts the animation and tints the icon black.
     */
    private fun setPreviewState(selectedItem: EasyEntryExitType?) {
        if (selectedItem == EasyEntryExitType.OFF) {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).stop()
            requireView().findViewById<ImageView>(R.id.iv_static_icon)
                .setTintColor(R.color.bg_grey_disabled)
        } else {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).start()
            requireView().findViewById<ImageView>(R.id.iv_static_icon)
                .setTintColor(R.color.mb_black)
        }
        // The static preview frame is made visible on every call, whichever branch ran.
        requireView().findViewById<FrameLayout>(R.id.fl_static_preview).visibility = View.VISIBLE
    }

    companion object {
        /**
         * This key links newInstance, which writes the setting, to onViewCreated, which reads it.
         */
        private const val ARG_EASY_ENTRY_EXIT_SETTING: String = "EASY_ENTRY_EXIT_SETTING"

        /**
         * The setting is passed through arguments rather than a field, so it is still there when
         * the fragment is recreated.
         */
        fun newInstance(setting: EasyEntryExitSetting): EasyEntryExitDialog {
            return EasyEntryExitDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_EASY_ENTRY_EXIT_SETTING, setting)
                }
            }
        }
    }
}
