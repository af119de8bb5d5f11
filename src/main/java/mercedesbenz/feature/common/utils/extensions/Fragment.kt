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
