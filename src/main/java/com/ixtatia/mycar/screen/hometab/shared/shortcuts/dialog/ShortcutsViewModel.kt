/*
 * Builds the shortcuts dialog's item list from the favorite and non-favorite shortcuts held by
 * ShortcutsProvider, and opens a leaf page when a shortcut is tapped. The observer rebuilds
 * shortcutItems in a fixed order: the favorites row, the drag-and-drop hint, then the
 * non-favorites row, each present only when its provider value is non-null, and then clears
 * loading. Each shortcut is mapped to a ShortcutItemViewHolder, with the vehicle-lock icon
 * replaced while a feature flag is on. Each resume records a screen view.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.hometab.provider.ShortcutsProvider
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.FavoriteShortcuts
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.Shortcut
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.items.DragAndDropHintShortcutsItem
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.items.ShortcutsDialogHomeItem
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.viewholder.ShortcutItemViewHolder
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class ShortcutsViewModel(
    myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val shortcutsProvider: ShortcutsProvider,
    private val leafPageOpener: LeafPageOpener,
    private val screenViewTracker: ScreenViewAnalytics
) : BaseDialogViewModel(myCarProvider) {
    /**
     * Starts true and becomes false once the observer has rebuilt shortcutItems; postValue lets
     * that observer run off the main thread.
     */
    val loading: NonNullableLiveData<Boolean> = NonNullableLiveData(true)

    val shortcutItems: MutableLiveArrayList<BaseShortcutsItem> = MutableLiveArrayList()

    /**
     * Opens the tapped shortcut's leaf page with favorite set to false; items that are not
     * ShortcutItemViewHolder are ignored.
     */
    val shortcutItemListener: IRecyclerItemClickListener =
        object : IRecyclerItemClickListener {
            override fun onClick(item: BaseRecyclerItem) {
                if (item is ShortcutItemViewHolder) {
                    leafPageOpener.openLeafPageByShortcut(
                        commandQueue,
                        item.type,
                        favorite = false,
                        currentScreen = "favorites"
                    )
                }
            }
        }

    /**
     * Same as shortcutItemListener except that the leaf page is opened with favorite set to true.
     */
    val favShortcutItemListener: IRecyclerItemClickListener =
        object : IRecyclerItemClickListener {
            override fun onClick(item: BaseRecyclerItem) {
                if (item is ShortcutItemViewHolder) {
                    leafPageOpener.openLeafPageByShortcut(
                        commandQueue,
                        item.type,
                        favorite = true,
                        currentScreen = "favorites"
                    )
                }
            }
        }

    /**
     * A custom getter, so every read builds a new Observer; code that registers it and later
     * removes it must keep the instance it registered.
     */
    val shortcutItemsRepositoryObserver: Observer<Unit>
        get() = Observer {
            // Rows are then appended to the backing value directly and published by one
            // dispatchChange after all of them are added.
            shortcutItems.clearAndDispatch()
            addFavoriteShortcutsAndDragHint(shortcutsProvider.favShortcuts.value)
            addNoFavoriteShortcuts(shortcutsProvider.nonFavShortcuts.value)
            shortcutItems.dispatchChange()
            loading.postValue(false)
        }

    /**
     * Adds nothing when favorites is null, so the drag hint appears only together with a favorites
     * row.
     */
    private fun addFavoriteShortcutsAndDragHint(favorites: FavoriteShortcuts?) {
        favorites?.let { it ->
            shortcutItems.value.add(
                ShortcutsDialogHomeItem(
                    controls = mapToViewItemsList(it.shortcuts),
                    moreButton = ShortcutsDialogHomeItem.MoreButton.DISABLED
                )
            )
            shortcutItems.value.add(
                DragAndDropHintShortcutsItem()
            )
        }
    }

    /**
     * A null list leaves the non-favorites row out entirely.
     */
    private fun addNoFavoriteShortcuts(shortcuts: List<Shortcut>?) {
        shortcuts?.let { it ->
            shortcutItems.value.add(
                ShortcutsDialogHomeItem(
                    controls = mapToViewItemsList(it),
                    moreButton = ShortcutsDialogHomeItem.MoreButton.NO_AVAILABLE
                )
            )
        }
    }

    /**
     * Keeps the input order, and only VEHICLE_LOCK shortcuts can get a different icon. Example:
     * with the flag visible, a VEHICLE_LOCK shortcut gets R.drawable.ic_shortcut_vehicle_lock
     * while every other shortcut keeps its own icon.
     */
    private fun mapToViewItemsList(items: List<Shortcut>): List<ShortcutItemViewHolder> {
        val tempList = ArrayList<ShortcutItemViewHolder>()
        for (shortcut in items) {
            // The flag is queried once per shortcut, before the type check.
            if (featureVisibilityChecker.isFeatureVisible(
                    "ris-mystar-homepage-dynamic-status-shortcuts"
                ) && shortcut.type == ShortcutType.VEHICLE_LOCK
            ) {
                tempList.add(
                    ShortcutItemViewHolder(
                        shortcut.type,
                        shortcut.caption,
                        R.drawable.ic_shortcut_vehicle_lock
                    )
                )
            } else {
                tempList.add(
                    ShortcutItemViewHolder(
                        shortcut.type,
                        shortcut.caption,
                        shortcut.icon
                    )
                )
            }
        }
        return tempList
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Tracked on every resume, not only when the dialog first appears.
        screenViewTracker.trackScreenView(
            key = "favorites"
        )
    }
}
