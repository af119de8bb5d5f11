package mercedesbenz.feature.common.utils.extensions

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

/**
 * The application of the activity that the fragment is attached to.
 */
val Fragment.application: Application
    @JvmName("applicationOf") get() = requireActivity().application

fun Fragment.getApplication(): Application = application

@JvmName("getApplicationOf")
fun getApplication(fragment: Fragment): Application = fragment.application

/**
 * Shows the dialog in [activity] under [tag]; nothing happens without an activity.
 */
fun DialogFragment.showInFragment(activity: FragmentActivity?, tag: String?) {
    activity?.supportFragmentManager?.let { show(it, tag) }
}

/**
 * Shows [message] in an OK dialog over the fragment's activity; nothing happens without an activity.
 */
fun Fragment.showSimpleTextDialog(message: String) {
    activity?.showOkayDialog(message)
}

/**
 * Shows [message] in an OK dialog over the fragment's activity; nothing happens without an activity.
 */
fun Fragment.showOkayDialog(message: String, listener: ((Unit) -> Unit)? = null) {
    activity?.showOkayDialog(message, listener)
}

/**
 * Each emitted message opens one OK dialog over the fragment's activity.
 */
fun Fragment.createSimpleDialogObserver(): LiveEventObserver<String> = LiveEventObserver { message ->
    showSimpleTextDialog(message)
}

/**
 * The animations of a fragment transaction: of the fragment coming in and the one going out, and of
 * both when the transaction is popped from the back stack.
 */
data class TransactionAnimations(
    val inAnim: Int,
    val outAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int
)

/**
 * Shows [fragment] in [containerViewId] in place of the one there, under [tag]; with [replaceInBackStack]
 * the transaction goes on the back stack, so that back returns to the previous fragment.
 */
fun FragmentManager.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    tag: String? = null,
    replaceInBackStack: Boolean = false,
    transactionAnimations: TransactionAnimations? = null
) {
    beginTransaction().apply {
        transactionAnimations?.run { setCustomAnimations(inAnim, outAnim, popEnterAnim, popExitAnim) }
        replace(containerViewId, fragment, tag)
        if (replaceInBackStack) addToBackStack(tag)
    }.commit()
}

/**
 * The same in the activity's fragments, with the animations of the fragment coming in and the one going out.
 */
fun FragmentActivity.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    tag: String? = null,
    replaceInBackStack: Boolean = false,
    transactionAnimations: Pair<Int, Int>? = null
) = supportFragmentManager.replaceFragment(
    containerViewId, fragment, tag, replaceInBackStack,
    transactionAnimations?.let { (enter, exit) -> TransactionAnimations(enter, exit, 0, 0) }
)

/**
 * The same in the fragment's own (child) fragments.
 */
fun Fragment.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    tag: String? = null,
    replaceInBackStack: Boolean = false,
    transactionAnimations: Pair<Int, Int>? = null
) = childFragmentManager.replaceFragment(
    containerViewId, fragment, tag, replaceInBackStack,
    transactionAnimations?.let { (enter, exit) -> TransactionAnimations(enter, exit, 0, 0) }
)

/** Each emitted message is shown as a short toast; nothing happens when the fragment is detached. */
fun Fragment.simpleToastObserver(): com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver<String> =
    com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver { message ->
        context?.let { android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_SHORT).show() }
    }

/** Each emitted message opens one OK dialog over the fragment's activity, as [createSimpleDialogObserver]. */
fun Fragment.simpleTextObserver(): LiveEventObserver<String> = createSimpleDialogObserver()

/** The same for [fragment]. */
@JvmName("simpleTextObserverOf")
fun simpleTextObserver(fragment: Fragment): LiveEventObserver<String> = fragment.createSimpleDialogObserver()
