/*
 * Hosts the unified transaction flow and hands its navigation and its ending to a view model that
 * lives across configuration changes. The params come from an intent extra and are read twice:
 * once to build the view model factory, and once in onCreate to start the controller on first
 * creation only. Back presses and the toolbar up button both go to the controller's
 * navActionTriggered. The activity collects two flows: each navigation state swaps the fragment
 * container through NavigationStateCollector, and any result event closes the activity.
 */
package com.drasazo.android.controllers.unifiedtransaction.full

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.drasazo.android.R
import com.drasazo.android.controllers.unifiedtransaction.UnifiedTransactionPrivateParams
import kotlinx.coroutines.launch
import com.branovex.mbuidesignkit.R as DesignKitR

class UnifiedTransactionActivity : AppCompatActivity() {

    /**
     * This factory lambda runs only when no view model exists yet for this activity, and it passes
     * only baseUri on. A missing extra, or one of another type, throws IllegalStateException.
     */
    private val viewModel: UnifiedTransactionActivityViewModel by viewModels(
        factoryProducer = {
            val unifiedTransactionParams: UnifiedTransactionPrivateParams = getIntent()
                .run {
                    // Android 13 (API 33) added the typed getParcelableExtra. Older versions use
                    // the untyped call with a safe cast, so a wrong type becomes null and reaches
                    // error().
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelableExtra(UNIFIED_TRANSACTION_PARAMS, UnifiedTransactionPrivateParams::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        (getParcelableExtra<Parcelable>(UNIFIED_TRANSACTION_PARAMS) as? UnifiedTransactionPrivateParams)
                    }
                } ?: error("Missing params")

            UnifiedTransactionActivityViewModel.getFactory(unifiedTransactionParams.baseUri)
        }
    )

    /**
     * The callback is enabled from the start, so the default back handling never runs and the
     * controller decides what back means.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = viewModel.controller.navActionTriggered()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_unified_transaction)

        // When the resource is false, FLAG_SECURE blocks screenshots and the recents preview of
        // this window.
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // The view model's flows have no replay, so any state emitted while nothing is collecting
        // is dropped.
        observeViewModel()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        val unifiedTransactionParams: UnifiedTransactionPrivateParams = getIntent()
            .run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra(UNIFIED_TRANSACTION_PARAMS, UnifiedTransactionPrivateParams::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    (getParcelableExtra<Parcelable>(UNIFIED_TRANSACTION_PARAMS) as? UnifiedTransactionPrivateParams)
                }
            } ?: error("Missing params")

        setUpToolbar()

        // savedInstanceState check to avoid repeated instantiation
        if (null == savedInstanceState) {
            viewModel.controller.show(
                context = this,
                coroutineScope = viewModel.viewModelScope,
                params = unifiedTransactionParams,
                callback = viewModel.unifiedTransactionCallback,
                navigationCallback = viewModel.navigationCallback
            )
        }
    }

    /**
     * Both collectors run as children of lifecycleScope and are cancelled when the activity is
     * destroyed.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            launch {
                viewModel.unifiedTransactionCallbackEvent.collect {
                    // Success, Cancel and Error all finish the activity alike, because the event
                    // value is never inspected.
                    finish()
                }
            }
            // Each emitted state replaces the container's fragment, but the commit waits until the
            // activity is started.
            launch { viewModel.navigationState.collect(NavigationStateCollector(this@UnifiedTransactionActivity)) }
        }
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)

            // The arrow is tinted white and auto-mirrored so it flips in right-to-left layouts. If
            // the drawable is null, the default up indicator stays.
            AppCompatResources
                .getDrawable(this@UnifiedTransactionActivity, DesignKitR.drawable.ic_arrow_back)
                ?.let {

                    it.setTint(
                        resources.getColor(DesignKitR.color.fix_white, null)
                    )
                    it.isAutoMirrored = true
                    setHomeAsUpIndicator(it)
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is routed like back, yet super's result is still returned, so the press is not
            // marked as consumed here.
            viewModel.controller.navActionTriggered()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private const val UNIFIED_TRANSACTION_PARAMS = "unifiedTransactionParams"

        /**
         * This builds the intent that stores params under the same key that both readers above
         * expect.
         */
        fun getStartIntent(
            context: Context,
            params: UnifiedTransactionPrivateParams
        ): Intent {
            val intent = Intent(context, UnifiedTransactionActivity::class.java)
            intent.putExtra(UNIFIED_TRANSACTION_PARAMS, params)
            return intent
        }
    }
}
