/*
 * Builds the older asset list screen from its launch extras: the token and base URI give the
 * repository behind the view model, and the locale and translation file give the texts. The view
 * model's assets and error LiveData drive the adapter and a message line. The adapter also gets
 * the view model, so its menu actions go through the same state. The first load runs only when the
 * view model is new, so a recreated screen reuses the loaded assets.
 */
package com.drasazo.android.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasazo.android.BaseUri
import com.drasazo.android.DrasaZoApiRepository
import com.drasazo.android.R
import com.drasazo.android.model.Token
import com.drasazo.android.utils.HttpClientFactory
import com.drasazo.android.view.i18n.I18nProvider
import com.drasazo.android.view.nativeview.AssetListAdapter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The older entry API's asset list screen: the user's assets (the default one first), each with a menu to make it
 * the default or delete it, in the texts of the locale that the integrator names.
 */
class AssetsListActivity : AppCompatActivity() {

    lateinit var viewModel: AssetsListVM
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.assets_list_activity)
        // Missing extras become empty strings here rather than null.
        val token = Token(intent.getStringExtra("com.drasazo.android.EXTRA_TOKEN").orEmpty())
        val baseUri = BaseUri(intent.getStringExtra("com.drasazo.android.EXTRA_URL").orEmpty())
        val locale = Locale.forLanguageTag(intent.getStringExtra("com.drasazo.android.EXTRA_LOCALE").orEmpty())
        val texts = CCStringProvider(
            I18nProvider(assets::open, intent.getStringExtra("com.drasazo.android.EXTRA_I18N_FILE"))
                .mapForLocale(locale.toString())
        )
        // Set only inside the initializer, which the provider runs only when no view model is
        // stored for this activity yet.
        var created = false
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { created = true; AssetsListVM(DrasaZoApiRepository(HttpClientFactory.createHttpClient(), baseUri, token)) }
        })[AssetsListVM::class.java]

        val adapter = AssetListAdapter(texts, viewModel, supportFragmentManager)
        findViewById<RecyclerView>(R.id.assets_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@AssetsListActivity)
            this.adapter = adapter
        }
        val message = findViewById<TextView>(R.id.body)
        viewModel.assets.observe(this) { assets ->
            adapter.updateData(assets.toMutableList())
            // An empty list shows the empty text; otherwise the message is cleared, including any
            // earlier error text.
            message.text = if (assets.isEmpty()) texts.assetListEmpty else ""
        }
        // A null error, posted by a successful load, leaves the message as it is.
        viewModel.error.observe(this) { error -> if (error != null) message.text = texts.assetListError }
        if (created) viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.load() }
    }
}
