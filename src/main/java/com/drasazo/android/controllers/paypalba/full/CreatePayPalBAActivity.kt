/*
 * Runs the PayPal billing-agreement flow inside one fragment container and returns its outcome to
 * the caller. It reads the private parameters from its start intent, gives them to a view model,
 * and collects that view model's state flow. A terminal callback state becomes a result intent and
 * finishes the activity. A navigation state replaces the fragment in the container. After either
 * is handled, the activity reduces a matching processed intent back into the flow. Back presses
 * and the toolbar up arrow both go to the view model instead of finishing the activity directly.
 */
package com.drasazo.android.controllers.paypalba.full

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import com.drasazo.android.R
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.text.CCStringProvider
import kotlinx.coroutines.launch
import java.util.Locale

internal class CreatePayPalBAActivity : AppCompatActivity() {

    /**
     * This factory lambda runs the first time the view model is used, which is in setupToolbar
     * during onCreate. From API 33 the typed getParcelableExtra overload is used. Older versions
     * read an untyped Parcelable and use a safe cast, so a wrong type also gives null.
     */
    private val viewModel by viewModels<CreatePayPalBAActivityViewModel> {
        val params =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    intent.getParcelableExtra(
                        CREATE_PAY_PAL_B_A_PARAMS, CreatePayPalBAPrivateParams::class.java
                    )
                else -> intent.getParcelableExtra<Parcelable>(CREATE_PAY_PAL_B_A_PARAMS) as? CreatePayPalBAPrivateParams
            }
        // A missing or wrongly typed extra throws IllegalStateException here, so the activity
        // cannot start without parameters.
        checkNotNull(params) { "Missing params" }
        CreatePayPalBAActivityViewModel.getFactory(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // When the resource flag forbids screenshots, FLAG_SECURE blocks screenshots and screen
        // recording of this window.
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setupToolbar()

        lifecycleScope.launch {
            // Collection runs from CREATED onward, so states can arrive after onSaveInstanceState.
            // That is why the fragment transaction below allows state loss.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.viewStateFlow.collect { processViewState(it) }
            }
        }

        // The flow starts only on a fresh launch. On recreation the retained view model already
        // runs it, and the fragment manager restores the current fragment.
        if (savedInstanceState == null) {
            viewModel.show(this)
        }
    }

    private fun processViewState(viewState: CreatePayPalBAActivityViewState) {
        when (val callback = viewState.callbackState) {
            is CreatePayPalBAActivityViewState.CallbackState.Error -> {
                val returnIntent =
                    Intent()
                        .putExtra("RETURN_MPAY_ERROR", callback.error)
                // All three terminal outcomes use the same result code. The caller tells them
                // apart by the extra key: RETURN_MPAY_ERROR, RETURN_CANCEL or RETURN_ASSET.
                setResult(1159, returnIntent)
                finish()
            }

            CreatePayPalBAActivityViewState.CallbackState.Cancelled -> {
                val returnIntent =
                    Intent().putExtra("RETURN_CANCEL", "cancel")

                setResult(1159, returnIntent)
                finish()
            }

            is CreatePayPalBAActivityViewState.CallbackState.Success -> {
                val returnIntent =
                    Intent()
                        .putExtra("RETURN_ASSET", callback.asset)
                setResult(1159, returnIntent)
                finish()
            }

            // Pending means no outcome yet, so nothing is returned and the state is not
            // acknowledged.
            CreatePayPalBAActivityViewState.CallbackState.Pending -> {}
        }

        if (viewState.callbackState !is CreatePayPalBAActivityViewState.CallbackState.Pending) {
            viewModel.viewStateFlow.reduceAndSet(CreatePayPalBAActivityViewState.Intent.NewCallbackStateProcessed)
        }

        // A normal commit after onSaveInstanceState would throw IllegalStateException.
        // commitAllowingStateLoss avoids this, at the risk of losing the transaction if the
        // activity is later restored.
        if (viewState.nextNavigationState != null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    viewState.nextNavigationState.fragment
                )
                .commitAllowingStateLoss()
            viewModel.viewStateFlow.reduceAndSet(CreatePayPalBAActivityViewState.Intent.NewNavigationStateProcessed)
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The toolbar title is translated using the locale, the i18n file URL and the inline
        // translations from the parameters.
        val locale = Locale.forLanguageTag(viewModel.params.locale.toLanguageTag() ?: "")
        val translationMap = buildI18nProvider(locale, viewModel.params.i18nFileUrl, viewModel.params.translations, this)
        val centralCoreStringProvider = CCStringProvider(translationMap)
        val toolbarTitle = findViewById<MBSubtitle1TextView>(R.id.toolbar_title)
        toolbarTitle.text = centralCoreStringProvider.getAssetPaypalTitle()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            val icon = AppCompatResources.getDrawable(this@CreatePayPalBAActivity, com.branovex.mbuidesignkit.R.drawable.ic_arrow_back)
            icon?.let {
                // Auto-mirroring flips the back arrow for right-to-left layouts before it is
                // tinted white.
                it.isAutoMirrored = true
                icon.setTint(resources.getColor(com.branovex.mbuidesignkit.R.color.fix_white, null))
                setHomeAsUpIndicator(it)
            }
        }
    }

    /**
     * Super is not called, so back never finishes the activity by itself. The controller decides,
     * and it can end the flow through a Cancelled callback state.
     */
    @Deprecated("Deprecated in parent")
    override fun onBackPressed() {
        viewModel.navActionTriggered()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.navActionTriggered()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val CREATE_PAY_PAL_B_A_PARAMS = "createPayPalBAMandateParams"
        /**
         * The parameters go under the same key the view model factory reads, so an activity
         * started another way fails the checkNotNull.
         */
        fun getStartIntent(
            context: FragmentActivity,
            params: CreatePayPalBAPrivateParams
        ): Intent {
            val intent = Intent(context, CreatePayPalBAActivity::class.java)
            intent.putExtra(CREATE_PAY_PAL_B_A_PARAMS, params)
            return intent
        }
    }
}
