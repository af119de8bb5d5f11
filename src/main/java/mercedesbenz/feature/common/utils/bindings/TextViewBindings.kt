package mercedesbenz.feature.common.utils.bindings

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Lets the links in the text open on click.
 */
@BindingAdapter("defaultLinkHandling")
fun TextView.setDefaultLinkHandling(enabled: Boolean) {
    if (enabled) movementMethod = LinkMovementMethod.getInstance()
}
