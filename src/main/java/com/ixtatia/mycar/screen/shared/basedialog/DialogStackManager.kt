package com.ixtatia.mycar.screen.shared.basedialog

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.navigation.LeafPageNavigator

/** The stack of open leaf pages: which are open, and closing them all. */
interface DialogStackManager {
    fun onDialogStacked(tag: String?)

    /** The page [tag] closed; the page now on top of [activity] is told it is in front again. */
    fun onDialogUnstacked(tag: String?, activity: FragmentActivity?)

    /** Closes every leaf page of [activity] (a swipe dismissed a sub page or a flow page). */
    fun onStackDismissed(activity: FragmentActivity?)
}

/** The stack as the leaf page navigator keeps it (one for the process). */
class DefaultDialogStackManager : DialogStackManager {
    override fun onDialogStacked(tag: String?) = LeafPageNavigator.onDialogStacked(tag)

    override fun onDialogUnstacked(tag: String?, activity: FragmentActivity?) =
        LeafPageNavigator.onDialogUnstacked(tag, activity)

    override fun onStackDismissed(activity: FragmentActivity?) = LeafPageNavigator.clearDialogStack(activity)
}
