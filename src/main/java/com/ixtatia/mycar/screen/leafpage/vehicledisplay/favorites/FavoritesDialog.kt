/*
 * Shows the active favorites in a reorderable list, with an edit mode and an add button that is
 * capped at twenty entries. The view model comes from a Koin scope. The setting observer builds
 * the adapter, touch helper and inset divider for each setting that carries active favorites. The
 * viewState observer then resubmits items, tracks editing mode and refreshes the count. The
 * adapter is given this fragment as its OnStartDragListener, so drag requests come back through
 * onStartDrag to the shared ItemTouchHelper.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.ActiveFavoritesAdapter
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.FavoriteItemTouchHelperCallback
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.FavoriteListItem
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.OnStartDragListener
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class FavoritesDialog : BaseScopedDialogFragment<FavoritesSetting, FavoritesViewModel>(),
        OnStartDragListener {
    override fun getLayoutRes(): Int = R.layout.dialog_favorites

    @StringRes
    override val titleRes: Int = R.string.mystar_leafpage_favorites_title

    /**
     * Both stay null until the setting observer sees active favorites. Until then, the safe calls
     * in the viewState observer and in onStartDrag do nothing.
     */
    private var activeAdapter: ActiveFavoritesAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    override val scopeId: String = "id_favorites_scope"
    override val scopeName: String = "FavoritesScope"

    override fun createViewModel(): FavoritesViewModel {
        // getOrCreateScope returns the scope already open under scopeId if there is one, so the
        // view model comes from that scope rather than a fresh one.
        val scope = getKoin().getOrCreateScope(scopeId, named(scopeName))
        return scope.get()
    }

    override val settingObserver: LiveEventObserver<FavoritesSetting> =
            LiveEventObserver { favoriteSetting ->
                favoriteSetting.activeFavorites?.let {
                    // A new adapter and helper are created on every matching setting emission, and
                    // the list is rebound to them.
                    activeAdapter = ActiveFavoritesAdapter(viewModel, this)
                    // The callback receives the same adapter instance that the RecyclerView
                    // displays.
                    itemTouchHelper = ItemTouchHelper(FavoriteItemTouchHelperCallback(activeAdapter!!))
                    requireView().rv_active_favorites.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = activeAdapter
                        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                            ContextCompat.getDrawable(context, R.drawable.divider_grey)?.let {
                                // The divider is inset by mb_unit_x4 on the left and right only,
                                // so lines stop short of the list edges.
                                val padding = resources.getDimensionPixelSize(R.dimen.mb_unit_x4)
                                this.setDrawable(InsetDrawable(it, padding, 0, padding, 0))
                            }
                        }.also { addItemDecoration(it) }
                    }
                    itemTouchHelper?.attachToRecyclerView(requireView().rv_active_favorites)
                    // Each item carries the current editing flag and a flag that is true only when
                    // the list has exactly one entry. For example, a list of one favorite gives
                    // true, and a list of three gives false for all three.
                    activeAdapter?.submitList(it.map { item ->
                        FavoriteListItem(item, editingActiveList, it.size == 1)
                    })
                    updateAddButtonState(it.size)
                }
            }

    override val isSubScopedLeafPage: Boolean = false

    /**
     * This mirrors viewState.editingMode, so a list built later by the setting observer still
     * starts in the current mode.
     */
    private var editingActiveList: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner, { viewState ->
            editingActiveList = viewState.editingMode
            viewState.activeFavorites?.let {
                // Resubmitting on every state keeps item editing flags in step with editingMode
                // after the edit or done buttons are pressed.
                activeAdapter?.submitList(it.map { item ->
                    FavoriteListItem(item, this.editingActiveList, it.size == 1)
                })
                requireView().tv_active_favorites_count.text =
                        getString(R.string.mystar_leafpage_favorites_active_of_all).format(it.size, ACTIVE_FAVORITES_TOTAL_COUNT)
                updateAddButtonState(it.size)
            }
        })
        requireView().btn_edit_active_favorites.setOnClickListener {
            // The local layout changes at once; the view model's state change then reaches the
            // list through the viewState observer.
            toggleEditMode(true)
            viewModel.toggleEditingMode(true)
        }
        requireView().btn_add_favorites.setOnClickListener {
            viewModel.navigateToFavoritesOptionsScreen()
        }
        requireView().btn_done_edit_favorites.setOnClickListener {
            toggleEditMode(false)
            viewModel.toggleEditingMode(false)
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    /**
     * With a total of 20, a count of 19 enables the add button in the primary colour, while 20 or
     * more disables it and uses the disabled colour. This also makes the count text visible.
     */
    private fun updateAddButtonState(activeCount: Int) {
        requireView().tv_active_favorites_count.apply {
            text = getString(R.string.mystar_leafpage_favorites_active_of_all).format(activeCount, ACTIVE_FAVORITES_TOTAL_COUNT)
            this.visibility = View.VISIBLE
        }
        requireView().btn_add_favorites.apply {
            isEnabled = activeCount < ACTIVE_FAVORITES_TOTAL_COUNT
            this.setTextColor(
                    resources.getColor(if (activeCount < ACTIVE_FAVORITES_TOTAL_COUNT) R.color.mb_primary_text_button_text_color
                    else R.color.mb_secondary_text_button_disabled, null))
        }
    }

    /**
     * True shows the edit panel and hides the edit button; false does the reverse.
     */
    private fun toggleEditMode(toggle: Boolean) {
        requireView().view_edit_favorites.visibility =
                if (toggle) View.VISIBLE else View.GONE
        requireView().btn_edit_active_favorites.visibility =
                if (toggle) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * The maximum number of active favorites, used both in the count text and as the limit for
         * the add button.
         */
        const val ACTIVE_FAVORITES_TOTAL_COUNT = 20
    }
}

/**
 * Each access runs findViewById again on the given view. Callers pass requireView(), so the
 * fragment's view must exist.
 */
private val View.rv_active_favorites: RecyclerView get() = findViewById(R.id.rv_active_favorites)
private val View.tv_active_favorites_count: TextView get() = findViewById(R.id.tv_active_favorites_count)
private val View.btn_add_favorites: Button get() = findViewById(R.id.btn_add_favorites)
private val View.btn_done_edit_favorites: Button get() = findViewById(R.id.btn_done_edit_favorites)
private val View.btn_edit_active_favorites: Button get() = findViewById(R.id.btn_edit_active_favorites)
private val View.view_edit_favorites: View get() = findViewById(R.id.view_edit_favorites)
