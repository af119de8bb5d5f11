/*
 * Shows the last screen of a device login. The variation passed in the arguments picks what the
 * view model shows, and the finish event is passed on to the hosting activity if that activity
 * implements DeviceLoginCallback. The callback is held only between onAttach and onDetach. A
 * finish event that arrives while the fragment is detached, or inside a host without the
 * interface, is dropped.
 */
package com.ixtatia.mbappfamily.devicelogin.success

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentDeviceLoginSuccessBinding
import com.ixtatia.mbappfamily.devicelogin.DeviceLoginCallback
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

class DeviceLoginSuccessFragment : MBBaseViewModelFragment<FragmentDeviceLoginSuccessBinding, DeviceLoginSuccessViewModel>() {

    private var callback: DeviceLoginCallback? = null

    override fun getLayoutRes() = R.layout.fragment_device_login_success
    override fun getModelId() = BR.model

    override fun createViewModel(): DeviceLoginSuccessViewModel {
        // navArgs reads the variation from the arguments bundle that newInstance builds with
        // DeviceLoginSuccessFragmentArgs.
        val args: DeviceLoginSuccessFragmentArgs by navArgs()
        val vehicleAuthorizationVariation = args.variation
        val factory = DeviceLoginSuccessViewModelFactory(vehicleAuthorizationVariation, resources)
        // The view model is scoped to this fragment, so it survives configuration changes and the
        // factory runs only when no instance exists yet.
        return ViewModelProvider(this, factory).get(DeviceLoginSuccessViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves callback null when the host does not implement DeviceLoginCallback,
        // so finishing then does nothing.
        callback = context as? DeviceLoginCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onBindingCreated(binding: FragmentDeviceLoginSuccessBinding) {
        super.onBindingCreated(binding)
        viewModel.onFinishClickedEvent.observe(this, onFinishClicked())
        viewModel.image.observe(this, onInitialiseImage())
    }

    /**
     * Each drawable the view model publishes is set on the icon view.
     */
    private fun onInitialiseImage() = Observer<Drawable> { binding.icon.setImageDrawable(it) }

    private fun onFinishClicked() = LiveEventObserver<Unit>() {
        callback?.onFinish()
    }

    companion object {
        fun newInstance(variation: UserAuthVariation) = DeviceLoginSuccessFragment().apply {
            arguments = DeviceLoginSuccessFragmentArgs(variation).toBundle()
        }
    }

}
