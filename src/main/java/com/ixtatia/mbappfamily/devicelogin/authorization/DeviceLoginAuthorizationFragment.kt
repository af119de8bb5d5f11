/*
 * Shows the device-login authorization screen and forwards the user's choice to the host.
 * createViewModel reads DeviceLoginData back from the arguments that newInstance packed through
 * the generated Args class, then builds the view model through its factory with the fragment's
 * resources. onBindingCreated subscribes to the view model's decline, success, error and image
 * streams. Decline and success are passed to the hosting context only if it implements
 * DeviceLoginCallback. That callback is held only between onAttach and onDetach, so events that
 * arrive outside that window are dropped by the safe call.
 */
package com.ixtatia.mbappfamily.devicelogin.authorization

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentDeviceLoginAuthorizeBinding
import com.ixtatia.mbappfamily.devicelogin.DeviceLoginCallback
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver

class DeviceLoginAuthorizationFragment :
    MBBaseViewModelFragment<FragmentDeviceLoginAuthorizeBinding, DeviceLoginAuthorizationViewModel>() {

    private var callback: DeviceLoginCallback? = null

    override fun getModelId(): Int = BR.model

    override fun getLayoutRes(): Int = R.layout.fragment_device_login_authorize

    /**
     * navArgs reads the fragment's arguments bundle, so the fragment must be created with the
     * bundle from newInstance or through navigation with this argument set.
     */
    override fun createViewModel(): DeviceLoginAuthorizationViewModel {
        val deviceLoginData: DeviceLoginData =
            navArgs<DeviceLoginAuthorizationFragmentArgs>().value.deviceLoginData
        val factory = DeviceLoginAuthorizationViewModelFactory(deviceLoginData, resources)
        return ViewModelProvider(this, factory).get(
            DeviceLoginAuthorizationViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves callback null when the host does not implement DeviceLoginCallback,
        // and decline and success then do nothing.
        callback = (context as? DeviceLoginCallback)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the fragment from holding its former host after detach.
        callback = null
    }

    override fun onBindingCreated(binding: FragmentDeviceLoginAuthorizeBinding) {
        super.onBindingCreated(binding)

        with(viewModel) {
            // The fragment itself is the lifecycle owner for these observers, so they stay
            // registered until the fragment's own lifecycle ends, not the view's.
            declineClickedEvent.observe(this@DeviceLoginAuthorizationFragment, onDeclineEvent())
            successEvent.observe(this@DeviceLoginAuthorizationFragment, onSuccessEvent())
            errorEvent.observe(this@DeviceLoginAuthorizationFragment, onFailureEvent())
            // image is plain LiveData, so this observer receives the drawable that the view model
            // set in init as soon as it becomes active.
            image.observe(this@DeviceLoginAuthorizationFragment, onInitialiseImage())
        }
    }

    private fun onDeclineEvent() = LiveEventObserver<Unit> { callback?.onDecline() }

    private fun onInitialiseImage() =
        Observer<Drawable> { binding.icon.setImageDrawable(it) }

    private fun onSuccessEvent() =
        LiveEventObserver<Unit> { callback?.onSuccess() }

    /**
     * Error messages from errorEvent are handled by simpleTextObserver rather than by the
     * callback.
     */
    private fun onFailureEvent() = simpleTextObserver()

    companion object {
        // Packs the data with the same Args class that navArgs decodes in createViewModel, so both
        // paths give the view model the same DeviceLoginData.
        fun newInstance(deviceLoginData: DeviceLoginData) = DeviceLoginAuthorizationFragment()
            .apply {
                arguments = DeviceLoginAuthorizationFragmentArgs(
                    deviceLoginData
                ).toBundle()
            }
    }
}
