/*
 * Shows the information screen for assigning a vehicle by QR code and puts a camera permission
 * check in front of the next step. The view model is built from the start mode passed as a
 * navigation argument. When the view model sends its QR-clicked event, the fragment asks for
 * camera permission. If permission is granted, it calls back into the view model, which passes
 * control to the coordinator. The permission interactor has to be set up before any event arrives,
 * because the observer reads that lateinit field.
 */
package com.ixtatia.mbappfamily.vehicleassignment.qr

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentAssignmentQrInfoBinding
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import kotlin.Unit
import mercedesbenz.feature.common.permissions.PermissionInteractor
import mercedesbenz.feature.common.permissions.PermissionInteractorImpl
import mercedesbenz.feature.common.permissions.PermissionType

/**
 * Fragment to show assign vehicle via QR Code information to user.
 */
class AssignVehicleQrInfoFragment : MBBaseViewModelFragment<FragmentAssignmentQrInfoBinding, AssignVehicleQrInfoViewModel>() {

    private lateinit var permissionInteractor: PermissionInteractorImpl

    override fun createViewModel(): AssignVehicleQrInfoViewModel {
        // The navArgs delegate reads the fragment's arguments. startMode decides which coordinator
        // the factory asks for.
        val startArgs by this.navArgs<AssignVehicleQrInfoFragmentArgs>()
        val viewModelFactory = AssignVehicleQrInfoViewModelFactory(startArgs.startMode)
        // The provider is scoped to this fragment, so a recreated fragment gets back the same view
        // model and the factory is not used again.
        return ViewModelProvider(this, viewModelFactory).get(AssignVehicleQrInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This needs the fragment itself, so it is created here and not at the field declaration.
        permissionInteractor = PermissionInteractorImpl(this)
    }

    override fun onBindingCreated(binding: FragmentAssignmentQrInfoBinding) {
        super.onBindingCreated(binding)
        // The fragment's view is the lifecycle owner, so the event is delivered only while the view
        // is active.
        viewModel.qrClickedEvent.observe(viewLifecycleOwner, onQrClickedEvent())
    }

    /**
     * If the fragment has no host activity, the click is dropped. Results other than GRANTED and
     * SETTINGS, such as a denial, leave the screen unchanged.
     */
    private fun onQrClickedEvent() = LiveEventObserver<Unit> {
        activity?.let { activity ->
            permissionInteractor.showPermissionDialog(activity, PermissionType.CAMERA, shouldShowRationale = true) { result ->
                when (result) {
                    PermissionInteractor.PermissionResult.GRANTED -> viewModel.showQrAssignment()
                    PermissionInteractor.PermissionResult.SETTINGS -> openSystemSettings(activity)
                    else -> {}
                }
            }
        }
    }

    /**
     * Opens the system details page for this app, with a URI of the form package:<packageName>, so
     * the user can turn on the camera permission there.
     */
    private fun openSystemSettings(activity: FragmentActivity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts(URI_PARTS_PACKAGE_SCHEME, activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    override fun getLayoutRes() = R.layout.fragment_assignment_qr_info

    override fun getModelId() = BR.model

    companion object {
        private const val URI_PARTS_PACKAGE_SCHEME = "package"
        fun newInstance(): AssignVehicleQrInfoFragment {
            return AssignVehicleQrInfoFragment()
        }
    }
}
