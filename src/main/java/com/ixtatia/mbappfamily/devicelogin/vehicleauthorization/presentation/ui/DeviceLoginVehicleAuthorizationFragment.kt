/*
 * Shows the vehicle authorization screen for a device login in a Compose view and connects it to
 * its ViewModel. onCreateView reads the device login data from the fragment arguments. It renders
 * VehicleAuthorizationScreen with a Navigation supplied through LocalNavigation, then gets the
 * ViewModel from a factory built with the same data. agreementsAccepted forwards to that
 * ViewModel, so it only has an effect after onCreateView.
 */
package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationFragmentArgs
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.navigation.LocalNavigation
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.navigation.Navigation
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.navigation.VehicleAuthorizationNavigatorImpl
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui.mainContent.VehicleAuthorizationScreen
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar

class DeviceLoginVehicleAuthorizationFragment :
    Fragment(),
    ComposeMenuFragmentWithToolbar {

    /**
     * Null until onCreateView assigns it, which is why agreementsAccepted uses a safe call.
     */
    private var viewModel: DeviceLoginVehicleAuthorizationViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val composeMainView = ComposeView(requireContext()).apply {
            // The delegate builds the args from the fragment's arguments bundle on first access,
            // and throws if the fragment has no arguments.
            val args: DeviceLoginAuthorizationFragmentArgs by navArgs()

            setContent {
                MBUiDesignTheme {
                    CompositionLocalProvider(
                        LocalNavigation provides Navigation(VehicleAuthorizationNavigatorImpl(requireActivity()))
                    ) {
                        VehicleAuthorizationScreen(args.deviceLoginData)
                    }
                }
            }

            val deviceLoginVehicleAuthorizationViewModelFactory = DeviceLoginVehicleAuthorizationViewModelFactory(requireContext(), args.deviceLoginData)
            // With the fragment as owner, the provider returns the stored ViewModel if one exists,
            // for example after rotation, and only calls the factory otherwise.
            viewModel = ViewModelProvider(this@DeviceLoginVehicleAuthorizationFragment, deviceLoginVehicleAuthorizationViewModelFactory).get(DeviceLoginVehicleAuthorizationViewModel::class)
        }

        return composeMainView
    }

    fun agreementsAccepted() {
        // Does nothing if the view has not been created yet.
        viewModel?.agreementsAccepted()
    }

    companion object {
        fun newInstance(deviceLoginData: DeviceLoginData): DeviceLoginVehicleAuthorizationFragment {
            return DeviceLoginVehicleAuthorizationFragment().apply {
                arguments = DeviceLoginVehicleAuthorizationFragmentArgs(deviceLoginData).toBundle()
            }
        }

        const val FRAGMENT_TAG = "DEVICE_LOGIN_VEHICLE_AUTHORIZATION_FRAGMENT"
    }
}
