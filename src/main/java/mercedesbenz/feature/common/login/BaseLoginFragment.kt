/*
 * Base fragment for the sign-in steps. It caches the host's callbacks while attached and forwards
 * step events to them. onAttach casts the context to each callback interface independently, so a
 * host may implement any subset of them. onDetach clears them again, so notifications after detach
 * are dropped.
 */
package mercedesbenz.feature.common.login

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import mercedesbenz.feature.common.registration.model.LoginUser

/**
 * Base of the sign-in steps' screens. What a step reports goes to its host, for each callback that
 * the host implements ([MBLoginCallback], [MBTanCallback], [LoginViewCallback]); a host without it
 * is not told.
 */
abstract class BaseLoginFragment<Binding : ViewDataBinding, Model : ViewModel> :
    MBBaseViewModelFragment<Binding, Model>() {

    private var loginCallback: MBLoginCallback? = null
    private var tanCallback: MBTanCallback? = null
    private var viewCallback: LoginViewCallback? = null

    /**
     * Each as? cast yields null for a host that lacks that interface instead of throwing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        loginCallback = context as? MBLoginCallback
        tanCallback = context as? MBTanCallback
        viewCallback = context as? LoginViewCallback
    }

    /**
     * Clearing the references keeps the fragment from holding the detached host and turns later
     * notify calls into no-ops.
     */
    override fun onDetach() {
        super.onDetach()
        loginCallback = null
        tanCallback = null
        viewCallback = null
    }

    protected fun notifyWebLoginFinished(user: LoginUser) {
        loginCallback?.onWebLoginFinished(user)
    }

    protected fun notifyWebLoginFailed() {
        loginCallback?.onWebLoginFailed()
    }

    protected fun notifyTanVerified(user: LoginUser, isRegistration: Boolean) {
        tanCallback?.onSuccess(user, isRegistration)
    }

    protected fun notifyTanError(error: String) {
        tanCallback?.onError(error)
    }

    protected fun notifyToolbarTitle(title: String) {
        viewCallback?.setToolbarTitle(title)
    }

    /**
     * The endpoint visibility is shown to the user as the host's stage selector.
     */
    protected fun notifyEndpointVisibilityChanged(isVisible: Boolean) {
        viewCallback?.setStageSelectorVisibility(isVisible)
    }
}
