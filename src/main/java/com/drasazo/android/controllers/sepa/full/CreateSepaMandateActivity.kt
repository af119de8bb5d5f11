/*
 * Hosts the full-screen SEPA mandate flow. It reads the private params from the launching intent,
 * builds its view model from their base URI, and asks the view model's controller to show the
 * flow. Results and navigation come back as flows on the view model: any result finishes the
 * activity, while each navigation state swaps a fragment into the container through
 * NavigationStateCollector. Back presses and the toolbar's up button are forwarded to the
 * controller. The intent must carry the params under the companion's key, which getStartIntent
 * sets.
 */
package com.drasazo.android.controllers.sepa.full

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.drasazo.android.R
import com.drasazo.android.controllers.sepa.CreateSepaMandatePrivateParams
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.text.CCStringProvider
import kotlinx.coroutines.launch
import java.util.Locale

internal class CreateSepaMandateActivity : AppCompatActivity() {
    /**
     * The factory reads the params itself because the lazy view model is built on first access and
     * needs only the base URI; a missing extra throws here too.
     */
    private val viewModel: CreateSepaMandateActivityViewModel by viewModels(
        factoryProducer = {
            val params =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and above use the type-safe overload.
                    intent.getParcelableExtra(
                        CREATE_SEPA_MANDATE_PARAMS,
                        CreateSepaMandatePrivateParams::class.java
                    )
                } else {
                    // Older versions use the untyped overload with a safe cast, so an extra of the
                    // wrong type also ends in the missing-params error.
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(CREATE_SEPA_MANDATE_PARAMS) as? CreateSepaMandatePrivateParams
                } ?: error("Missing params")
            CreateSepaMandateActivityViewModel.getFactory(params.baseUri)
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the inflated layout and action bar use it.
        setTheme(com.branovex.mbuidesignkit.R.style.Theme_MBUiDesignKit_Classic)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_sepa_mandate)

        val params =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    CREATE_SEPA_MANDATE_PARAMS,
                    CreateSepaMandatePrivateParams::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(CREATE_SEPA_MANDATE_PARAMS) as? CreateSepaMandatePrivateParams
            } ?: error("Missing params")

        // Unless the boolean resource allows screenshots, FLAG_SECURE blocks screenshots and
        // screen recording of this window.
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Collectors start before show because the shared flows have no replay, so a state emitted
        // with no collector would be lost.
        observeViewModel()
        setUpToolbar(params)

        // On recreation the view model and its controller survive and the fragment manager
        // restores the current fragment, so the flow is shown only on first creation.
        if (savedInstanceState == null) {
            viewModel.controller.show(
                context = this,
                coroutineScope = viewModel.viewModelScope,
                params = params,
                callback = viewModel.createSepaMandateCallBack,
                navigationCallback = viewModel.navigationCallback,
            )
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            launch {
                // Success, cancel and error all close the activity; the emitted value is not read
                // here.
                viewModel.createSepaMandateCallbackEvent.collect {
                    finish()
                }
            }
            launch {
                viewModel.navigationState.collect(NavigationStateCollector(this@CreateSepaMandateActivity))
            }
        }
    }

    private fun setUpToolbar(params: CreateSepaMandatePrivateParams) {
        setSupportActionBar(findViewById(R.id.toolbar))

        // The locale is rebuilt from its language tag before it is passed to the i18n provider
        // that supplies the toolbar title.
        val locale = Locale.forLanguageTag(params.locale.toLanguageTag().orEmpty())
        val i18nProvider =
            buildI18nProvider(locale, params.i18nFileUrl, params.translations, this)

        val ccStringProvider = CCStringProvider(i18nProvider)

        findViewById<TextView>(R.id.toolbar_title).text = ccStringProvider.createSepaMandateTitle

        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            // The back arrow is tinted white and auto-mirrored so it flips in right-to-left
            // layouts; if the drawable fails to load, the default up indicator stays.
            AppCompatResources.getDrawable(
                this,
                com.branovex.mbuidesignkit.R.drawable.ic_arrow_back
            )?.also {
                it.setTint(resources.getColor(com.branovex.mbuidesignkit.R.color.fix_white, null))
                it.isAutoMirrored = true
                supportActionBar.setHomeAsUpIndicator(it)
            }
        }
    }

    @Deprecated("Deprecated in parent")
    override fun onBackPressed() {
        // super is not called, so back does not close the activity by itself; the controller
        // decides what it does.
        viewModel.controller.navActionTriggered()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button goes to the controller like back; every item still falls through to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            viewModel.controller.navActionTriggered()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val CREATE_SEPA_MANDATE_PARAMS = "createSepaMandateParams"

        /**
         * The params travel as a Parcelable extra under the private key that onCreate and the
         * factory read back.
         */
        fun getStartIntent(context: Context, params: CreateSepaMandatePrivateParams): Intent {
            val intent = Intent(context, CreateSepaMandateActivity::class.java)
            intent.putExtra(CREATE_SEPA_MANDATE_PARAMS, params)
            return intent
        }
    }
}
