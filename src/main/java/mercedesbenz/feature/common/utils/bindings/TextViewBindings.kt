package mercedesbenz.feature.common.utils.bindings

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton
import androidx.databinding.BindingAdapter

/**
 * Lets the links in the text open on click.
 */
@BindingAdapter("defaultLinkHandling")
fun TextView.setDefaultLinkHandling(enabled: Boolean) {
    if (enabled) movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Marks the checkbox as in error, with no error text, while [visible].
 */
@BindingAdapter("emptyError")
fun MBBaseAbstractCompoundButton.setEmptyError(visible: Boolean) {
    isError = visible
}
