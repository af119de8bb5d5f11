/*
 * Runs a 3DS challenge inside an activity. It reads its params from the start intent, builds a
 * controller once, and hands that controller the view model's scope and callbacks. It then follows
 * the view model's events, swapping fragments and returning the outcome. Success, error and cancel
 * (including back and the toolbar's home button) all set result code 1153 and finish, and the
 * caller tells them apart only by the extra key. The controller is kept in the view model, so
 * recreating the activity doesn't restart the flow.
 */
package com.drasazo.android.controllers.threeds.full

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.viewModelScope
import com.drasazo.android.DrasaZo
import com.drasazo.android.R
import com.drasazo.android.controllers.threeds.ThreedsPrivateParams
import com.drasazo.android.controllers.threeds.toThreedsParams

internal class ThreedsChallengeActivity : AppCompatActivity() {

    private val viewModel: ThreedsChallengeActivityViewModel by viewModels()

    /**
     * Enabled from the start, so a back press never pops fragments or finishes directly; it always
     * ends with a cancel result.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeThreedsFlow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.threeds_challenge_activity)
        setUpToolbar()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        observeViewModel()

        // API 33 and later use the typed overload. Older versions use the deprecated call with a
        // safe cast, so a missing or wrongly typed extra gives null and no flow starts.
        val params: ThreedsPrivateParams? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(KEY_PARAMS, ThreedsPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(KEY_PARAMS) as? ThreedsPrivateParams
            }

        // Starts only on a fresh launch. A saved state means the activity was recreated, and a
        // stored controller means show was already called, so either check stops a second
        // challenge.
        if (params != null && savedInstanceState == null && viewModel.controller == null) {
            val controller = DrasaZo(params.baseUri).threedsController()
            viewModel.controller = controller
            // Runs in viewModelScope, so the flow's coroutines survive configuration changes and
            // stop when the view model is cleared.
            controller.show(
                viewModel.viewModelScope,
                params.toThreedsParams(),
                viewModel.threedsCallback,
                viewModel.navigationCallback
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                closeThreedsFlow()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            val baseIcon =
                AppCompatResources.getDrawable(
                    this@ThreedsChallengeActivity,
                    com.branovex.mbuidesignkit.R.drawable.ic_arrow_back
                )
            baseIcon?.apply {
                // Auto-mirroring flips the arrow in right-to-left layouts.
                isAutoMirrored = true
                setTint(resources.getColor(com.branovex.mbuidesignkit.R.color.fix_white, null))
                setHomeAsUpIndicator(this)
            }
        }
    }

    private fun closeThreedsFlow() {
        val closeIntent = Intent()
        closeIntent.putExtra("RETURN_CANCEL", "cancel")
        // Same code as the other outcomes; the "RETURN_CANCEL" extra marks this as a cancel.
        setResult(1153, closeIntent)
        finish()
    }

    private fun observeViewModel() {
        // Each emitted state replaces whatever fragment the container holds, so only the latest
        // step is shown.
        viewModel.updateStateEvent.observe(this) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.threeds_challenge_activity_container,
                    it.fragment,
                )
                .commit()
        }
        viewModel.threedsCallbackStateEvent.observe(this) {
            // Maps the controller's final callback to an extra: the transaction query parameter on
            // success, the error on failure, or a cancel marker.
            when (it) {
                is ThreedsChallengeActivityViewModel.Companion.ThreedsCallbackState.Success -> {
                    val returnSuccessIntent = Intent()
                    returnSuccessIntent.putExtra("RETURN_SUCCESS", it.transactionQueryParam)
                    setResult(1153, returnSuccessIntent)
                    finish()
                }

                is ThreedsChallengeActivityViewModel.Companion.ThreedsCallbackState.Error -> {
                    val returnAuthorizationFailureIntent =
                        Intent().putExtra("RETURN_THROWABLE", it.error)
                    setResult(1153, returnAuthorizationFailureIntent)
                    finish()
                }

                ThreedsChallengeActivityViewModel.Companion.ThreedsCallbackState.Cancel -> {
                    val returnCancelFailureIntent = Intent().putExtra("RETURN_CANCEL", "cancel")
                    setResult(1153, returnCancelFailureIntent)
                    finish()
                }
            }
        }
    }

    internal companion object {
        private const val KEY_PARAMS = "THREEDS_CHALLENGE_ACTIVITY_PARAMS"
        /**
         * Puts the params under the same key that onCreate reads back.
         */
        fun getStartIntent(
            context: Context,
            params: ThreedsPrivateParams
        ): Intent = Intent(context, ThreedsChallengeActivity::class.java).apply {
            putExtra(KEY_PARAMS, params)
        }
    }
}
