/*
 * Shows items in a horizontal list with pager snapping, and reports which item the snap has
 * settled on. A SnapOnScrollListener asks the PagerSnapHelper for the snap position on every
 * scroll state change. When that position differs from the last one, it passes it to
 * notifyItemSnapForPosition. That method calls every registered listener, then calls the snapped
 * item itself if the item implements OnItemSnappedListener. Items come from the inner
 * CarouselAdapter unless another adapter, such as a ListAdapter, is set later.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerViewHolder

class HorizontalCarouselRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs),
        PageIndicatorView.SnappableView {
    /**
     * Each listener is called with the snapped adapter position, before the item's own
     * onItemSnapped runs.
     */
    override val onItemSnappedListeners = ArrayList<(position: Int) -> Unit>()

    companion object {
        // getItemCount multiplies the list size by this factor, and getItem wraps positions back
        // with a modulo. For example, with 3 items and a factor of 2 there would be 6 positions,
        // and position 4 would show items[1].
        private const val REPEATING_FACTOR: Int = 1
    }

    init {
        layoutManager = DetachingAdapterLinearLayoutManager(context, HORIZONTAL, false)
        adapter = CarouselAdapter()
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(SnapOnScrollListener(snapHelper, {
            notifyItemSnapForPosition(it)
        }))
    }

    interface OnItemSnappedListener {
        fun onItemSnapped()
    }

    private fun notifyItemSnapForPosition(position: Int) {
        // NO_POSITION reports are dropped, so listeners only ever receive a real adapter index.
        if (position != RecyclerView.NO_POSITION) {
            onItemSnappedListeners.forEach {
                it.invoke(position)
            }

            val carouselAdapter = carouselAdapter

            // CarouselAdapter wraps positions itself. Any other adapter is only searched if it is
            // a ListAdapter, and getOrNull means an out-of-range position calls no item.
            if (carouselAdapter != null) {
                val item = carouselAdapter.getItem(position)

                if (item is OnItemSnappedListener) {
                    item.onItemSnapped()
                }
            } else {
                val itemAtPosition = listAdapter?.currentList?.getOrNull(position)

                if (itemAtPosition is OnItemSnappedListener) {
                    itemAtPosition.onItemSnapped()
                }
            }
        }
    }

    override val itemCount: Int?
        get() = adapter?.itemCount

    val carouselAdapter: CarouselAdapter?
        get() = adapter as? CarouselAdapter

    private val listAdapter: ListAdapter<*, *>?
        get() = adapter as? ListAdapter<*, *>

    inner class CarouselAdapter : RecyclerView.Adapter<BindableViewHolder>(), BindableAdapter<MultipleRecyclerItem> {
        var items: List<MultipleRecyclerItem> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
                // Replacing the list always jumps back to the first item, and the whole data set
                // is rebuilt rather than diffed.
                scrollToPosition(0)
            }

        override val viewHolderList = ArrayList<MultipleRecyclerViewHolder>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindableViewHolder {
            return bindableViewHolder(parent, viewType)
        }

        override fun getItemCount() = items.size.times(REPEATING_FACTOR)
        override fun onBindViewHolder(holder: BindableViewHolder, position: Int) =
            bindViewHolder(position, holder)

        // This is only reached while itemCount is above zero; with an empty list the modulo would
        // divide by zero.
        override fun getItem(position: Int): MultipleRecyclerItem = items[position % items.size]

        override fun getItemViewType(position: Int): Int =
            getItem(position).layoutRes

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            markAllViewHolderDestroyed()
        }
    }

    class SnapOnScrollListener(
        private val snapHelper: SnapHelper,
        var onSnapPositionChangeListener: (position: Int) -> Unit
    ) :
        RecyclerView.OnScrollListener() {
        /**
         * It starts as NO_POSITION, so the first real snap position is always reported.
         */
        private var snapPosition: Int = RecyclerView.NO_POSITION
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            maybeNotifySnapPositionChange(recyclerView)
        }

        private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
            val snapPosition = snapHelper.getSnapPosition(recyclerView)
            if (this.snapPosition != snapPosition) {
                // The listener is invoked before the new value is stored, so it sees each change
                // once. A change back to NO_POSITION is forwarded too.
                onSnapPositionChangeListener.invoke(snapPosition)
                this.snapPosition = snapPosition
            }
        }
    }
}
