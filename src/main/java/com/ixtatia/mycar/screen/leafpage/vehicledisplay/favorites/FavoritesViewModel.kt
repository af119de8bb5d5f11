/*
 * Runs the favorites settings page. It loads the settings when it is created, and on save it sends
 * the active favorites back as a patch. Each add, remove or reorder is applied to both the shown
 * view state and currentSettings. updateViewState edits the state's lists in place, while
 * updateCurrentSettings replaces the settings' lists with edited copies. getGroupedOptionsList
 * builds the options screen from the inactive favorites.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites

import com.ixtatia.mbappfamily.utils.extensions.dispatch
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.FavoritesListCallback
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions.FavoriteOptionListItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.FavoritesSettingPatch
import kotlinx.coroutines.launch

class FavoritesViewModel(
    private val myCarProvider: MyCarProvider,
    featureVisibilityChecker: FeatureVisibilityChecker,
    viewMapper: FavoritesViewMapper
) : BaseRcpDialogViewModel<FavoritesSetting, FavoritesSettingPatch, FavoritesViewState>(
    myCarProvider,
    viewMapper,
    featureVisibilityChecker
), FavoritesListCallback {

    init {
        // Loading starts as soon as the view model is built, so currentSettings stays null until
        // retrieveSettings finishes.
        getSettings()
    }

    override fun getSettings() {
        // Launched in viewModelScope, like the other settings pages, so loading is cancelled with the view model.
        viewModelScope.launch {
            retrieveSettings { finOrVin -> myCarProvider.getFavoritesSettings(finOrVin) }
        }
    }

    override fun onSaveSettingsClicked() {
        applyPatch { finOrVin, patch ->
            myCarProvider.patchFavoritesSettings(
                finOrVin,
                patch
            )
        }
    }

    /**
     * Only the active list goes into the patch, in its current order; it is null if the settings
     * have not loaded yet.
     */
    override val patch get() = FavoritesSettingPatch(
        currentSettings?.activeFavorites
    )

    /**
     * The lists are copied so that updateViewState can edit the view state's lists in place
     * without touching the lists held in currentSettings.
     */
    override fun getViewState() = FavoritesViewState(
        currentSettings?.activeFavorites?.toMutableList(),
        currentSettings?.inActiveFavorites?.toMutableList()
    )

    override fun onSettingsRetrieved(finOrVin: String) {
        MBLoggerKit.d("Favorites Settings: ${currentSettings}")
    }

    override fun onItemAdded(item: FavoriteItem) {
        updateViewState(item, false)
        updateCurrentSettings(item, false)
        // Adding closes the options sub page; removing an item leaves the page as it is.
        commandQueue.send(Command.RcpCommand.DismissSubLeafPage())
    }

    override fun onListOrderChanged(newList: List<FavoriteItem>) {
        //update activeFavorites to keep order
        currentSettings?.activeFavorites = newList
        // A new list instance is stored, so the view state does not share the caller's list.
        viewState.value = viewState.value?.copy(activeFavorites = newList.toMutableList())
    }

    private fun updateCurrentSettings(item: FavoriteItem, isRemoved: Boolean) {
        // Works on copies and reassigns them: adding B with active [A] and inactive [B, C] gives
        // active [A, B] and inactive [C]. remove drops only the first equal item and does nothing
        // if the item is absent; add does not check for duplicates.
        currentSettings?.activeFavorites = currentSettings?.activeFavorites?.toMutableList()?.apply {
            if (isRemoved) {
                remove(item)
            } else {
                add(item)
            }
        }
        currentSettings?.inActiveFavorites =
            currentSettings?.inActiveFavorites?.toMutableList()?.apply {
                if (isRemoved) {
                    add(item)
                } else {
                    remove(item)
                }
            }
    }

    /**
     * Both lists are edited in place, so no new value is assigned to viewState; dispatch at the
     * end is what tells observers.
     */
    private fun updateViewState(item: FavoriteItem, isRemoved: Boolean) {
        viewState.value?.apply {
            activeFavorites?.apply {
                if (isRemoved) {
                    remove(item)
                } else {
                    add(item)
                }
            }
        }

        viewState.value?.apply {
            inactiveFavorites?.apply {
                if (isRemoved) {
                    add(item)
                } else {
                    remove(item)
                }
            }
        }
        viewState.dispatch()
    }

    override fun onItemRemoved(item: FavoriteItem) {
        updateViewState(item, true)
        updateCurrentSettings(item, true)
    }

    fun toggleEditingMode(toggle: Boolean) {
        // The editing flag lives only in the view state and never reaches currentSettings.
        viewState.value = viewState.value?.copy(editingMode = toggle)
    }

    fun navigateToFavoritesOptionsScreen() {
        commandQueue.send(Command.Navigation.LeafPage.FavoritesOptions())
    }

    fun getGroupedOptionsList(): ArrayList<FavoriteOptionListItem> {
        val items = currentSettings?.inActiveFavorites
        val returnList = ArrayList<FavoriteOptionListItem>()
        items?.let {
            // Example: inactive [X(b), Y(a), Z(b)] gives [header a, Y, header b, X, Z]; categories
            // are sorted, and items keep their list order. A null or empty list gives an empty
            // result.
            val groupedItems = it.groupByTo(mutableMapOf(), FavoriteItem::category)
            groupedItems.keys.toList().sorted().forEach {
                returnList.add(FavoriteOptionListItem.FavoriteCategoryItem(it))
                groupedItems[it]?.forEach { item ->
                    returnList.add(FavoriteOptionListItem.FavoriteOptionItem(item))
                }
            }
        }
        return returnList
    }
}
