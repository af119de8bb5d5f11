/*
 * Hosts the card capture flow in a single activity. It reads CardCapturePrivateParams from its
 * launch intent, builds a localized string provider, and on first creation hands the flow to a
 * controller kept in the view model. The view model's events then swap fragments in the container
 * or report success, error or cancel. Each outcome sets result code 1155 and finishes the
 * activity, and the outcomes are told apart only by the extra key: RETURN_ASSET, RETURN_MPAY_ERROR
 * or RETURN_CANCEL. Both toolbar up and system back go to the controller rather than closing the
 * activity directly.
 */
package com.drasazo.android.controllers.cardcapture.full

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
import androidx.lifecycle.viewModelScope

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import com.drasazo.android.DrasaZo
import com.drasazo.android.R
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.text.CCStringProvider

import java.util.Locale

internal class CardCaptureActivity : AppCompatActivity() {
    private val viewModel: CardCaptureActivityViewModel by viewModels()
    private var stringProvider: CCStringProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated afterwards use its styles.
        setTheme(com.branovex.mbuidesignkit.R.style.Theme_MBUiDesignKit_Classic)
        super.onCreate(savedInstanceState)
        // On API 33 and later the typed overload is used. Older releases use the untyped call with
        // a safe cast, so an extra of the wrong type yields null.
        val params: CardCapturePrivateParams? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    CAPTURE_CARD_PARAMS,
                    CardCapturePrivateParams::class.java
                )
            } else {
                intent.getParcelableExtra<Parcelable>(CAPTURE_CARD_PARAMS) as? CardCapturePrivateParams
            }

        setContentView(R.layout.capture_cc_activity)

        // When the resource disallows screenshots, FLAG_SECURE stops the window content from being
        // captured in screenshots or recordings.
        if (resources.getBoolean(R.bool.screenshots_allowed).not()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        observeViewModel()

        // params!! throws if the launch intent lacks the extra, for example when the activity is
        // started without getStartIntent.
        val i18Locale = Locale.forLanguageTag(params!!.locale.toLanguageTag() ?: "")

        val i18nProvider = buildI18nProvider(
            i18Locale,
            params.i18nFileUrl,
            params.translations,
            this
        )
        // This must be assigned before setUpToolbar, which reads the toolbar title from
        // stringProvider.
        stringProvider = CCStringProvider(i18nProvider)

        setUpToolbar()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The view model outlives configuration changes. After a rotation the controller already
        // exists, so show is not called again, and only the first creation starts the flow.
        if (viewModel.controller == null) {
            val controller = DrasaZo(params.baseUri).cardCaptureController()
            viewModel.controller = controller
            controller.show(
                this@CardCaptureActivity,
                viewModel.viewModelScope,
                params,
                viewModel.cardCaptureCallback,
                viewModel.navigationCallback
            )
        }
    }

    private fun observeViewModel() {
        // Each event replaces whatever fragment currently fills the container with the fragment
        // the event carries.
        viewModel.updateStateEvent.observe(this) { event ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.capture_cc_activity_container, event.fragment)
                .commit()
        }

        viewModel.cardCaptureCallbackStateEvent.observe(this) { state ->
            when (state) {
                CardCaptureActivityViewModel.Companion.CardCaptureCallbackState.Cancelled ->
                    closeCardCapture()
                is CardCaptureActivityViewModel.Companion.CardCaptureCallbackState.Error ->
                    finishActivityWithError(state.error)
                is CardCaptureActivityViewModel.Companion.CardCaptureCallbackState.Success -> {
                    val resultIntent = Intent()
                    resultIntent.putExtra(
                        "RETURN_ASSET",
                        state.creditCard
                    )
                    setResult(1155, resultIntent)
                    finish()
                }
            }
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))

        val toolbarTitleTextView: MBSubtitle1TextView = findViewById(R.id.toolbar_title)
        toolbarTitleTextView.text = stringProvider?.addCreditCardTitle

        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)

            // The back arrow is auto-mirrored for right-to-left layouts and tinted white before it
            // replaces the default up indicator.
            AppCompatResources.getDrawable(this, com.branovex.mbuidesignkit.R.drawable.ic_arrow_back)?.let { customIcon ->
                customIcon.isAutoMirrored = true
                customIcon.setTint(
                    resources.getColor(com.branovex.mbuidesignkit.R.color.fix_white, null)
                )
                it.setHomeAsUpIndicator(customIcon)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up is forwarded to the controller. The call still falls through to super, whose
            // result is returned.
            android.R.id.home -> viewModel.controller?.navActionTriggered()
        }
        return super.onOptionsItemSelected(item)
    }

    /** Finishes the activity with an error result. */
    private fun finishActivityWithError(error: MpayError) {
        val returnIntent = Intent()
        returnIntent.putExtra("RETURN_MPAY_ERROR", error)
        setResult(1155, returnIntent)
        finish()
    }

    private fun closeCardCapture() {
        val returnIntent = Intent()
        returnIntent.putExtra("RETURN_CANCEL", "cancel")
        setResult(1155, returnIntent)
        finish()
    }

    /**
     * The callback is enabled from the start, so every system back press goes to the controller
     * instead of the default behaviour of finishing the activity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.controller?.navActionTriggered()
        }
    }

    companion object {
        private const val CAPTURE_CARD_PARAMS = "captureCardParams"

        /**
         * Starting the activity with this intent puts the params under the same key that onCreate
         * reads.
         */
        fun getStartIntent(
            context: Context,
            params: CardCapturePrivateParams
        ) = Intent(context, CardCaptureActivity::class.java).apply {
            putExtra(CAPTURE_CARD_PARAMS, params)
        }
    }
}
