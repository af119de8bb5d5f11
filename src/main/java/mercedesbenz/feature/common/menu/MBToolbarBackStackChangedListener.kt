/*
 * Hides the activity's toolbar_v2 whenever the fragment in the given content container is a
 * ComposeMenuFragmentWithToolbar, and shows it for any other fragment or none, checking again on
 * every back stack change.
 */
package mercedesbenz.feature.common.menu

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.branovex.mbuidesignkit.interoperability.widgets.toolbar.MBToolbar
import mercedesbenz.feature.common.R

internal class MBToolbarBackStackChangedListener(
    private val fragmentActivity: FragmentActivity,
    @IdRes private val contentContainerResId: Int,
    evaluateNow: Boolean = false,
) : FragmentManager.OnBackStackChangedListener {
    /**
     * With evaluateNow the toolbar state is applied at construction; otherwise the toolbar keeps
     * its current visibility until the first back stack change fires.
     */
    init {
        if (evaluateNow) {
            this.onBackStackChanged()
        }
    }

    @SuppressLint("ResourceType")
    override fun onBackStackChanged() {
        val f = fragmentActivity.supportFragmentManager.findFragmentById(contentContainerResId)
        if (f is ComposeMenuFragmentWithToolbar) {
            fragmentActivity.findViewById<MBToolbar>(R.id.toolbar_v2)?.visibility = View.GONE
        } else {
            fragmentActivity.findViewById<MBToolbar>(R.id.toolbar_v2)?.visibility = View.VISIBLE
        }
    }
}
