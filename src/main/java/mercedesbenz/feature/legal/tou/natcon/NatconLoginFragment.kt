/*
 * Builds the step's model from a LoginUser read out of the arguments, and forwards the model's
 * confirmed choices to a login callback held from attach to detach. Errors from the model are
 * shown in an OK dialog. newInstance must be used to create the fragment, because createViewModel
 * needs the user argument.
 */
package mercedesbenz.feature.legal.tou.natcon

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.login.MBLoginCallback
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.FragmentNatconBinding

/**
 * The national terms (NATCON) step of the login: the terms of the user's country, each to tick or
 * all at once. The confirmed choices go to the hosting login's [MBLoginCallback].
 */
class NatconLoginFragment : MBBaseViewModelFragment<FragmentNatconBinding, NatconLoginViewModel>() {

    private var callback: MBLoginCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement MBLoginCallback leaves callback null, and confirmed
        // choices are then dropped without any error.
        callback = context as? MBLoginCallback
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment no longer holds the activity and no later
        // event reaches a detached host.
        callback = null
        super.onDetach()
    }

    override fun createViewModel(): NatconLoginViewModel {
        // A missing or unreadable user argument makes requireNotNull throw
        // IllegalArgumentException here, when the model is first created.
        val user = requireNotNull(requireArguments().getParcelableSafe(ARG_USER, LoginUser::class.java))
        return ViewModelProvider(this, NatconLoginViewModelFactory(getApplication(this), user))
            .get(NatconLoginViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_natcon

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentNatconBinding) {
        super.onBindingCreated(binding)
        // Only the event's updates list is passed on to the host, not the whole event payload.
        viewModel.natconConfirmedEvent.observe(this, LiveEventObserver { callback?.onNatconAgreementsUpdate(it.updates) })
        viewModel.errorEvent.observe(this, LiveEventObserver { showOkayDialog(it) })
    }

    companion object {
        private const val ARG_USER = "arg.natcon.login.user"

        /**
         * The user is stored under ARG_USER, the same key createViewModel reads it back from.
         */
        fun newInstance(user: LoginUser): NatconLoginFragment =
            NatconLoginFragment().apply { arguments = bundleOf(ARG_USER to user) }
    }
}
