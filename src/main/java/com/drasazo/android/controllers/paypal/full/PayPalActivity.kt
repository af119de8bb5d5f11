/*
 * Runs the PayPal flow full screen. The caller builds the intent with getStartIntent, and onCreate
 * reads the params back, creates a controller once and shows it with the ViewModel's scope and
 * callbacks. ViewModel events then swap the shown fragment or end the activity. Every outcome
 * returns result code 1152, so callers can tell outcomes apart only by the extra key on the result
 * intent.
 */
package com.drasazo.android.controllers.paypal.full

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import com.drasazo.android.DrasaZo
import com.drasazo.android.R
import com.drasazo.android.controllers.paypal.PayPalPrivateParams

/**
 * Hosts PayPal view as full screen
 */
class PayPalActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra key used by both getStartIntent and onCreate; the two must share it or the params
         * read back as null.
         */
        private const val PAYPAL_PARAMS = "AssetPickerParams"

        /**
         * Creates the intent that starts this activity with the given params.
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun getStartIntent(context: Context, params: PayPalPrivateParams): Intent {
            return Intent(context, PayPalActivity::class.java).apply {
                putExtra(PAYPAL_PARAMS, params)
            }
        }
    }

    /**
     * The ViewModel survives configuration changes, so the controller and its coroutine scope
     * outlive a recreated activity.
     */
    private val viewModel: PayPalActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.capture_cc_activity)

        // Unless the resource allows screenshots, FLAG_SECURE keeps the payment screen out of
        // screenshots, screen recordings and non-secure displays.
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Observers use the activity as lifecycle owner, so each recreated instance subscribes
        // again to the same ViewModel events.
        observeViewModel()

        // Throws if the activity was started without the extra, so it must be launched through
        // getStartIntent.
        val params = intent.getParcelableExtra<PayPalPrivateParams>(PAYPAL_PARAMS)!!

        setUpToolbar()

        // On recreation the ViewModel already holds the controller, so show runs only on the first
        // creation.
        if (viewModel.controller == null) {
            val mpay = DrasaZo(params.baseUri)
            val controller = mpay.payPalController()
            viewModel.controller = controller

            controller.show(
                coroutineScope = viewModel.viewModelScope,
                params = params,
                callback = viewModel.payPalCallback,
                navigationCallback = viewModel.navigationCallback,
            )
        }
    }

    private fun observeViewModel() {
        viewModel.updateStateEvent.observe(this) { state ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.capture_cc_activity_container, state.fragment)
                .commit()
        }
        viewModel.payPalCallbackStateEvent.observe(this) { callback ->
            when (callback) {
                is PayPalActivityViewModel.Companion.PayPalCallbackState.Error -> {
                    // The error is returned under RETURN_MPAY_ERROR with the same result code as
                    // the other outcomes.
                    setResult(1152, Intent().putExtra("RETURN_MPAY_ERROR", callback.error))
                    finish()
                }
                PayPalActivityViewModel.Companion.PayPalCallbackState.Cancelled -> {
                    closePayPal()
                }
                PayPalActivityViewModel.Companion.PayPalCallbackState.Success -> {
                    setResult(1152, Intent().putExtra("RETURN_SUCCESS", "success"))
                    finish()
                }
            }
        }
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)

            val icon = AppCompatResources.getDrawable(
                this@PayPalActivity,
                com.branovex.mbuidesignkit.R.drawable.ic_arrow_back
            )
            icon?.apply {
                // Auto-mirroring flips the back arrow in right-to-left layouts.
                isAutoMirrored = true
                setTint(resources.getColor(com.branovex.mbuidesignkit.R.color.fix_white, null))
                setHomeAsUpIndicator(this)
            }
        }
    }

    @Deprecated("Deprecated in parent")
    override fun onBackPressed() {
        closePayPal()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                closePayPal()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back press, the up button and the Cancelled state all end up here, so each of them reports
     * RETURN_CANCEL.
     */
    private fun closePayPal() {
        setResult(1152, Intent().putExtra("RETURN_CANCEL", "cancel"))
        finish()
    }
}
