package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.LayoutFootnoteBinding
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * A custom Android view that displays a footnote-style component with an icon and text.
 *
 * @constructor Creates a FootnoteView instance with the specified context and optional attributes
 * @param context The context to use for the view
 * @param attrs Optional attribute set to configure the view from XML
 * @param defStyleAttr Optional style attribute for theming
 */
class FootnoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs) {

    /**
     * Declared before init so the inflated, already attached layout exists when the attribute
     * setters run.
     */
    private val binding: LayoutFootnoteBinding =
        LayoutFootnoteBinding.inflate(LayoutInflater.from(context), this, true)

    init {
         val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.FootnoteView, defStyleAttr, 0)
        try {
            val resIcon = typedArray.getResourceId(R.styleable.FootnoteView_footnoteIcon, DEFAULT_ICON)
            setFootnoteIcon(resIcon)

            val text = typedArray.getString(R.styleable.FootnoteView_footnote)
            setFootnoteText(text ?: NO_TEXT)

            val resBackground = typedArray.getResourceId(R.styleable.FootnoteView_footnoteBackground, DEFAULT_BACKGROUND)
            setFootnoteBackground(resBackground)

            // Without the attribute this yields -1, which keeps the layout's own padding. A value
            // replaces only left and right, preserving top and bottom.
            val resPadding = typedArray.getDimensionPixelSize(R.styleable.FootnoteView_footnoteHorizontalPadding, NO_PADDING_OVERRIDE)
            setHorizontalPadding(resPadding)
        } catch (e: Exception) {
            // Any failure while applying attributes is only logged. Settings applied before it
            // stay, so the view may show, for example, the icon but not the text.
            MyStarLogger.e("Can't inflate FootnoteView", throwable = e)
        } finally {
            // All reads must finish before this, since a recycled TypedArray may be reused and
            // must not be accessed again.
            typedArray.recycle() //should always be executed
        }
    }

    private companion object {
        private val DEFAULT_ICON = R.drawable.ic_info_filled_active
        private val DEFAULT_BACKGROUND = R.color.footnote_view_default_background
        private const val NO_TEXT = ""
        private const val NO_ICON = -1
        private const val NO_BACKGROUND = -1
        private const val NO_PADDING_OVERRIDE = -1
    }

    /**
     * Sets up the FootnoteView with the specified icon, text, and background color.
     *
     * @param iconResId The drawable resource ID for the footnote icon
     * @param text The text content to display in the footnote
     * @param colorResId The color resource ID for the background
     */
    fun setup(
        @DrawableRes iconResId: Int = DEFAULT_ICON,
        text: String = NO_TEXT,
        @ColorRes
        colorResId: Int = DEFAULT_BACKGROUND,
    ){
        // Padding is not touched here. Omitted arguments reset the icon and background to their
        // defaults and the text to empty.
        setFootnoteIcon(iconResId)
        setFootnoteText(text)
        setFootnoteBackground(colorResId)
    }

    private fun setFootnoteIcon(@DrawableRes resIcon: Int) {
        // Passing -1 leaves the current image unchanged rather than clearing it.
        if (resIcon != NO_ICON) {
            binding.imgFootnote.setImageResource(resIcon)
        }
    }

    /**
     * Updates the text content of the footnote.
     *
     * @param text The new text to display in the footnote
     */
    fun setFootnoteText(text: String) {
        binding.txtFootnote.text = text
    }

    private fun setFootnoteBackground(@ColorRes resBackground: Int) {
        if (resBackground != NO_BACKGROUND) {
            // Expects a colour resource id, not a colour value.
            binding.layoutFootnote.setBackgroundColor(ContextCompat.getColor(context, resBackground))
        }
    }

    private fun setHorizontalPadding(horizontalPadding: Int) {
        if (horizontalPadding != NO_PADDING_OVERRIDE) {
            binding.layoutFootnote.setPadding(
                horizontalPadding,
                binding.layoutFootnote.paddingTop,
                horizontalPadding,
                binding.layoutFootnote.paddingBottom,
            )
        }
    }
}
