/*
 * A vertical, horizontally centred LinearLayout that inflates a bottom sheet container into
 * itself. It puts content into the container's content area, not directly into this layout. All
 * addContent overloads end in the one that takes a view and optional params. The three-argument
 * overload chooses between a view and a layout resource. The peek heights are sums of dimension
 * resources.
 */
package com.branovex.mbuidesignkit.interoperability.components.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.databinding.MbBottomSheetContainerV2Binding
import com.branovex.mbuidesignkit.interoperability.utils.extensions.getDimenPx

class MBBottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This initializer is declared before init, so the container views exist before orientation,
     * gravity and background are set.
     */
    private val binding =
        MbBottomSheetContainerV2Binding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        background =
            ResourcesCompat.getDrawable(resources, R.drawable.mb_bottom_sheet_bg, context.theme)
    }

    fun addContent(
        @LayoutRes layoutResId: Int
    ): View {
        // The parent is passed only so the root gets layout params from its XML attributes.
        // attachToRoot is false, so the view is added once, by the view overload.
        return LayoutInflater.from(context).inflate(
            layoutResId,
            binding.mbBottomSheetContentLayout,
            false
        ).let { addContent(it) }
    }

    fun addContent(
        view: View,
        params: ViewGroup.LayoutParams? = null
    ): View {
        if (params == null) {
            // Without params, addView uses the view's own layout params, or the container's
            // defaults if it has none.
            binding.mbBottomSheetContentLayout.addView(view)
        } else {
            binding.mbBottomSheetContentLayout.addView(view, params)
        }
        return view
    }

    fun addContent(
        @LayoutRes layoutResId: Int,
        view: View?,
        params: ViewGroup.LayoutParams?
    ): View {
        // A view wins when both are given, and params are used only on that path. A null view with
        // layoutResId 0 throws.
        return if (view != null) {
            addContent(view, params)
        } else if (layoutResId != 0) {
            addContent(layoutResId)
        } else {
            throw IllegalArgumentException("You need to provide either a layoutResId or a view parameter.")
        }
    }

    /**
     * This is the height of the top padding plus the handle plus the handle's margins above and
     * below. With 8, 4 and 8, it is 8 + 4 + 16 = 28.
     */
    fun getPeekHeightHandleOnly(): Int = getDimenPx(R.dimen.mb_bottom_sheet_shadow_padding_top) +
            getDimenPx(R.dimen.mb_bottom_sheet_handle_height) +
            getDimenPx(R.dimen.mb_bottom_sheet_handle_margin_vertical) * 2

    /**
     * This adds the title's minimum height and the default margin to the handle-only height. With
     * 48 and 16, that 28 becomes 92.
     */
    fun getPeekHeightWithTitle(): Int = getDimenPx(R.dimen.mb_bottom_sheet_shadow_padding_top) +
            getDimenPx(R.dimen.mb_bottom_sheet_handle_height) +
            getDimenPx(R.dimen.mb_bottom_sheet_handle_margin_vertical) * 2 +
            getDimenPx(R.dimen.mb_bottom_sheet_title_min_height) +
            getDimenPx(R.dimen.mb_margin_default)

    fun setTitle(title: CharSequence?) {
        // GONE rather than INVISIBLE, so an empty or null title takes no space.
        if (title.isNullOrEmpty()) {
            binding.mbBottomSheetTitleText.text = null
            binding.mbBottomSheetTitleText.visibility = View.GONE
        } else {
            // toString() drops any spans, so styled text shows as plain text.
            binding.mbBottomSheetTitleText.text = title.toString()
            binding.mbBottomSheetTitleText.visibility = View.VISIBLE
        }
    }

    fun setTitle(titleResId: Int) {
        // getString throws Resources.NotFoundException for an unknown id. An empty resolved string
        // hides the title like any other empty title.
        setTitle(context.getString(titleResId))
    }
}
