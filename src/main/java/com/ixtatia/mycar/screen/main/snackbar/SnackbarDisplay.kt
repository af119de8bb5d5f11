/*
 * Looks for the most recently added LeafPageDialogFragment or BaseDialogFragment and uses its root
 * view as the host. If there is none, or it has no view, the activity window's decor root view is
 * used instead. It then builds an MBSnackbar from the SnackBarInfo fields, including an icon from
 * getTintedDrawable. It offsets the bar by the system bar insets before showing it.
 */
package com.ixtatia.mycar.screen.main.snackbar

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarInfo
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Shows a [SnackBarInfo] as a snack bar on top of the topmost dialog fragment,
 * or on the activity window if no such fragment is shown.
 */
class SnackbarDisplay {

    /**
     * The action callback receives the action's actionId and payload unchanged. It is only
     * registered when SnackBarInfo has an action.
     */
    fun display(
        activity: FragmentActivity,
        snackBarInfo: SnackBarInfo,
        onSnackBarClicked: (actionId: String, data: Bundle?) -> Unit
    ) {

        val fragments = activity.supportFragmentManager.fragments
        // Starting the iterator at size puts it past the last element, so previous() walks from
        // newest to oldest. With an empty fragment list, hasPrevious() is false and fragment stays
        // null.
        val backStackWithLastFirst = fragments.listIterator(fragments.size)
        var fragment: Fragment? = null

        // Search from the last added fragment for the topmost dialog
        while (backStackWithLastFirst.hasPrevious()) {
            val currentIndex = backStackWithLastFirst.previous()
            if (currentIndex is LeafPageDialogFragment || currentIndex is BaseDialogFragment<*>) {
                fragment = currentIndex
                break
            }
        }

        // A matching fragment whose view is null, such as one not yet created, also falls back to
        // the decor view.
        val rootView = when (fragment) {
            is LeafPageDialogFragment -> fragment.view?.rootView
            is BaseDialogFragment<*> -> fragment.view?.rootView
            else -> null
        } ?: activity.window.decorView.rootView

        MyStarLogger.v("Displaying snack bar=$snackBarInfo, fragment=$fragment", TAG)

        // Null when iconId is null, and then no icon is set.
        val iconDrawable: Drawable? = getTintedDrawable(snackBarInfo, activity)

        val snackBar = MBSnackbar.make(rootView, snackBarInfo.text)
        snackBar.setDuration(snackBarInfo.duration)
        snackBar.setIcon(iconDrawable)
        snackBar.setPosition(snackBarInfo.position)
        snackBar.setLayoutType(snackBarInfo.type)
        snackBarInfo.action?.let { action ->
            snackBar.setAction(action.actionText) {
                onSnackBarClicked(action.actionId, action.payload)
            }
        }

        // The cast throws if the view's layout params are not FrameLayout.LayoutParams.
        // runCatching catches this, logs it and leaves the margins as they were.
        kotlin.runCatching {
            val lp = snackBar.view.layoutParams as FrameLayout.LayoutParams
            val windowInsets = ViewCompat.getRootWindowInsets(rootView)
            val systemBarsInsets = windowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
            // Insets replace the margins rather than add to them; with a 48 px bottom inset the
            // bottom margin becomes 48. When no insets are available, each side keeps its current
            // margin.
            lp.setMargins(
                systemBarsInsets?.left ?: lp.leftMargin,
                systemBarsInsets?.top ?: lp.topMargin,
                systemBarsInsets?.right ?: lp.rightMargin,
                systemBarsInsets?.bottom ?: lp.bottomMargin
            )
            // Assigning the params back makes the view apply the changed margins.
            snackBar.view.layoutParams = lp
        }.onFailure {
            MyStarLogger.e("Failed to set insets for SnackBar", TAG)
        }.onSuccess {
            MyStarLogger.v("Successfully set insets for SnackBar", TAG)
        }
        // Shown whether or not the insets step succeeded.
        snackBar.show()
    }

    /**
     * Helper method to fetch and tint the icon based on [SnackBarInfo]
     */
    private fun getTintedDrawable(
        snackBarInfo: SnackBarInfo,
        activity: FragmentActivity
    ): Drawable? = snackBarInfo.iconId?.let { iconId ->

        // retrieve drawable to be tinted
        val drawable =
            ContextCompat.getDrawable(activity, iconId)
        // tinting start from here

        val iconTint = snackBarInfo.iconTint
        // A missing tint leaves the icon untinted; an unresolved drawable yields null.
        if (iconTint != null && drawable != null) {

            // Wrap the drawable so that it can be tinted
            val wrapped: Drawable = DrawableCompat.wrap(drawable)

            // iconTint is a color resource id and is resolved to a color int here.
            DrawableCompat.setTint(
                wrapped,
                activity.let { ContextCompat.getColor(it, iconTint) }
            )

            // The wrapped copy carries the tint, so it is returned instead of the original
            // drawable.
            wrapped
        } else drawable
    }

    companion object {
        private const val TAG = "SnackbarDisplay"
    }
}
