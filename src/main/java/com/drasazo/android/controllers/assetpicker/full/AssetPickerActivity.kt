/*
 * Hosts the asset picker: it reads the parameters from the start intent, creates and starts a
 * picker controller once per ViewModel, and then reacts to the ViewModel's LiveData. Navigation
 * states replace the fragment in the container and set the toolbar title. Callback states either
 * end the activity with a result or pass a deleted asset to the caller's lambda. Back presses and
 * the toolbar's up button are both sent to the controller, which decides whether to step back or
 * cancel.
 */
package com.drasazo.android.controllers.assetpicker.full

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import com.drasazo.android.DrasaZo
import com.drasazo.android.R
import com.drasazo.android.controllers.assetpicker.AssetPickerPrivateParams
import com.drasazo.android.data.model.Asset
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.text.CCStringProvider
import java.util.Locale

internal class AssetPickerActivity : AppCompatActivity() {

    private val viewModel: AssetPickerActivityViewModel by viewModels()

    private lateinit var assetPickerParams: AssetPickerPrivateParams

    /**
     * Captured from the companion when this instance is constructed, so a later getStartIntent
     * call does not change which lambda this activity invokes; onDestroy compares against it by
     * identity.
     */
    private val deletionCallback: ((Asset.Stored) -> Unit)? = onAssetDeleted

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // uses it.
        setTheme(com.branovex.mbuidesignkit.R.style.Theme_MBUiDesignKit_Classic)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.asset_picker_activity)
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Observers are registered before the params are read, so they are in place before the
        // controller is started below.
        observeViewModel()

        val params: AssetPickerPrivateParams? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ASSET_PICKER_PARAMS, AssetPickerPrivateParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(ASSET_PICKER_PARAMS) as? AssetPickerPrivateParams?
        }
        // If the extra is missing or has the wrong type, none of the toolbar, back handling or
        // controller set-up runs.
        params?.let {
            assetPickerParams = params
            setUpToolbar()
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

            // The ViewModel outlives configuration changes, so a recreated activity finds the
            // controller already set and does not start the picker a second time.
            if (viewModel.controller == null) {
                val controller = DrasaZo(params.baseUri).assetPickerController()
                viewModel.controller = controller
                controller.show(
                    context = this@AssetPickerActivity,
                    coroutineScope = viewModel.viewModelScope,
                    params = params,
                    callback = viewModel.assetPickerCallback,
                    navigationCallback = viewModel.navigationCallback
                )
            }
        }
    }

    /**
     * Initialize observers for ViewModel state changes.
     */
    private fun observeViewModel() {
        // The three outcomes all use result code 1156 and are told apart only by the extra key:
        // RETURN_PAYMENT_METHOD, RETURN_MPAY_ERROR or RETURN_CANCEL.
        viewModel.assetPickerCallbackEvent.observe(this) { state ->
            when (state) {
                is AssetPickerActivityViewModel.Companion.AssetPickerCallbackState.AssetSelected -> {
                    val intent = Intent()
                    intent.putExtra("RETURN_PAYMENT_METHOD", state.paymentMethod)
                    setResult(1156, intent)
                    finish()
                }

                is AssetPickerActivityViewModel.Companion.AssetPickerCallbackState.Error -> {
                    setResult(1156, Intent().putExtra("RETURN_MPAY_ERROR", state.error))
                    finish()
                }

                AssetPickerActivityViewModel.Companion.AssetPickerCallbackState.Cancelled -> closeAssetPicker()

                is AssetPickerActivityViewModel.Companion.AssetPickerCallbackState.AssetDeleted -> {
                    // A deletion does not finish the activity; the picker stays open after the
                    // caller's lambda is notified.
                    deletionCallback?.invoke(state.asset)
                }
            }
        }

        // Each new state replaces the whole fragment instead of adding it to a back stack, so
        // going back is handled by the controller and not by the fragment manager.
        viewModel.navigationState.observe(this) { navigationState ->
            // Update Fragment
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.asset_picker_activity_container,
                    navigationState.fragment
                )
                .commit()

            // Update Toolbar
            setToolbarTitle(navigationState.title)
        }
    }

    /**
     * Because this callback is enabled from the start, the system back gesture never finishes the
     * activity directly; it closes only when the controller reports Cancelled.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.controller?.navActionTriggered()
        }
    }

    /**
     * Initialize toolbar color, back button and title.
     */
    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Fall back to the asset list title while no navigation title is available
        val i18nProvider = CCStringProvider(
            buildI18nProvider(
                locale = Locale.forLanguageTag(assetPickerParams.locale.toLanguageTag() ?: ""),
                i18nFileUrl = assetPickerParams.i18nFileUrl,
                translations = assetPickerParams.translations,
                context = this@AssetPickerActivity
            )
        )
        // A navigation title that is null or empty falls back to the localized asset list title.
        // For example, before the first navigation state arrives, the value is null, so
        // assetListTitle is shown.
        setToolbarTitle(
            viewModel.navigationState.value?.title?.takeIf { it.isNotEmpty() } ?: i18nProvider.assetListTitle
        )

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            // The arrow is auto-mirrored so that it points the right way in right-to-left layouts,
            // and it is tinted white before it replaces the default up indicator.
            AppCompatResources.getDrawable(this, com.branovex.mbuidesignkit.R.drawable.ic_arrow_back)?.let { drawable ->
                drawable.isAutoMirrored = true
                drawable.setTint(resources.getColor(com.branovex.mbuidesignkit.R.color.fix_white, null))
                it.setHomeAsUpIndicator(drawable)
            }
        }
    }

    /**
     * Set the toolbar title.
     */
    private fun setToolbarTitle(title: String) = findViewById<MBSubtitle1TextView>(R.id.toolbar_title).setText(title)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button follows the same path as system back, so both are handled by the
            // controller's navigation logic.
            android.R.id.home -> viewModel.controller?.navActionTriggered()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The lambda is cleared only when the activity is really finishing, not when it is
        // recreated, and only if it is still the one this instance captured, so a lambda set by a
        // newer getStartIntent call is kept.
        if (isFinishing && onAssetDeleted === deletionCallback) {
            onAssetDeleted = null
        }
        super.onDestroy()
    }

    private fun closeAssetPicker() {
        val intent = Intent()
        intent.putExtra("RETURN_CANCEL", "cancel")
        setResult(1156, intent)
        finish()
    }

    /**
     * Companion object for [AssetPickerActivity].
     */
    internal companion object {
        private const val ASSET_PICKER_PARAMS = "AssetPickerParams"
        /**
         * Shared by all instances and written only by getStartIntent.
         */
        private var onAssetDeleted : ((Asset.Stored) -> Unit)? = null

        /**
         * Get the start intent for [AssetPickerActivity].
         */
        fun getStartIntent(
            context: Context,
            params: AssetPickerPrivateParams,
            onAssetDeleted: (Asset.Stored) -> Unit
        ): Intent = Intent(
            context,
            AssetPickerActivity::class.java
        ).apply {
            putExtra(ASSET_PICKER_PARAMS, params)
            // A lambda cannot travel in Intent extras, so it is kept in the companion instead. The
            // most recent getStartIntent call replaces it, each activity keeps the one set when it
            // was created, and it is cleared when that activity finishes.
            this@Companion.onAssetDeleted = onAssetDeleted
        }
    }
}
