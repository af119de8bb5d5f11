/*
 * Shows the oversized-navigation first-time instruction screen and binds its layout to
 * OvnInstructionViewModel. getInstance puts the settings into the arguments bundle and sets the
 * listener directly on the instance. On the first onViewCreated of an instance, the settings and
 * the listener go to the view model; any later onViewCreated on the same instance navigates back
 * instead. The fragment shows an error dialog when the view model reports an acceptance failure,
 * and it tells the view model each time its view is destroyed.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentOvnFirstTimeInstructionBinding
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnUserAcceptanceListener
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OvnInstructionFragment : Fragment() {

    companion object {
        /**
         * Key under which the serialized settings are stored in the fragment arguments.
         */
        private const val BUNDLE_DATA = "bundle_data_instructions"
        /**
         * Settings are put in the arguments, so they survive when the system recreates the
         * fragment; the listener is only a plain field, so a recreated instance has it as null.
         */
        fun getInstance(
                data: OverSizedNavigationSettings?,
                userAcceptanceListener: OvnUserAcceptanceListener?
        ): OvnInstructionFragment {
            val fragment = OvnInstructionFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_DATA, data)
            fragment.arguments = bundle
            fragment.userAcceptanceListener = userAcceptanceListener
            return fragment
        }
    }

    private val navigator: SettingsNavigator by inject()
    /**
     * Scoped to this fragment by Koin, so it outlives view destruction and configuration changes.
     */
    private val ovnInstructionViewModel: OvnInstructionViewModel by viewModel()
    private var userAcceptanceListener: OvnUserAcceptanceListener? = null
    /**
     * Instance field that is not saved to state; it turns true after the first hand-off to the
     * view model.
     */
    private var isVehicleParametersDisplayed: Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The back button is hidden while the instruction is shown, so leaving goes through the
        // view model's cancel or accept flow.
        navigator.setBackButtonVisibility(false)
        val binding =
                FragmentOvnFirstTimeInstructionBinding.inflate(
                        inflater,
                        container,
                        false
                )
        binding.viewModel = ovnInstructionViewModel
        // Lets LiveData bound in the layout, such as the progress flag, update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // API 33 and later use the typed lookup; older versions cast, and both give null if
            // the key is missing or the type does not match.
            val ovnSettings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                it.getSerializable(BUNDLE_DATA, OverSizedNavigationSettings::class.java)
            }else{
                @Suppress("DEPRECATION")
                it.getSerializable(BUNDLE_DATA)as? OverSizedNavigationSettings
            }
            ovnSettings?.let {
                if (!isVehicleParametersDisplayed) {
                    isVehicleParametersDisplayed = true
                    // A recreated fragment has no listener, and the retained view model still holds the original one.
                    ovnInstructionViewModel.updateVehicleParameters(it, userAcceptanceListener ?: ovnInstructionViewModel.userAcceptanceListener)
                } else if (isVehicleParametersDisplayed) {
                    // A repeated onViewCreated on this instance leaves the screen instead of
                    // showing the instruction again.
                    navigator.onClickBack()
                }
            }
        }
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // Observed with the view's lifecycle, so the observer goes away with the view; each event
        // shows one dialog.
        ovnInstructionViewModel.userAcceptanceErrorEvent.observe(viewLifecycleOwner) {
            showGenericErrorPopUp()
        }
    }

    /**
     * Generic dialog that reuses the parking-payment error strings and has only an OK button.
     */
    private fun showGenericErrorPopUp() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_parking_payment_error_dialog_title))
            withMessage(getString(R.string.mystar_parking_payment_generic_error))
            withPositiveButton(
                    getString(
                            R.string.mystar_menu_transaction_parking_detail_popup_ok_button
                    )
            )
        }.build().show(childFragmentManager, "tag.dialog.generic")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view destruction; the view model forwards it to the listener as a
        // pull-down.
        ovnInstructionViewModel.onScreenPullDown()
    }
}
