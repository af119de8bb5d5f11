package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.getDisplayName
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.getIcon
import com.ixtatia.mycar.screen.shared.recyclerview.SimpleItemTouchHelperCallback
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesIconType
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

/**
 * Adapter class to handle the recycler view for the active favorites
 */
class ActiveFavoritesAdapter(
    private val activeListCallback: FavoritesListCallback,
    private val dragListener: OnStartDragListener,
) : ListAdapter<FavoriteListItem, ActiveFavoritesAdapter.FavoriteItemViewHolder>(FavoriteDiffUtilCallback()),
    SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteItemViewHolder {
        return FavoriteItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_favorite_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FavoriteItemViewHolder, position: Int) {
        // The listeners below capture this item and are set again on every bind, so a recycled
        // holder never acts on an item bound earlier.
        val itemAtPos = getItem(holder.adapterPosition)

        // show or hide views based on editing mode
        holder.itemView.findViewById<Group>(R.id.view_edit).visibility =
            if (itemAtPos.isEditing) View.VISIBLE else View.GONE

        // set the alias as name or, if not available, the display name of the favorite
        holder.itemView.findViewById<MBBody1TextView>(R.id.tv_favorite_name).text =
            itemAtPos.favorite.alias ?: itemAtPos.favorite.icon.mapNameToFavorite(holder.itemView.context)

        // set the icon
        holder.itemView.findViewById<ImageView>(R.id.iv_favorite_icon).apply {
            setImageResource(itemAtPos.favorite.icon.mapIconToFavorite())
            // hide icon when in editing mode to show drag icon
            visibility = if (itemAtPos.isEditing) View.GONE else View.VISIBLE
        }

        // delete button logic:
        holder.itemView.findViewById<ImageView>(R.id.iv_delete).apply {
            // last item is not removable, thus disable deletion:
            isEnabled = !itemAtPos.isLastItem
            // set tint color of the drawable depending on enabled state
            setTintColor(
                if (!itemAtPos.isLastItem) R.color.black else R.color.bg_grey_disabled
            )
            // add listener to let the adapter know item has to be removed
            setOnClickListener {
                // Only the callback is told; the adapter's own list is not changed here.
                activeListCallback.onItemRemoved(itemAtPos.favorite)
            }
        }

        // setup drag button to start drag of item
        holder.itemView.findViewById<ImageView>(R.id.iv_drag).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Dragging starts as soon as the handle is touched down.
                dragListener.onStartDrag(holder)
            }
            // Returning false leaves the touch unconsumed, so other handling of the event still
            // runs.
            false
        }
    }

    /**
     * Method to map the favorite type to the correct resources icon
     */
    @DrawableRes
    private fun FavoritesIconType.mapIconToFavorite(): Int {
        return getIcon()
    }

    /**
     * Method to map the favorite type to the correct resources name
     */
    private fun FavoritesIconType.mapNameToFavorite(context: Context): String {
        return context.getString(getDisplayName())
    }

    /**
     * Class used to handle ui for each view holder of list.
     */
    class FavoriteItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        SimpleItemTouchHelperCallback.ItemTouchHelperViewHolder {

        /**
         * Implementation of `ItemTouchHelperViewHolder.onItemSelected` to change background
         * color of selected item.
         */
        override fun onItemSelected() {
            setColor(true)
        }

        /**
         * Implementation of `ItemTouchHelperViewHolder.onItemClear` to reset background
         * color of the item.
         */
        override fun onItemClear() {
            setColor(false)
        }

        /**
         * Helper method to change the background color depending on the state of the card.
         * @param selected `true` to set selected color, `false` to set not selected color
         */
        private fun setColor(selected: Boolean) {
            // Only a CardView root gets the color; any other root view keeps its background.
            if (itemView is CardView) {
                (itemView as CardView).setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (selected) {
                            R.color.ris_grey4
                        } else {
                            R.color.white
                        }
                    )
                )
            }
        }
    }


    /**
     * Moves on this adapter run one at a time, since each reads currentList and submits a
     * replacement.
     */
    @Synchronized
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // currentList is read-only, so a copy is edited; submitList ignores the same list instance
        // passed again, so a new one is needed anyway.
        val immutableCurrentList = currentList.toMutableList()

        // For example, [a, b, c] moved from 0 to 2 removes a, leaving [b, c], then inserts at 2,
        // giving [b, c, a]. Positions outside the list are logged and the move is dropped.
        try {
            // moves the item inside the adapter. The list's data will be saved when the item
            // is dropped at the new position.
            immutableCurrentList
                .also { it.add(toPosition, it.removeAt(fromPosition)) }
                .let { submitList(it) }
        } catch (e: IndexOutOfBoundsException) {
            MBLoggerKit.e("onItemMove failed: ", throwable = e)
        }
    }

    override fun onItemDropped(fromPosition: Int, toPosition: Int) {
        // The positions are not used; the whole current order is reported once, on drop, rather
        // than on every move step.
        activeListCallback.onListOrderChanged(currentList.map { it.favorite })
    }
}
