/*
 * Renders a list of Widget items as one of four row kinds in a RecyclerView. getItemViewType turns
 * each item's widgetType into its enum ordinal, and onCreateViewHolder turns that ordinal back
 * into the matching holder. Each holder's bind casts the item to the widget subtype it expects; on
 * a mismatch it logs and leaves the row unchanged. The click callback is copied into holders when
 * they are created, so setOnClickListener must be called before the first rows are laid out.
 * Holders created earlier keep the no-op default.
 */
package com.ixtatia.mycar.screen.vehicle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.display.toDp
import com.ixtatia.mycar.databinding.ItemVehicleTabActionWidgetBinding
import com.ixtatia.mycar.databinding.ItemVehicleTabBannerWidgetBinding
import com.ixtatia.mycar.databinding.ItemVehicleTabFeatureStatusWidgetBinding
import com.ixtatia.mycar.databinding.ItemVehicleTabWidgetHeaderBinding
import com.ixtatia.mycar.screen.vehicle.widget.BannerWidget
import com.ixtatia.mycar.screen.vehicle.widget.ExpiringSoonWidget
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.HeaderWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.WidgetType
import com.ixtatia.ris.enterprise.shared.ui.setInformationColor
import com.ixtatia.ris.enterprise.shared.ui.setWarningColor
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * context is used only to build the inflater; coroutineScope is handed to every feature-status
 * holder and shared by all of them.
 */
class WidgetAdapter(
    diffCallback: WidgetDiffCallback,
    context: Context,
    private val coroutineScope: CoroutineScope
) : ListAdapter<Widget, WidgetAdapter.ViewHolder>(diffCallback) {

    /**
     * Built on the first onCreateViewHolder call, from the context given to the constructor.
     */
    private val layoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * No-op default, so clicks do nothing until setOnClickListener replaces it. Each holder
     * captures the value current when it is created.
     */
    private var listener: ((Widget, Int) -> Unit) = { _, _ -> }

    /**
     * The ordinal is only a view-type key; onCreateViewHolder relies on it matching
     * WidgetType.entries when mapping back.
     */
    override fun getItemViewType(position: Int) = getItem(position).widgetType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // first throws if no entry has this ordinal, which cannot happen for values from
        // getItemViewType. The when has no else branch, so a new WidgetType entry needs its own
        // branch here.
        return when (WidgetType.entries.first { it.ordinal == viewType }) {
            // Header rows have no click handling and get no listener.
            WidgetType.HEADER ->
                ViewHolder.HeaderViewHolder(
                    ItemVehicleTabWidgetHeaderBinding.inflate(layoutInflater, parent, false)
                )
            WidgetType.FEATURE_STATUS -> ViewHolder.FeatureStatusWidgetViewHolder(
                ItemVehicleTabFeatureStatusWidgetBinding.inflate(layoutInflater, parent, false),
                listener,
                coroutineScope
            )
            WidgetType.BANNER -> ViewHolder.BannerWidgetViewHolder(
                ItemVehicleTabBannerWidgetBinding.inflate(layoutInflater, parent, false),
                listener
            )
            WidgetType.ACTION_ITEM -> ViewHolder.ActionWidgetViewHolder(
                ItemVehicleTabActionWidgetBinding.inflate(layoutInflater, parent, false),
                listener
            )
        }
    }

    /**
     * The position is passed on because the header holder uses it to decide spacing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    /**
     * Only affects holders created after this call.
     */
    fun setOnClickListener(listener: ((Widget, Int) -> Unit)) {
        this.listener = listener
    }

    /**
     * Sealed, so the holders declared here are the only ones, and each must implement bind for
     * whatever Widget it receives.
     */
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Widget, position: Int)

        class HeaderViewHolder(val viewBinding: ItemVehicleTabWidgetHeaderBinding) :
            ViewHolder(viewBinding.root) {
            override fun bind(item: Widget, position: Int) {

                // Example: at position 0 the top spacer is GONE, so the list starts flush; at
                // position 3 it is VISIBLE.
                val isFirstWidget = position == 0
                viewBinding.topSpace.visibility = if (isFirstWidget) View.GONE else View.VISIBLE
                // If the cast fails, the header text is set to null and the view shows no text.
                val headerWidget = item as? HeaderWidget
                viewBinding.tvHeader.text = headerWidget?.text
            }
        }

        class FeatureStatusWidgetViewHolder(
            val viewBinding: ItemVehicleTabFeatureStatusWidgetBinding,
            private val onClickListener: ((Widget, Int) -> Unit),
            private val coroutineScope: CoroutineScope
        ) : ViewHolder(viewBinding.root) {

            override fun bind(item: Widget, position: Int) {
                (item as? FeatureStatusWidget)?.also { widget ->
                    viewBinding.ivIcon.setImageResource(widget.iconResourceId)
                    // Title, subtitle, badge and click handling run inside a coroutine in the
                    // shared scope, so they apply whenever that scope runs it. The icon and view
                    // id are set directly in bind.
                    coroutineScope.launch {
                        with(viewBinding.txtTitle) {
                            text = widget.title
                            viewBinding.txtSubtitle.text = widget.content
                            // Deferred with post so the title has been laid out with its new text
                            // before lineCount is read in handleMultiline.
                            post {
                                handleMultiline()
                                tintSubtitle(
                                    viewBinding.txtSubtitle,
                                    widget.warningActive,
                                    widget.isInformation
                                )
                            }
                        }
                        viewBinding.badge.visibility =
                            if (widget.hasBadge) View.VISIBLE else View.GONE
                        // bindingAdapterPosition is read at click time, so it reflects moves since
                        // bind. It is RecyclerView.NO_POSITION (-1) if the holder is no longer
                        // bound.
                        viewBinding.root.setOnClickListener {
                            // Reports the holder's current adapter position.
                            onClickListener.invoke(item, bindingAdapterPosition)
                        }
                    }

                    viewBinding.root.id = widget.testAutomationId
                } ?: run {
                    // Nothing is reset here, so a recycled view keeps the content of its previous
                    // item.
                    MyStarLogger.w(
                        "Skipping binding due to unexpected item type on feature status widget view holder. $item",
                        TAG
                    )
                }
            }

            /**
             * Two paths. If the title's font line height, passed through toDp, exceeds 27, both
             * title and subtitle get 1 line. Otherwise the subtitle gets 2 lines when the title
             * fits on one line, and 1 line when the title wraps.
             */
            private fun handleMultiline() {
                val lineHeight =
                    measureMultilineSpaceForTitle(viewBinding.txtTitle).toDp(viewBinding.txtTitle.context)
                if (lineHeightTooBigForMultiline(lineHeight)) {
                    // Force title and subtitle to a single line when the title's line height is too large.
                    MyStarLogger.v("Forcing title and subtitle single line due to lineHeight:$lineHeight", TAG)

                    viewBinding.txtSubtitle.maxLines = SINGLE_LINE
                    viewBinding.txtTitle.maxLines = SINGLE_LINE
                } else {
                    viewBinding.txtSubtitle.maxLines =
                        if (viewBinding.txtTitle.lineCount <= 1) {
                            MULTI_LINE
                        } else {
                            SINGLE_LINE
                        }
                }
            }

            /**
             * FontMetrics.top is negative, above the baseline, and bottom is positive. For
             * example, top -30 and bottom 8 give 38, the full vertical extent of a line.
             */
            private fun measureMultilineSpaceForTitle(textView: TextView): Float {
                val bottom: Float = textView.paint.fontMetrics.bottom
                val top: Float = textView.paint.fontMetrics.top
                return bottom - top
            }

            private fun tintSubtitle(
                textView: TextView,
                warningActive: Boolean,
                isInformation: Boolean
            ) {
                // A warning takes precedence, so isInformation is ignored whenever warningActive
                // is true.
                if (warningActive) {
                    textView.setWarningColor(true, R.color.text_secondary)
                } else {
                    textView.setInformationColor(isInformation, R.color.text_secondary)
                }
            }

            /**
             * Strictly greater: a line height of exactly 27 still allows a two-line subtitle.
             */
            private fun lineHeightTooBigForMultiline(titleLineHeight: Float) =
                titleLineHeight >
                    MAX_LINE_HEIGHT_THRESHOLD_IN_DP

            /**
             * maxLines values used by handleMultiline.
             */
            companion object {
                const val MULTI_LINE = 2
                const val SINGLE_LINE = 1
            }
        }

        /**
         * Binds the same kinds of fields as the feature-status holder, but synchronously and
         * without line-count handling.
         */
        class BannerWidgetViewHolder(
            val viewBinding: ItemVehicleTabBannerWidgetBinding,
            private val onClickListener: ((Widget, Int) -> Unit)
        ) :
            ViewHolder(viewBinding.root) {
            override fun bind(item: Widget, position: Int) {
                (item as? BannerWidget)?.also { widget ->
                    viewBinding.ivIcon.setImageResource(widget.iconResourceId)
                    viewBinding.txtTitle.text = widget.text
                    viewBinding.txtSubtitle.text = widget.content
                    viewBinding.badge.visibility = if (widget.hasBadge) View.VISIBLE else View.GONE
                    viewBinding.root.setOnClickListener {
                        onClickListener.invoke(item, bindingAdapterPosition)
                    }
                } ?: run {
                    MyStarLogger.w(
                        "Skipping binding due to unexpected item type on banner widget view holder. $item",
                        TAG
                    )
                }
            }
        }

        /**
         * ACTION_ITEM rows must carry an ExpiringSoonWidget; any other item is logged and skipped.
         */
        class ActionWidgetViewHolder(
            val viewBinding: ItemVehicleTabActionWidgetBinding,
            private val onClickListener: ((Widget, Int) -> Unit)
        ) :
            ViewHolder(viewBinding.root) {
            override fun bind(item: Widget, position: Int) {
                (item as? ExpiringSoonWidget)?.also { widget ->
                    viewBinding.icon.setImageResource(widget.iconResourceId)
                    viewBinding.title.text = widget.text
                    viewBinding.root.setOnClickListener {
                        onClickListener.invoke(item, bindingAdapterPosition)
                    }
                } ?: run {
                    MyStarLogger.w(
                        "Skipping binding due to unexpected item type on action widget view holder. $item",
                        TAG
                    )
                }
            }
        }
    }
    companion object {
        private const val TAG = "WidgetAdapter"
        /**
         * Compared in lineHeightTooBigForMultiline against the title's line height after it is
         * passed through toDp.
         */
        private const val MAX_LINE_HEIGHT_THRESHOLD_IN_DP = 27
    }
}
