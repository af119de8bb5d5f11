/*
 * Renders a flat list that mixes category headers and favorite options in one RecyclerView, and
 * tells the sticky header decoration which row heads each section. Item count, view types, binding
 * and clicks all index the list passed to the constructor. The header methods walk back from a
 * position to the nearest category row, so each option must sit below its category and the list
 * must start with one.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.stickyheader.StickyHeaderItemDecoration
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.FavoritesListCallback
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.getDisplayName
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.getIcon
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesCategoryType
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesIconType

class FavoritesOptionsSectionedAdapter(
        val list: ArrayList<FavoriteOptionListItem>,
        val callback: FavoritesListCallback
) : ListAdapter<FavoriteOptionListItem,
        RecyclerView.ViewHolder>(
        FavoriteOptionItemDiffCallback()
), StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Counts from list, the same list every other lookup indexes, so positions stay consistent.
     */
    override fun getItemCount() = list.size

    /**
     * The when has no else branch, so FavoriteOptionListItem has only these two subtypes.
     */
    override fun getItemViewType(position: Int) =
            when (list[position]) {
                is FavoriteOptionListItem.FavoriteCategoryItem -> ITEM_VIEW_TYPE_CATEGORY
                is FavoriteOptionListItem.FavoriteOptionItem -> ITEM_VIEW_TYPE_FAVORITE
            }

    companion object {
        const val ITEM_VIEW_TYPE_CATEGORY = -1
        const val ITEM_VIEW_TYPE_FAVORITE = -2
    }

    /**
     * Picks the layout from the view type; any type other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        when (viewType) {
            ITEM_VIEW_TYPE_FAVORITE -> {
                // Inflate the item view from XML
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_favorite_list, parent, false)
                holder = FavoriteOptionViewHolder(view)
            }
            ITEM_VIEW_TYPE_CATEGORY -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_favorite_options_header, parent, false)

                holder = FavoriteCategoryViewHolder(view)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

        return holder
    }

    /**
     * Casting item is sound because the holder class was chosen from getItemViewType for the same
     * position in the same list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is FavoriteOptionViewHolder) {
            val favorite = (item as FavoriteOptionListItem.FavoriteOptionItem).favorite

            // Shows the user's alias when set, otherwise the display name tied to the favorite's
            // icon type.
            holder.itemView.findViewById<MBBody1TextView>(R.id.tv_favorite_name).text = favorite.alias
                    ?: holder.itemView.context.mapNameToFavorite(favorite.icon)
            holder.itemView.findViewById<ImageView>(R.id.iv_favorite_icon).apply {
                setImageResource(mapIconToFavorite(favorite.icon))
                visibility = View.VISIBLE
            }
        } else if (holder is FavoriteCategoryViewHolder) {
            holder.itemView.findViewById<MBOverlineTextView>(R.id.tv_favorite_option_list_header).text = holder.itemView.context.mapCategoryName((item as FavoriteOptionListItem.FavoriteCategoryItem).categoryType)
        }
    }

    private fun mapIconToFavorite(favoriteIconType: FavoritesIconType): Int {
        return favoriteIconType.getIcon()
    }

    private fun Context.mapNameToFavorite(favoriteIconType: FavoritesIconType): String {
        return getString(favoriteIconType.getDisplayName())
    }

    class FavoriteCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun Context.mapCategoryName(categoryType: FavoritesCategoryType): String {
        /**
         * The when covers all six categories with no else branch, so adding a
         * FavoritesCategoryType value breaks compilation here until it gets a string.
         */
        val stringId = when (categoryType) {
            FavoritesCategoryType.CAR -> R.string.mystar_leafpage_favorites_category_car
            FavoritesCategoryType.SETTINGS -> R.string.mystar_leafpage_favorites_category_settings
            FavoritesCategoryType.NAVIGATION -> R.string.mystar_leafpage_favorites_category_navigation
            FavoritesCategoryType.ENTERTAINMENT -> R.string.mystar_leafpage_favorites_category_entertainment
            FavoritesCategoryType.PHONE -> R.string.mystar_leafpage_favorites_category_phone
            FavoritesCategoryType.CONNECT -> R.string.mystar_leafpage_favorites_category_connect
        }
        return getString(stringId)
    }

    /**
     * Inner so the click listener can read list.
     */
    inner class FavoriteOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Hand the clicked favorite option to the callback
            view.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is detached or being removed,
                // and such clicks are dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = list[position]
                    if (item is FavoriteOptionListItem.FavoriteOptionItem) {
                        callback.onItemAdded(item.favorite)
                    }
                }
            }
        }
    }

    /**
     * DiffUtil uses these when ListAdapter diffs a submitted list: matching id means the same row,
     * and equality decides whether it needs rebinding.
     */
    class FavoriteOptionItemDiffCallback : DiffUtil.ItemCallback<FavoriteOptionListItem>() {
        override fun areItemsTheSame(oldItem: FavoriteOptionListItem, newItem: FavoriteOptionListItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FavoriteOptionListItem, newItem: FavoriteOptionListItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Example with rows [CAR header, option, option, SETTINGS header, option]: item 4 checks 4,
     * then 3, a header, and returns 3. Item 2 checks 2, 1 and 0, returning 0. When no header is
     * found, 0 is returned.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var reverseInPosition = itemPosition
        // do-while tests itemPosition itself first, so a header row is its own header.
        do {
            if (isHeader(reverseInPosition)) {
                headerPosition = reverseInPosition
                break
            }
            reverseInPosition -= 1
        } while (reverseInPosition >= 0)
        return headerPosition
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        // Returns 0 for a position that is not a category row.
        return if (getItemViewType(headerPosition) == ITEM_VIEW_TYPE_CATEGORY) R.layout.layout_favorite_options_header else 0
    }

    override fun bindHeaderData(header: View?, headerPosition: Int) {
        header?.findViewById<MBOverlineTextView>(R.id.tv_favorite_option_list_header)?.apply {
            // Assumes headerPosition points at a category row, as getHeaderPositionForItem gives
            // when the list starts with a category; another row fails the cast.
            text = header.context.mapCategoryName((list[headerPosition] as FavoriteOptionListItem.FavoriteCategoryItem).categoryType)
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == ITEM_VIEW_TYPE_CATEGORY
    }
}
