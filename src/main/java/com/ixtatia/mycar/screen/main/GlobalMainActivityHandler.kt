/*
 * Supplies the main screen's default behaviour through MainActivityHandler, answering each hook
 * with a fixed value or a plain factory call and holding no state. The shortcut dialog gets its
 * hint and shortcut view holders from here, and the lifecycle observer it hands out only
 * unregisters itself.
 */
package com.ixtatia.mycar.screen.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.BaseShortcutsViewHolder
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.viewholder.ShortcutHintViewHolder
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.viewholder.ShortcutViewHolder

class GlobalMainActivityHandler : MainActivityHandler {

    override fun provideLifeCycleObserver(context: Context): DefaultLifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Dropping itself on destroy means the ended lifecycle no longer keeps this
                // observer registered.
                owner.lifecycle.removeObserver(this)
            }
        }
    }

    override fun createHintViewHolder(parent: ViewGroup): BaseShortcutsViewHolder =
            ShortcutHintViewHolder.create(parent)

    override fun createShortcutViewHolder(isFavorite: Boolean, parent: ViewGroup): BaseShortcutsViewHolder =
            ShortcutViewHolder.create(isFavorite, parent)


    /**
     * This is the view's bottom edge in its parent's coordinates, with no extra offset.
     */
    override fun getVehicleImageItemBottom(view: View): Int = view.bottom

    override fun getMaxFavouriteShortcutsCount(): Int = 6

    override fun getReadInboxIcon(): Int = R.drawable.ic_notification_v2

    override fun getUnreadInboxIcon(): Int = R.drawable.ic_notification_marked_v2

    /**
     * With no vehicle, the tab stays hidden.
     */
    override fun shouldShowTabOnNoVehicle(): Boolean = false
}
