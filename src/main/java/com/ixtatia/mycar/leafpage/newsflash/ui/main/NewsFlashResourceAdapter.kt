/*
 * Shows a list of NewsFlashItem entries as RecyclerView rows, each with a title, subtitle and
 * icon. ListAdapter works out list updates with the supplied diff callback. Every row is inflated
 * from the same layout. Binding passes the item at a position to the holder, which casts it and
 * hands the icon URL and placeholder to the ImageLoader.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.app.leafpages.databinding.ItemNewsFlashActivatedResourceBinding
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader

class NewsFlashResourceAdapter(
    private val imageLoader: ImageLoader,
    context: Context,
    newsFlashItemDiffCallback: NewsFlashItemDiffCallback,
) : ListAdapter<NewsFlashItem, NewsFlashResourceAdapter.ViewHolder>(newsFlashItemDiffCallback) {

    /**
     * Created from the constructor context on first use, then reused for every row inflated after
     * that.
     */
    private val layoutInflater by lazy { LayoutInflater.from(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.ResourceViewHolder(
            viewBinding = createResourceBinding(parent),
            imageLoader = imageLoader,
        )
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while parent still
     * supplies the layout params.
     */
    private fun createResourceBinding(parent: ViewGroup) =
        ItemNewsFlashActivatedResourceBinding.inflate(layoutInflater, parent, false)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    /**
     * Every position reports the same type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return RESOURCE_TYPE
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: NewsFlashItem, position: Int)

        class ResourceViewHolder(
            private val viewBinding: ItemNewsFlashActivatedResourceBinding,
            private val imageLoader: ImageLoader,
        ) : ViewHolder(viewBinding.root) {
            override fun bind(item: NewsFlashItem, position: Int) {
                // Precondition: the list must hold only ActivatedResourceItem entries, because any
                // other subtype makes this cast throw.
                val resourceItem = item as NewsFlashItem.ActivatedResourceItem
                viewBinding.title.text = resourceItem.title
                viewBinding.subTitle.text = resourceItem.subTitle
                imageLoader.load(
                    ImageLoader.Param.createNewParam(
                        url = resourceItem.iconUrl,
                        imageView = viewBinding.icon,
                        placeHolderIcon = resourceItem.iconPlaceHolder,
                    )
                )
            }

        }
    }

    companion object {
        private const val RESOURCE_TYPE = 0
    }
}
