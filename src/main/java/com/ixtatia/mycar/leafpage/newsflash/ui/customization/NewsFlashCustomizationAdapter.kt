/*
 * Renders the news-flash customization screen as a RecyclerView list of four item kinds: an
 * important note, section headers, toggleable resource rows and dividers. Items arrive through
 * ListAdapter's list submission and are diffed by the injected callback. getItemViewType maps each
 * item's sealed subtype to an int, onCreateViewHolder picks a holder class for that int, and
 * onBindViewHolder hands the item and its position to that holder. Checkbox toggles on resource
 * rows flow out through the onChanged callback, which each resource holder captures when it is
 * created, so setOnChanged has to be called before rows are created.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.customization

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.app.leafpages.databinding.ItemCustomizeNewsFlashBinding
import com.ixtatia.mycar.app.leafpages.databinding.ItemCustomizeNewsFlashDividerBinding
import com.ixtatia.mycar.app.leafpages.databinding.ItemCustomizeNewsFlashHeaderBinding
import com.ixtatia.mycar.app.leafpages.databinding.ItemCustomizeNewsFlashImportantNoteBinding
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader

internal class NewsFlashCustomizationAdapter(
    private val imageLoader: ImageLoader,
    diffCallback: NewsFlashCustomizationItemDiffCallback,
    context: Context,
) : ListAdapter<NewsFlashCustomizationItem, NewsFlashCustomizationAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * View type ids returned by getViewType and switched on in onCreateViewHolder; they only
         * need to be distinct from one another.
         */
        private const val IMPORTANT_NOTE_TYPE = 0
        private const val HEADER_TYPE = 1
        private const val RESOURCE_TYPE = 2
        private const val DIVIDER_TYPE = 3
    }

    /**
     * Lazy, so the inflater is built from the constructor context on first view creation and then
     * shared by all four binding factories.
     */
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Defaults to a no-op so resource rows can be created before a listener is set. The arguments
     * are the toggled item, its new checked state and its bind-time position.
     */
    private var onChanged: (NewsFlashCustomizationItem.ResourceItem, Boolean, Int) -> Unit = { _, _, _ -> }

    private fun createDividerBinding(parent: ViewGroup) =
        ItemCustomizeNewsFlashDividerBinding.inflate(layoutInflater, parent, false)

    private fun createImportantNoteBinding(parent: ViewGroup) =
        ItemCustomizeNewsFlashImportantNoteBinding.inflate(layoutInflater, parent, false)

    private fun createHeaderBinding(parent: ViewGroup) =
        ItemCustomizeNewsFlashHeaderBinding.inflate(layoutInflater, parent, false)

    private fun createResourceBinding(parent: ViewGroup) =
        ItemCustomizeNewsFlashBinding.inflate(layoutInflater, parent, false)

    /**
     * Affects only holders created afterwards, because ResourceViewHolders that already exist keep
     * the function they were given.
     */
    fun setOnChanged(onChangedListener: (NewsFlashCustomizationItem.ResourceItem, Boolean, Int) -> Unit) {
        this.onChanged = onChangedListener
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the first three, which in practice means DIVIDER_TYPE, falls to
        // DividerViewHolder.
        return when (viewType) {
            IMPORTANT_NOTE_TYPE -> ViewHolder.ImportantNoteViewHolder(createImportantNoteBinding(parent))
            HEADER_TYPE -> ViewHolder.HeaderViewHolder(createHeaderBinding(parent))
            RESOURCE_TYPE -> ViewHolder.ResourceViewHolder(
                createResourceBinding(parent), imageLoader, onChanged
            )
            else -> ViewHolder.DividerViewHolder(createDividerBinding(parent))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position passed here is the one at bind time, and resource rows capture it in their
        // checkbox listener.
        holder.bind(getItem(position), position)
    }

    private fun getViewType(item: NewsFlashCustomizationItem): Int {
        // This when is exhaustive over the sealed item type without an else branch, so a new
        // subtype will not compile until it is given a view type here.
        return when (item) {
            is NewsFlashCustomizationItem.ImportantNoteItem -> IMPORTANT_NOTE_TYPE
            is NewsFlashCustomizationItem.HeaderItem -> HEADER_TYPE
            is NewsFlashCustomizationItem.ResourceItem -> RESOURCE_TYPE
            is NewsFlashCustomizationItem.DividerItem -> DIVIDER_TYPE
        }
    }

    /**
     * Each subclass casts the item to the subtype its view type was chosen for, so bind depends on
     * getViewType and onCreateViewHolder agreeing; a mismatched item would throw
     * ClassCastException.
     */
    internal sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: NewsFlashCustomizationItem, position: Int)

        class ImportantNoteViewHolder(
            val viewBinding: ItemCustomizeNewsFlashImportantNoteBinding
        ) : ViewHolder(viewBinding.root) {

            override fun bind(item: NewsFlashCustomizationItem, position: Int) {
                val info = item as NewsFlashCustomizationItem.ImportantNoteItem
                viewBinding.flImportantInfo.setFootnoteText(info.text)
            }
        }

        class HeaderViewHolder(
            val viewBinding: ItemCustomizeNewsFlashHeaderBinding
        ) : ViewHolder(viewBinding.root) {

            override fun bind(item: NewsFlashCustomizationItem, position: Int) {
                val header = item as NewsFlashCustomizationItem.HeaderItem
                viewBinding.tvHeader.text = header.text
            }
        }

        class ResourceViewHolder(
            val viewBinding: ItemCustomizeNewsFlashBinding,
            private val imageLoader: ImageLoader,
            private val onCheckedChangedListener: (NewsFlashCustomizationItem.ResourceItem, Boolean, Int) -> Unit
        ) : ViewHolder(viewBinding.root) {

            override fun bind(item: NewsFlashCustomizationItem, position: Int) {
                val resource = (item as NewsFlashCustomizationItem.ResourceItem)
                viewBinding.title.text = resource.title
                viewBinding.subTitle.text = resource.subTitle
                viewBinding.checkBox.checked = resource.checked
                viewBinding.checkBox.isEnabled = resource.enabled
                // Only report changes made by the user, not programmatic ones
                viewBinding.checkBox.setOnCheckedChangeListener { button, isChecked ->
                    if (button.isPressed) {
                        // The listener is reinstalled on each bind, so a recycled row reports its
                        // current item and position, not those of the item it showed before.
                        onCheckedChangedListener.invoke(item, isChecked, position)
                    }
                }

                val iconUrl = resource.iconUrl
                val icon = viewBinding.icon
                // A load is requested on every bind, passing this row's own placeholder for its
                // icon.
                imageLoader.load(
                    ImageLoader.Param.createNewParam(iconUrl,
                        imageView = icon,
                        placeHolderIcon = resource.iconPlaceHolder
                    )
                )
            }
        }

        class DividerViewHolder(
            val viewBinding: ItemCustomizeNewsFlashDividerBinding
        ) : ViewHolder(viewBinding.root) {

            /**
             * Dividers carry no data, so binding them does nothing.
             */
            override fun bind(item: NewsFlashCustomizationItem, position: Int) {
            }
        }
    }
}
