/*
 * Shows the registration form and forwards the outcome to the hosting activity. getInstance packs
 * the LoginUser and StageConfig into the arguments. createViewModel reads them back to build a
 * RegistrationViewModel through its factory. Once the binding exists, the fragment lays out the
 * view model's profile items and turns its one-shot events into login-callback calls or dialogs.
 * The callback is held only between onAttach and onDetach. Events that arrive outside that window
 * reach a null callback, and the safe calls drop them.
 */
package com.ixtatia.mbappfamily.registration

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentRegistrationBinding
import com.ixtatia.mbappfamily.profile.layout.ProfileItemsLayoutCreator
import mercedesbenz.feature.common.login.MBLoginCallback
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The registration step of the login (fragment_registration): the profile fields and terms of a new user name,
 * and its registration. A registered user goes on to the hosting login's [MBLoginCallback] to sign in.
 */
class RegistrationFragment : MBBaseViewModelFragment<FragmentRegistrationBinding, RegistrationViewModel>() {

    companion object {
        private const val ARG_USER = "arg.registration.user"
        private const val ARG_STAGE_CONFIG = "arg.registration.stage.config"

        /**
         * Both values are read back in createViewModel with getParcelableSafe, so they must go
         * into the bundle under these same keys.
         */
        fun getInstance(user: LoginUser, stageConfig: StageConfig) = RegistrationFragment().apply {
            arguments = bundleOf(ARG_USER to user, ARG_STAGE_CONFIG to stageConfig)
        }
    }

    private var callback: MBLoginCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is the host only when the host implements MBLoginCallback; otherwise it
        // stays null and every callback call below does nothing.
        callback = context as? MBLoginCallback
    }

    override fun onDetach() {
        // Cleared before the fragment leaves its context, so it holds no reference to a detached
        // host.
        callback = null
        super.onDetach()
    }

    override fun createViewModel(): RegistrationViewModel {
        val args = requireArguments()
        // A missing user argument makes requireNotNull throw IllegalArgumentException. A missing
        // stage config falls back to StageConfig.EMPTY.
        val factory = RegistrationViewModelFactory(
            getApplication(this),
            requireNotNull(args.getParcelableSafe(ARG_USER, LoginUser::class.java)),
            args.getParcelableSafe(ARG_STAGE_CONFIG, StageConfig::class.java) ?: StageConfig.EMPTY
        )
        // The provider is scoped to this fragment, so a recreated fragment gets the existing view
        // model and the factory runs only when none exists yet.
        return ViewModelProvider(this, factory)[RegistrationViewModel::class.java]
    }

    override fun getLayoutRes(): Int = R.layout.fragment_registration

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentRegistrationBinding) {
        super.onBindingCreated(binding)
        with(viewModel) {
            // Each new item list rebuilds the whole form: the old views are removed and one
            // freshly built layout takes their place.
            formItems.observe(this@RegistrationFragment) { items ->
                val layout = ProfileItemsLayoutCreator.Builder(requireContext()).build().createLayoutStructure(items)
                // Nested scrolling is turned off on the built layout, so it does not start
                // scrolling on its own inside the fragment's layout.
                layout.isNestedScrollingEnabled = false
                binding.itemsRoot.removeAllViews()
                binding.itemsRoot.addView(layout)
            }
            // A successful registration hands the LoginUser to onProceedWithLogin with false as
            // the second argument.
            registrationSuccessEvent.observe(this@RegistrationFragment, LiveEventObserver { callback?.onProceedWithLogin(it, false) })
            showMmeIdInfoEvent.observe(this@RegistrationFragment, LiveEventObserver { callback?.onShowLoginSupport() })
            errorEvent.observe(this@RegistrationFragment, LiveEventObserver { showOkayDialog(it) })
        }
    }
}
