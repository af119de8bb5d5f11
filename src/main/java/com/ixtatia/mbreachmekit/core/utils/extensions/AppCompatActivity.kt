/*
 * Activity helpers for swapping and showing fragments, reading the night-mode theme, checking the
 * API level, returning result intents and overlaying a Compose confirm dialog. startIntent builds
 * on setResultData, so both produce the same result intent.
 */
package com.ixtatia.mbreachmekit.core.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.ConfirmDialog
import kotlin.reflect.KClass

fun AppCompatActivity.addFragments(containerId: Int, fragments: Map<String, Fragment>) {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    // All replaces share one transaction and one container, so each replace removes the fragment
    // added before it. The last entry in map order is the one left.
    fragments.forEach { entry ->
        fragmentTransaction.replace(containerId, entry.value, entry.key)
    }
    // commit is asynchronous; the fragments appear on a later main-thread pass, not when this
    // returns.
    fragmentTransaction.commit()
}

fun getZalriDexTheme(activity: FragmentActivity): String {
    // The night bits of uiMode are masked out. The result is "dark" in night mode and "light"
    // otherwise.
    return when (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
        true  -> "DARK".lowercase()
        else -> "LIGHT".lowercase()
    }
}
fun isApiLevelTiramisuOrHigher(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun AppCompatActivity.setResultData(context: Context, className: KClass<*>, key: String, data: Parcelable? = null, value: String? = null) {
    val intent = Intent(context, className.java)
    // putExtra returns the intent and not null. So when data is given, only the Parcelable is
    // stored; otherwise the string value, possibly null, goes under the key.
    if(data==null || intent.putExtra(key, data) == null) intent.putExtra(key, value)
    // The result code is a fixed 1000 regardless of the data.
    setResult(1000, intent)
}

// region Show Compose Dialog
fun ComponentActivity.showDialog(title: String, message: String, positiveButtonTitle: String,
                                 negativeButtonTitle: String, positiveButtonListener: () -> Unit, negativeButtonListener: () -> Unit) {
    val composeView = ComposeView(this).apply {
        // The composition is freed when the activity's lifecycle is destroyed, not when the dialog
        // closes.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ConfirmDialog(
                title,
                message,
                positiveButtonTitle,
                positiveButtonListener,
                negativeButtonTitle,
                negativeButtonListener).Content()
        }
    }
    // The dialog view is stacked full-size over the existing content. Each call adds another view,
    // and nothing here removes it.
    this.addContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}
// endregion

fun AppCompatActivity.showFragment(tag: String) {
    // If no fragment has this tag, nothing happens.
    supportFragmentManager.findFragmentByTag(tag)?.let {
        supportFragmentManager.beginTransaction().run {
            show(it)
            commit()
        }
    }
}

/**
 * No activity is started: the intent only carries the result back before this activity finishes.
 */
fun AppCompatActivity.startIntent(context: Context, className: KClass<*>, key: String, data: Parcelable? = null, value: String? = null) {
    setResultData(context, className,  key ,  data, value)
    finish()
}
