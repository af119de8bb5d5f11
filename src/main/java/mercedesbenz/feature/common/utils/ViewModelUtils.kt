/*
 * Finds the ComponentActivity behind a Context by unwrapping ContextWrapper layers. Compose code
 * uses it to get view models scoped to that activity, and shares them across composables in it.
 */
package mercedesbenz.feature.common.utils

import android.content.Context
import android.content.ContextWrapper

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified VM : ViewModel> activityViewModel(factory: ViewModelProvider.Factory? = null): VM {
    // Throws IllegalStateException when no ComponentActivity wraps the current composition's
    // context.
    val activity = LocalContext.current.findComponentActivity() ?: error("No ComponentActivity found")
    return viewModel(
        modelClass = VM::class,
        viewModelStoreOwner = activity,
        factory = factory
    )
}

fun Context.findComponentActivity(): ComponentActivity? {
    var currentContext = this
    // Stops at the first context that is not a ContextWrapper, returning null when no
    // ComponentActivity was met before it.
    while (currentContext is ContextWrapper) {
        if (currentContext is ComponentActivity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    return null
}

/** The [ComponentActivity] behind [context], as [Context.findComponentActivity] finds it. */
@JvmName("findComponentActivityOf")
fun findComponentActivity(context: Context): ComponentActivity? = context.findComponentActivity()
