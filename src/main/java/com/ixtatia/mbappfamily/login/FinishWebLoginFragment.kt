/*
 * Finishes a login that ran in a browser custom tab. The tab's result intent travels in the
 * fragment arguments, is turned into an AppAuth AuthorizationResponse and reaches the view model
 * through its factory. The view model's finished and failed events are forwarded to the base class
 * notifications. A login video plays in the layout's texture view and follows the fragment's
 * resume, pause and destroy callbacks.
 */
package com.ixtatia.mbappfamily.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentFinishWebLoginBinding
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.login.BaseLoginFragment
import mercedesbenz.feature.common.login.LoginMediaPlayer
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import net.openid.appauth.AuthorizationResponse

internal class FinishWebLoginFragment :
    BaseLoginFragment<FragmentFinishWebLoginBinding, FinishWebLoginViewModel>() {

    private var player: LoginMediaPlayer? = null

    companion object {

        private const val ARG_CUSTOM_TAB_RESULT_INTENT = "ARG_CUSTOM_TAB_RESULT_INTENT"

        /**
         * Storing the intent in the arguments bundle lets it survive fragment recreation, where a
         * constructor argument would be lost.
         */
        fun newInstance(customTabResultIntent: Intent) = FinishWebLoginFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CUSTOM_TAB_RESULT_INTENT, customTabResultIntent)
            }
        }
    }

    override fun createViewModel(): FinishWebLoginViewModel {
        val customTabResultIntent = arguments?.getParcelableSafe(ARG_CUSTOM_TAB_RESULT_INTENT, Intent::class.java)
        // Missing arguments or a missing intent leave the response null, and the factory still
        // receives it.
        val authorizationResponse = customTabResultIntent?.let { AuthorizationResponse.fromIntent(it) }
        val factory = FinishWebLoginViewModelFactory(authorizationResponse)
        // The factory only runs when this fragment's store holds no FinishWebLoginViewModel yet;
        // after recreation the stored instance is returned.
        return ViewModelProvider.create(this, factory)[FinishWebLoginViewModel::class]
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_finish_web_login
    }

    override fun getModelId(): Int {
        return BR.model
    }

    override fun onBindingCreated(binding: FragmentFinishWebLoginBinding) {
        super.onBindingCreated(binding)
        context?.let { safeContext ->
            player = LoginMediaPlayer(safeContext, binding.textureVideoView)
        }

        viewModel.oAuthFlowFinished.observe(this, onOAuthFlowFinishedEvent())
        viewModel.oAuthFlowFailed.observe(this, onOAuthFlowFailedEvent())
    }

    private fun onOAuthFlowFinishedEvent() = LiveEventObserver<LoginUser> {
        notifyWebLoginFinished(it)
    }

    private fun onOAuthFlowFailedEvent() = LiveEventObserver<Unit> {
        notifyWebLoginFailed()
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.releasePlayer()
        // Clearing the field drops the released player so no later callback can touch it.
        player = null
    }
}
