/*
 * Binds the home header's shortcut strip. Each bind reuses or creates the item view binding and
 * sets up the grid only once. It shows the favorite shortcuts available now, then keeps observing
 * them for updates. Every entry is given white caption text, and a trailing "more" entry is added
 * when the data asks for it. Every click goes through one callback that forwards to the leaf page
 * opener along with the shared command queue.
 */
package com.ixtatia.mycar.screen.hometab.header.shortcuts

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeHeaderShortCutsBinding
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.FavoriteShortcuts
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.Shortcut
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class ShortcutsViewBinder(
    private val commandQueue: SingleLiveEvent<Command>,
    private val viewMapper: ShortcutsViewMapper,
    private val leafPageOpener: LeafPageOpener
) : DynamicViewBinder<ShortcutsItem>() {

    companion object {
        private const val ITEMS_PER_ROW = 3
        private const val TOTAL_SPAN_COUNT = 6
    }

    /**
     * One adapter per binder instance, created lazily and attached to the grid in
     * initRecyclerView.
     */
    private val shortcutsAdapter by lazy { ShortcutsHomeAdapter() }

    override fun bindView(view: View, item: ShortcutsItem, owner: LifecycleOwner) {
        val viewBinding = view.getOrCreateViewBinding(ItemHomeHeaderShortCutsBinding::bind)

        val recyclerView = viewBinding.recyclerShortcuts

        // A missing adapter means the grid was never set up, so rebinding the same view keeps its
        // existing layout manager.
        if (recyclerView.adapter == null) {
            initRecyclerView(recyclerView)
        }

        //initial load shortcuts if available
        item.shortcutsProvider.favShortcuts.value?.run {
            updateShortcutList(this, viewBinding)
        }

        //observe shortcut list for update
        item.shortcutsProvider.favShortcuts.observe(owner) {
            // Takes the same path as the initial load, so later emissions replace the submitted
            // list.
            updateShortcutList(it, viewBinding)
        }

        //observe shortcut item changes for reloading
        item.shortcutsProvider.itemsSavedEvent.observe(owner) {
            // The reload runs only when the event still returns content from
            // getContentIfNotHandled.
            it.getContentIfNotHandled()?.run {
                item.reloadShortcuts()
            }
        }
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.apply {
            // Six spans shared by up to three items per row, so a full row gives each item two
            // spans.
            val layoutManager = GridLayoutManager(context, TOTAL_SPAN_COUNT)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items in an incomplete last row stretch to fill it. With 5 items, positions
                    // 3 and 4 are in row 1 with 2 items left, so each takes 6/2 = 3 spans. With 4
                    // items, the last one takes all 6.
                    return TOTAL_SPAN_COUNT / getItemCountInRow(
                        getRowByPosition(position, ITEMS_PER_ROW),
                        layoutManager.itemCount, ITEMS_PER_ROW)
                }
            }
            this.layoutManager = layoutManager
            adapter = shortcutsAdapter
        }
    }

    private fun updateShortcutList(favShortcuts: FavoriteShortcuts, viewBinding: ItemHomeHeaderShortCutsBinding) {
        val shortcutsList = mutableListOf<SingleShortcutItem>()

        favShortcuts.shortcuts.forEach {
            // Every shortcut gets white text.
            it.copy(captionColor = R.color.fix_white).convertToScreenItem(shortcutClickedCallback()).run {
                shortcutsList.add(this)
            }
        }

        if (favShortcuts.showMoreButton) {
            shortcutsList.add(
                SingleShortcutItem(
                    null,
                    caption = viewMapper.getMoreText(),
                    icon = R.drawable.ic_shortcut_more_shadow,
                    clickedCallback = shortcutClickedCallback(),
                    isButtonMore = true,
                    captionColor = R.color.fix_white
                )
            )
        }

        // The grid is hidden when there are no shortcuts and no "more" entry.
        viewBinding.recyclerShortcuts.isVisible = shortcutsList.isNotEmpty()
        shortcutsAdapter.submitList(shortcutsList)
    }

    private fun shortcutClickedCallback(): (ShortcutType?, Boolean) -> Unit {
        return { type, isMoreType ->
            when (isMoreType) {
                // The "more" entry ignores the type and opens the shortcut dialog instead.
                true -> leafPageOpener.openShortcutDialog(commandQueue)
                false -> {
                    // A regular shortcut with a null type does nothing.
                    type?.run {
                        leafPageOpener.openLeafPageByShortcut(commandQueue, this, true, "home")
                    }
                }
            }
        }
    }

    private fun getItemCountInRow(currentRow: Int, itemCount: Int, itemsPerRow: Int): Int {
        // Counts the items from the start of this row to the end of the list, capped at a full
        // row.
        val remainingItems = itemCount - (currentRow * itemsPerRow)
        return if (remainingItems > itemsPerRow)
            itemsPerRow
        else
            remainingItems
    }

    private fun getRowByPosition(position: Int, itemsPerRow: Int): Int {
        // Floor division for non-negative positions, for example position 4 gives row 1.
        return (position.toDouble() / itemsPerRow).toInt()
    }
}
