/*
 * Hosts the asset list screen. getStartIntent packs AssetListPrivateParams into the intent and
 * stores the deletion callback. onCreate reads the params back, builds the toolbar, and on first
 * creation has a DrasaZo controller show the list with callbacks owned by
 * AssetListActivityViewModel. The activity observes two ViewModel streams: navigation states,
 * which swap the container's fragment and toolbar title, and callback events, which close the
 * screen, report a deletion or finish with an error. Back presses and the toolbar's up button both
 * go to the controller's navActionTriggered.
 */
package com.drasazo.android.controllers.assetlist.full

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
import com.drasazo.android.controllers.assetlist.AssetListPrivateParams
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.databinding.AssetListActivityBinding
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.text.CCStringProvider
import java.util.Locale

class AssetListActivity : AppCompatActivity() {
    companion object {

        private const val ACTIVITY_ASSET_LIST_PARAMS: String = "ACTIVITY_ASSET_LIST_PARAMS"

        /**
         * Held statically rather than in the intent, so it must be set through getStartIntent
         * before launch, and each call replaces the previous callback.
         */
        private var onAssetDeleted: ((deletedAsset: Asset.Stored) -> Unit)? = null

        internal fun getStartIntent(
            context: Context,
            params: AssetListPrivateParams,
            onAssetDeleted: ((deletedAsset: Asset.Stored) -> Unit)
        ): Intent {
            val intent = Intent(context, AssetListActivity::class.java)
            intent.putExtra(ACTIVITY_ASSET_LIST_PARAMS, params)

            this@Companion.onAssetDeleted = onAssetDeleted

            return intent
        }
    }

    private val viewModel: AssetListActivityViewModel by viewModels()

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.controller?.navActionTriggered()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.branovex.mbuidesignkit.R.style.Theme_MBUiDesignKit_Classic)
        super.onCreate(savedInstanceState)

        val binding = AssetListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // FLAG_SECURE blocks screenshots of this window unless the screenshots_allowed resource is
        // true.
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        observeViewModel()

        // API 33 added the typed getParcelableExtra. Older versions use the untyped call with a
        // safe cast, so an extra of the wrong type yields null.
        val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ACTIVITY_ASSET_LIST_PARAMS, AssetListPrivateParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(ACTIVITY_ASSET_LIST_PARAMS) as? AssetListPrivateParams
        }

        // Without params nothing below runs: no toolbar, no back handling and no controller.
        params?.let {
            setUpToolbar(params)
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

            // The controller is created and shown only once. After recreation the ViewModel still
            // holds it, and the navigation state observer restores the current fragment.
            if (savedInstanceState == null && viewModel.controller == null) {
                val controller = DrasaZo(params.baseUri).assetListController()
                viewModel.controller = controller
                controller.show(
                    this,
                    viewModel.viewModelScope,
                    params,
                    viewModel.assetListCallback,
                    viewModel.navigationCallback
                )
            }
        }
    }

    private fun setUpToolbar(params: AssetListPrivateParams) {
        setSupportActionBar(findViewById(R.id.toolbar))
        // Rebuilds the locale from its language tag and loads strings through an i18n provider
        // built from the params' file URL and translations.
        val locale = Locale.forLanguageTag(params.locale.toLanguageTag() ?: "")
        val stringLoader =
            CCStringProvider(buildI18nProvider(locale, params.i18nFileUrl, params.translations, this))
        // A non-empty title from the current navigation state wins, so after recreation the
        // toolbar keeps the title of the screen being shown instead of the list title.
        val navigationStateTitle = viewModel.navigationState.value?.title.takeUnless { it.isNullOrEmpty() }

        setToolbarTitle(navigationStateTitle ?: stringLoader.assetListTitle)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)

            AppCompatResources.getDrawable(
                this@AssetListActivity,
                com.branovex.mbuidesignkit.R.drawable.ic_arrow_back
            )?.let {
                // Mirrored in right-to-left layouts and tinted with the design kit's fix_white
                // color.
                it.isAutoMirrored = true
                it.setTint(resources.getColor(com.branovex.mbuidesignkit.R.color.fix_white, null))
                setHomeAsUpIndicator(it)
            }
        }
    }

    private fun setToolbarTitle(title: String?) {
        findViewById<MBSubtitle1TextView>(R.id.toolbar_title).text = title
    }

    private fun observeViewModel() {
        // AssetDeleted only reports to the stored callback and leaves the screen open. Cancelled
        // and Error both finish it.
        viewModel.assetListCallbackEvent.observe(this) { assetListCallbackEvent ->
            when (assetListCallbackEvent) {
                is AssetListActivityViewModel.Companion.AssetListCallbackState.Cancelled -> closeAssetList()

                is AssetListActivityViewModel.Companion.AssetListCallbackState.AssetDeleted ->
                    onAssetDeleted?.invoke(assetListCallbackEvent.deletedAsset)

                is AssetListActivityViewModel.Companion.AssetListCallbackState.Error ->
                    finishActivityWithError(assetListCallbackEvent.error.orDefault())
            }
        }

        viewModel.navigationState.observe(this) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.asset_list_activity_container, it.fragment)
                .commit()

            setToolbarTitle(it.title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up is routed like the back button, and the superclass result is still returned.
            android.R.id.home -> viewModel.controller?.navActionTriggered()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun finishActivityWithError(error: MpayError) {
        // Uses the same result code as closeAssetList. Callers tell the outcomes apart by the
        // RETURN_MPAY_ERROR or RETURN_CANCEL extra.
        setResult(
            1157,
            Intent().putExtra("RETURN_MPAY_ERROR", error)
        )
        finish()
    }

    private fun closeAssetList() {
        setResult(
            1157,
            Intent().putExtra("RETURN_CANCEL", "cancel")
        )
        finish()
    }
}
