/*
 * Hosts the full-screen HPP challenge flow, which is driven by its view model. The start intent
 * carries HppFlowPrivateParams as a parcelable. On first creation, onCreate builds a flow
 * controller from their base URI and starts it in the view model's scope, reporting through the
 * view model's callbacks. Navigation states swap the fragment on screen, and a flow result becomes
 * the activity result and closes the activity. System back and the toolbar up arrow both return a
 * cancel result instead.
 */
package com.drasazo.android.controllers.hpp.full

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.drasazo.android.DrasaZo
import com.drasazo.android.R
import com.drasazo.android.controllers.hpp.HppFlowPrivateParams
import kotlinx.coroutines.launch

internal class HppChallengeActivity : AppCompatActivity() {

    private val viewModel: HppChallengeActivityViewModel by viewModels()

    /**
     * Enabled from the start, so system back ends the flow with the cancel result instead of the
     * default finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeHppFlow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hpp_challenge_activity)
        setUpToolbar()
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        observeViewModel()

        // API 33 added the typed getParcelableExtra; older versions use the deprecated untyped
        // call with a safe cast, so a missing or mismatched extra gives null and no flow starts.
        val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_PARAMS, HppFlowPrivateParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(KEY_PARAMS) as? HppFlowPrivateParams
        }

        // Start the flow only once; a recreated activity keeps the controller held by the view model
        if (params != null && savedInstanceState == null && viewModel.controller == null) {
            // Started in viewModelScope, so the flow and its callbacks outlive configuration
            // changes while the controller stays in the view model.
            val controller = DrasaZo(params.baseUri).hppFlowController()
            viewModel.controller = controller
            controller.show(
                viewModel.viewModelScope,
                params,
                viewModel.hppFlowCallback,
                viewModel.navigationCallback
            )
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            // The back arrow is auto-mirrored for right-to-left layouts and tinted with the fixed
            // white color.
            AppCompatResources.getDrawable(this, com.branovex.mbuidesignkit.R.drawable.ic_arrow_back)?.let { drawable ->
                drawable.isAutoMirrored = true
                drawable.setTint(resources.getColor(com.branovex.mbuidesignkit.R.color.fix_white, null))
                actionBar.setHomeAsUpIndicator(drawable)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the flow like system back, and the super call still decides the
        // returned value.
        if (item.itemId == android.R.id.home) {
            closeHppFlow()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun closeHppFlow() {
        val intent = Intent()
        intent.putExtra("RETURN_CANCEL", "cancel")
        // For a cancel, the caller receives result code 1154 with a RETURN_CANCEL extra.
        setResult(1154, intent)
        finish()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Each flow is collected in its own child coroutine, so neither collect blocks the
            // other, and both stop when the activity is destroyed.
            launch {
                viewModel.hppFlowResult.collect { result ->
                    setResult(result.resultCode, result.data)
                    finish()
                }
            }
            launch {
                // Each navigation state replaces the fragment in the activity's container.
                viewModel.navigationState.collect(NavigationStateCollector(this@HppChallengeActivity))
            }
        }
    }

    companion object {
        private const val KEY_PARAMS = "HPP_FLOW_ACTIVITY_PARAMS"

        /**
         * Puts the params under KEY_PARAMS, the key onCreate reads them back from.
         */
        fun getStartIntent(context: Context, params: HppFlowPrivateParams): Intent {
            val intent = Intent(context, HppChallengeActivity::class.java)
            intent.putExtra(KEY_PARAMS, params)
            return intent
        }
    }
}
