/*
 * Base RecyclerView adapter for a paged list that adds a footer row showing loading, end or failed
 * status, and asks a listener for more data when the list is scrolled onto that footer. Subclasses
 * supply row holders through getViewHolder and fill dataList. getItemCount, getItemViewType and
 * onBindViewHolder map each position to an optional header, the content rows or the footer.
 * setOnLoadMoreListener must run before the adapter is attached, because the scroll listener is
 * installed only in onAttachedToRecyclerView. stateDefault must be called before the first load
 * can fire.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryLoadFooterBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.NewChinaWallBoxCustomViewHolder

abstract class NewChinaWallBoxCustomAdapter<T> : RecyclerView.Adapter<NewChinaWallBoxCustomViewHolder<T>>() {

    interface OnLoadMoreListener {
        /**
         * 加载更多回调
         */
        fun onLoadMore(isReload: Boolean)
    }

    /**
     * Gate for scrollLoadMore. It starts at 0, which matches no STATE constant, so loading stays
     * off until stateDefault sets STATE_DEFAULT.
     */
    private var currentState = 0
    private var loadMoreHeaderLayout: LinearLayout? = null
    private var onLoadMoreListener: OnLoadMoreListener? = null
    /**
     * Status drawn by the footer. DEFAULT_LOAD_STATE matches no STATE value, so all three footer
     * views stay hidden.
     */
    private var loadStatus = DEFAULT_LOAD_STATE
    /**
     * Decides whether a footer position exists and whether scroll events may start a load.
     */
    private var isOpenLoadMore = false
    protected val dataList: MutableList<T> = ArrayList()

    /**
     * Passing any listener, even null, also opens load-more.
     */
    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener?) {
        this.onLoadMoreListener = onLoadMoreListener
        isOpenLoadMore = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewChinaWallBoxCustomViewHolder<T> {
        // Content and header rows both come from the subclass's getViewHolder; only the footer
        // uses the built-in footer binding.
        return when (viewType) {
            TYPE_CONTENT_VIEW -> getViewHolder(parent, viewType)
            TYPE_FOOTER_VIEW -> NewChinaWallBoxCustomViewHolder(
                ItemChinaWallboxHistoryLoadFooterBinding.inflate(LayoutInflater.from(parent.context)))
            else -> getViewHolder(parent, viewType)
        }
    }

    private fun isFooterView(position: Int): Boolean {
        // The footer type goes to the last position while load-more is open, as getFooterViewCount
        // counts it.
        return isOpenLoadMore && position >= itemCount - 1
    }

    /**
     * The footer exists only while load-more is open and there is data, so an empty list shows no
     * footer.
     */
    protected open fun getFooterViewCount(): Int {
        return if (isOpenLoadMore && dataList.isNotEmpty()) {
            1
        } else 0
    }

    private fun isHeaderView(position: Int): Boolean {
        return position < getHeaderViewCount()
    }

    /**
     * Counts one header only when the header layout exists and holds at least one child view.
     */
    protected open fun getHeaderViewCount(): Int {
        return if (loadMoreHeaderLayout == null || loadMoreHeaderLayout?.childCount == 0) {
            0
        } else 1
    }

    private fun checkHeaderLayout(view: View) {
        if (loadMoreHeaderLayout == null) {
            val layout = LinearLayout(view.context)
            loadMoreHeaderLayout = layout
            layout.orientation = LinearLayout.VERTICAL
            loadMoreHeaderLayout?.layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                              ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onBindViewHolder(holder: NewChinaWallBoxCustomViewHolder<T>, position: Int) {
        when (holder.itemViewType) {
            TYPE_FOOTER_VIEW -> {
                // Exactly one of these three views shows for STATE_LOADING, STATE_END or
                // STATE_FAILED; none shows for DEFAULT_LOAD_STATE.
                val chinastationLoading = holder.itemView.findViewById<View>(R.id.wallbox_history_load_more)
                chinastationLoading.visibility = if (loadStatus == STATE_LOADING) View.VISIBLE else View.GONE
                val chinastationLoadEnd = holder.itemView.findViewById<View>(R.id.tv_wallbox_load_end)
                chinastationLoadEnd.visibility = if (loadStatus == STATE_END) View.VISIBLE else View.GONE
                val chinastationLoadFailed = holder.itemView.findViewById<View>(R.id.tv_wallbox_load_failed)
                chinastationLoadFailed.visibility =
                        if (loadStatus == STATE_FAILED) View.VISIBLE else View.GONE
                // The footer is bound to the last data item, so dataList must be non-empty
                // whenever a footer is bound.
                holder.onBind(dataList[dataList.size - 1], position)
            }
            // The header binds the first item. Content rows subtract the header count, e.g. with
            // one header, position 3 binds dataList[2].
            TYPE_HEADER_VIEW -> holder.onBind(dataList[0], position)
            else -> holder.onBind(dataList[position - getHeaderViewCount()], position)
        }
    }

    override fun getItemCount(): Int {
        // E.g. 5 items with load-more open and no header give 6 rows, and the footer sits at
        // position 5.
        return dataList.size + getFooterViewCount() + getHeaderViewCount()
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is checked before the header, so while load-more is open the last position is
        // always the footer.
        return if (isFooterView(position)) {
            TYPE_FOOTER_VIEW
        } else if (isHeaderView(position)) {
            TYPE_HEADER_VIEW
        } else TYPE_CONTENT_VIEW
    }

    /**
     * 创建 view
     */
    protected fun createView(parent: ViewGroup, layoutId: Int): View {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches item views itself.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Without a layout manager at attach time, no scroll listener is added and load-more never
        // triggers.
        if (null != layoutManager) {
            initLoadMore(recyclerView, layoutManager)
        }
    }

    private fun initLoadMore(recyclerView: RecyclerView, layoutManager: RecyclerView.LayoutManager) {
        // This check runs only once, at attach. A listener set later is never hooked to scrolling.
        if (isOpenLoadMore && onLoadMoreListener != null) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Rechecked on each idle event because loadEnd, loadFailed and stateNoScreen
                    // can close load-more after the listener is added.
                    if (isOpenLoadMore && onLoadMoreListener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastPosition = findLastVisibleItemPosition(layoutManager)
                        if (lastPosition < 0) {
                            return
                        }
                        // The last content row is fully visible but the footer is only partly
                        // shown, e.g. itemCount 6 with row 4 the last completely visible.
                        if (lastPosition + 2 == itemCount) {
                            if (currentState != STATE_END) {
                                val firstVisibleItemPosition =
                                        findFirstVisibleItemPosition(layoutManager)
                                // Skipped when the first row is fully visible, so a list resting
                                // at its top is not pulled back.
                                if (firstVisibleItemPosition != 0) {
                                    val viewByPosition =
                                            layoutManager.findViewByPosition(
                                                    lastPosition) ?: return
                                    // Gap below the last fully visible row, e.g. bottom 1000,
                                    // padding 0 and row bottom 940 give 60. Scrolling by -60 moves
                                    // the content down until that row meets the edge, which hides
                                    // the partial footer.
                                    val offset =
                                            recyclerView.bottom - recyclerView.paddingBottom -
                                                    viewByPosition.bottom
                                    if (offset > 0) {
                                        recyclerView.smoothScrollBy(0, -offset)
                                    }
                                }
                            }
                        } else if (lastPosition + 1 == itemCount) {
                            // The footer itself is fully visible, so the next page is requested.
                            scrollLoadMore()
                        }
                    }
                }
            })
            checkFullScreen(recyclerView)
        }
    }

    /**
     * 检查加载原始 是否滚动
     *
     * @param recyclerView RecyclerView
     */
    private fun checkFullScreen(recyclerView: RecyclerView) {
        // Posted so the check runs after layout has placed the children.
        recyclerView.post {
            if (!isFullScreen(recyclerView)) {
                stateNoScreen()
            } else {
                stateNormal()
            }
        }
    }

    /**
     * 滚动加载更多
     */
    private fun scrollLoadMore() {
        // Only STATE_DEFAULT starts a load. Under LOADING, END or FAILED, repeated idle events at
        // the footer do nothing until stateDefault runs again.
        if (currentState == STATE_DEFAULT) {
            loadStatus = STATE_LOADING
            val onLoadMoreListener = this.onLoadMoreListener
            if (onLoadMoreListener != null) {
                stateLoading()
                // Scroll-triggered loads always pass isReload = false.
                onLoadMoreListener.onLoadMore(false)
            }
        }
    }

    /**
     * 判断是否充满屏幕
     */
    private fun isFullScreen(recyclerView: RecyclerView?): Boolean {
        if (null == recyclerView) {
            return false
        }
        val layoutManager = recyclerView.layoutManager
        // Any non-linear layout manager gives -1 from the finders, so the first-position test is
        // true and the list always counts as full screen.
        return if (layoutManager != null) {
            findLastVisibleItemPosition(layoutManager) + 1 != itemCount || findFirstVisibleItemPosition(
                    layoutManager) != 0
        } else false
    }

    /**
     * 第一个可见的 item 位置
     */
    private fun findFirstVisibleItemPosition(layoutManager: RecyclerView.LayoutManager): Int {
        if (layoutManager is LinearLayoutManager) {
            // Only completely visible rows count, so a row cut off at the edge is ignored.
            return layoutManager.findFirstCompletelyVisibleItemPosition()
        }
        return -1
    }

    /**
     * 最后可见的 item 的位置
     */
    private fun findLastVisibleItemPosition(layoutManager: RecyclerView.LayoutManager): Int {
        if (layoutManager is LinearLayoutManager) {
            return layoutManager.findLastCompletelyVisibleItemPosition()
        }
        return -1
    }

    private fun inflate(context: Context, layoutId: Int): View? {
        if (layoutId > 0) return LayoutInflater.from(context).inflate(layoutId, null)
        return null
    }

    private fun stateNoScreen() {
        if (!isOpenLoadMore) return
        currentState = STATE_END
        isOpenLoadMore = false
        // Once the flag is cleared the footer leaves the count, so itemCount equals the footer's
        // old index. E.g. 5 items gave 6 rows, and this removes position 5.
        notifyItemRemoved(itemCount)
    }

    /**
     * Changes only the footer status. No notify call is made, so the footer shows the change on
     * its next bind.
     */
    open fun defaultLoadState() {
        loadStatus = DEFAULT_LOAD_STATE
    }

    /**
     * Reopens the footer and scroll trigger but leaves currentState as it is, so loading resumes
     * only after stateDefault.
     */
    open fun stateNormal() {
        isOpenLoadMore = true
    }

    /**
     * Closes load-more, so the footer drops out of getItemCount. No notify is sent, so the caller
     * must refresh the adapter. STATE_END also blocks scrollLoadMore and the pull-back scroll.
     */
    open fun loadEnd() {
        isOpenLoadMore = false
        loadStatus = STATE_END
        currentState = STATE_END
    }

    /**
     * Works like loadEnd but records STATE_FAILED. scrollLoadMore stays blocked until
     * stateDefault.
     */
    open fun loadFailed() {
        isOpenLoadMore = false
        loadStatus = STATE_FAILED
        currentState = STATE_FAILED
    }

    private fun stateLoading() {
        currentState = STATE_LOADING
    }

    /**
     * Arms load-more; it is needed initially and again after each page arrives.
     */
    protected fun stateDefault() {
        currentState = STATE_DEFAULT
    }

    companion object {
        const val TYPE_CONTENT_VIEW = 100001
        const val TYPE_FOOTER_VIEW = 100002
        const val TYPE_HEADER_VIEW = 100003
        const val DEFAULT_LOAD_STATE = 0
        private const val STATE_DEFAULT = 10000
        private const val STATE_LOADING = 10001
        private const val STATE_FAILED = 10002
        private const val STATE_END = 10003
    }

    /**
     * Builds holders for content rows, TYPE_HEADER_VIEW and any other non-footer view type.
     */
    abstract fun getViewHolder(parent: ViewGroup, viewType: Int):NewChinaWallBoxCustomViewHolder<T>
}
