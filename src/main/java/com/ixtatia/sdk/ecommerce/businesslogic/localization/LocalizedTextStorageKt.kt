/*
 * Compose helpers that read localized text from the storage held in LocalLocalizedTextStorage,
 * turning its flows into State. In inspection mode they bypass the storage and read the module's
 * bundled string resources by name through reflection, falling back to the key itself when no
 * resource matches. The country lookup returns a plain String read on each recomposition. The
 * other helpers return State that starts empty and updates as the storage flow emits.
 */
@file:JvmName("LocalizedTextStorageKt")

package com.ixtatia.sdk.ecommerce.businesslogic.localization

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics

/**
 * Static local: providing a new value recomposes the whole provided subtree, and with none
 * provided the NoOp storage gives empty text.
 */
val LocalLocalizedTextStorage: ProvidableCompositionLocal<LocalizedTextStorage> = staticCompositionLocalOf {
    LocalizedTextStorage.NoOp
}

@Composable
fun LocalizedTextStorage.getAsState(
    key: String,
    vararg parameter: Any
): State<String> {
    // Remembered by key and parameter values, so a new flow is made when either changes.
    val flow = remember(key, *parameter) { this.getAsFlow(key, *parameter) }
    // An empty string is shown until the flow emits its first value.
    return flow.collectAsState("")
}

@Composable
fun LocalizedTextStorage.getPluralAsState(
    key: String,
    quantity: Int,
    vararg parameter: Any
): State<String> {
    // Keyed on key and quantity, so a change to either creates and collects a new flow.
    val flow = remember(key, quantity) { this.getPluralAsFlow(key, quantity, *parameter) }
    return flow.collectAsState("")
}

fun getResourcesString(
    context: Context,
    key: String,
    vararg parameter: Any): String {
    // Looks up the R.string field whose name equals the key and reads its static int id. Any
    // failure, such as a missing field or a format error, is logged and the key itself is
    // returned; for example, key "no_such_key" yields "no_such_key".
    return try {
        val field = R.string::class.java.getDeclaredField(key)
        context.getString(field.getInt(field), *parameter)
    } catch (e: Exception) {
        e.logToCrashlytics()
        key
    }
}

@Composable
fun localizedText(
    key: String,
    vararg parameter: Any
): State<String> {
    // The remember call has no keys and the derived state reads no state objects, so the preview
    // text is computed once for this place in the composition.
    return if (LocalInspectionMode.current) {
        val context = LocalContext.current
        remember {
            derivedStateOf {
                getResourcesString(context, key, *parameter)
            }
        }
    } else {
        LocalLocalizedTextStorage.current.getAsState(key, *parameter)
    }
}

/** The text of this key, as [localizedText] gives it. */
@Composable
@JvmName("localizedTextOfKey")
fun String.localizedText(vararg parameter: Any): State<String> = localizedText(key = this, parameter = *parameter)

@Composable
fun localizedTextForCountry(
    key: String,
    vararg parameter: Any
): String {
    // Not remembered, so the lookup runs again on every recomposition in both branches.
    return if (LocalInspectionMode.current) {
        val context = LocalContext.current
        getResourcesString(context, key, *parameter)
    } else {
        LocalLocalizedTextStorage.current.getForCountry(key, *parameter)
    }
}

@Composable
fun localizedTextPlural(
    key: String,
    quantity: Int,
    vararg parameter: Any
): State<String> {
    return if (LocalInspectionMode.current) {
        val context = LocalContext.current
        remember {
            derivedStateOf {
                // The quantity is not passed here, so previews show the plain string resource
                // named by the key, not a plural form.
                getResourcesString(context, key, *parameter)
            }
        }
    } else {
        LocalLocalizedTextStorage.current.getPluralAsState(key, quantity, *parameter)
    }
}
