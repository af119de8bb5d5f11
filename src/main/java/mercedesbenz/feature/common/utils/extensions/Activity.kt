/*
 * Helpers that show a message in a one-button OK dialog, and an observer that shows each received
 * message that way.
 */
package mercedesbenz.feature.common.utils.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.R

fun FragmentActivity.showOkayDialog(message: String, listener: ((Unit) -> Unit)? = null) {
    // Don't show the dialog once the fragment manager's state is saved
    if (supportFragmentManager.isStateSaved) return
    // The dialog always uses the fixed tag "tag.dialog.generic".
    MBDialogFragment.Builder()
        .withMessage(message)
        .withPositiveButton(getString(R.string.general_ok), onClick = listener)
        .build()
        .show(supportFragmentManager, "tag.dialog.generic")
}

/**
 * A message that arrives after state is saved is dropped without showing anything.
 */
fun AppCompatActivity.simpleTextObserver(): LiveEventObserver<String> = LiveEventObserver { message ->
    showOkayDialog(message)
}
