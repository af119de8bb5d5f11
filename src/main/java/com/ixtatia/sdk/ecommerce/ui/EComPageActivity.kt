/*
 * Hosts the e-commerce Compose UI for an entry point passed in intent extras. launch stores the
 * target's name under "entry" along with the params, and onCreate reads them back. It rebuilds an
 * EntryPoint whose callback returns to the host app and finishes the activity.
 */
package com.ixtatia.sdk.ecommerce.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.navigation.EntryPoint
import com.ixtatia.sdk.ecommerce.navigation.HomeTab
import com.ixtatia.sdk.ecommerce.navigation.Navigator
import com.ixtatia.sdk.ecommerce.ui.utils.getParams
import com.ixtatia.sdk.ecommerce.ui.utils.putParams
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

/**
 * Activity to be launched via an intent call.
 */
class EComPageActivity : AppCompatActivity(), IsolatedKoinComponent {
    private val navigator: Navigator = getKoinScope().get()

    companion object {
        /**
         * Launches this activity for the given [EntryPoint].
         */
        fun launch(context: Context, entryPoint: EntryPoint) {
            val intent = Intent(context, EComPageActivity::class.java).apply {
                // onCreate turns this name back into the enum with valueOf, so the key and the
                // value must match what it reads.
                putExtra("entry", entryPoint.target.name)
                putParams(entryPoint.params)
            }
            context.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entryPoint: EntryPoint.TARGET? = try {
            // A missing extra becomes an empty string, which valueOf rejects with
            // IllegalArgumentException; that is logged, and no content is set.
            EntryPoint.TARGET.valueOf(intent.getStringExtra("entry") ?: "")
        } catch (e: IllegalArgumentException) {
            e.logToCrashlytics()
            null
        }
        val params = intent.getParams()
        val referrer = params["referrer"] as String?
        val episodesTab: HomeTab = HomeTab.getOrDefault(params["TAB"] as String?)

        if (entryPoint != null) {
            // Exit callback: with no referrer it returns to the host on the chosen tab; otherwise
            // it navigates to the referrer in a coroutine. finish runs right away in both cases
            // and does not wait for that coroutine.
            val entry = EntryPoint(entryPoint, params) {
                if (referrer == null) {
                    navigator.navigateBackToHost(this, episodesTab.name)
                } else {
                    navigateBackToHost(referrer)
                }
                finish()
            }

            if (entry != null) {
                setContent {
                    EComUi(entry)
                }
            }
        }
    }

    private fun navigateBackToHost(referrer: String) {
        // This scope is not tied to the activity's lifecycle, so the navigation is not cancelled
        // when finish runs.
        CoroutineScope(Dispatchers.IO).launch {
            navigator.navigateBackToHost(this@EComPageActivity, referrer)
        }
    }
}
