package mercedesbenz.feature.common.utils.extensions

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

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
 * Puts [fragment] into [contentContainerId] of the fragment's own layout (its child fragments), under [tag]; with
 * [replaceInBackStack] the step is added to the back stack, [transactionAnimations] gives the enter and exit
 * animations.
 */
fun Fragment.replaceFragment(
    contentContainerId: Int,
    fragment: Fragment,
    tag: String? = null,
    replaceInBackStack: Boolean = false,
    transactionAnimations: Pair<Int, Int>? = null,
) = childFragmentManager.replaceFragmentIn(contentContainerId, fragment, tag, replaceInBackStack, transactionAnimations)

/** Puts [fragment] into [contentContainerId] of the activity's layout; the rest as [Fragment.replaceFragment]. */
fun FragmentActivity.replaceFragment(
    contentContainerId: Int,
    fragment: Fragment,
    tag: String? = null,
    replaceInBackStack: Boolean = false,
    transactionAnimations: Pair<Int, Int>? = null,
) = supportFragmentManager.replaceFragmentIn(contentContainerId, fragment, tag, replaceInBackStack, transactionAnimations)

private fun androidx.fragment.app.FragmentManager.replaceFragmentIn(
    contentContainerId: Int,
    fragment: Fragment,
    tag: String?,
    replaceInBackStack: Boolean,
    transactionAnimations: Pair<Int, Int>?,
) {
    beginTransaction().apply {
        transactionAnimations?.let { (enter, exit) -> setCustomAnimations(enter, exit) }
        replace(contentContainerId, fragment, tag)
        if (replaceInBackStack) addToBackStack(tag)
    }.commit()
}

/** Each emitted message is shown as a short toast; nothing happens when the fragment is detached. */
fun Fragment.simpleToastObserver(): com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver<String> =
    com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver { message ->
        context?.let { android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_SHORT).show() }
    }
