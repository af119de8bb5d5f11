/*
 * Builds an empty-state screen from an inflated binding with an optional icon, title, description,
 * primary button and a slot for skeleton placeholder views. Each of those is hidden when its value
 * is missing or blank. XML attributes are read once in init through the same property setters
 * callers use later, so every setter both stores its value and updates its child view. When a
 * non-zero content background color is given, dispatchDraw places a private gradient drawable
 * behind the content and keeps the gradient's end in line with the content's top edge. Clicks on
 * the whole view and on the primary button go to two separate listener properties.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.empty

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.databinding.ViewMbEmptyScreenV2Binding
import com.branovex.mbuidesignkit.interoperability.utils.extensions.getColor
import com.branovex.mbuidesignkit.interoperability.utils.extensions.getDimensionPixelSize
import com.branovex.mbuidesignkit.interoperability.utils.extensions.getResourceId
import com.branovex.mbuidesignkit.interoperability.utils.extensions.getString
import com.branovex.mbuidesignkit.interoperability.utils.extensions.obtainTypedArrayOrNull
import kotlin.math.max

@Deprecated(message = "This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design.")
class MBEmptyScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the layout's children at construction; it is declared
     * before the init block so initView can reach the views.
     */
    private val binding = ViewMbEmptyScreenV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Set icon resource id
     */
    var iconRes: Int = -1
        @DrawableRes get
        /**
         * The -1 default and any value of zero or below hide the icon view instead of loading a
         * resource.
         */
        @DrawableRes set(value) {
            field = value
            setIcon(value)
        }


    /**
     * Set icon drawable
     */
    var drawable: Drawable? = null
        set(value) {
            // Shares the image view with iconRes: whichever property is set last decides what is
            // shown, and the other keeps its old value.
            field = value
            setIcon(value)
        }


    /**
     * Set title
     */
    var titleText: CharSequence? = null
        set(value) {
            // The title view is hidden when the value is null or blank.
            field = value
            setTitle(value)
        }

    /**
     * Set description
     */
    var descriptionText: CharSequence? = null
        set(value) {
            field = value
            setDescription(value)
        }

    /**
     * Set button title
     */
    var buttonTitle: CharSequence? = null
        set(value) {
            field = value
            setPrimaryButtonTitle(value)
        }

    /**
     * Set empty screen view listener
     */
    var listener: OnClickListener? = null

    /**
     * Set button listener
     */
    var buttonListener: OnButtonClickListener? = null

    private val backgroundGradient = BackgroundGradient()
    /**
     * Pixel gap kept between the end of the gradient and the top of the content root.
     */
    private val gradientBottomMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.mb_unit_x6)
    }
    /**
     * Only the gradient's end color is exposed; its start color stays 0, so the background fades
     * from transparent at the top down to this color.
     */
    private var contentBackgroundColor: Int
        get() = backgroundGradient.endColor
        set(@ColorInt value) {
            backgroundGradient.endColor = value
        }

    init {
        initView(attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // A color of 0 means no gradient is wanted. A zero height is skipped to avoid dividing by
        // it.
        if (contentBackgroundColor != 0 && height > 0) {
            // The end is a fraction of this view's height; for example, with the content top at
            // 600, a 48 px margin and a height of 1200, it is (600 - 48) / 1200 = 0.46. Negative
            // results are clamped to 0.
            val gradientEndPosition = (binding.rootEmptyScreen.top - gradientBottomMargin).toFloat() / height
            // Reattaches when the end position changed or the gradient is not yet the background
            // view's drawable, which is the case on the first qualifying draw.
            if (backgroundGradient.adjustEndPositionRelative(max(0.0f, gradientEndPosition)) ||
                binding.viewBackground.background !== backgroundGradient
            ) {
                // The shader is only rebuilt in setBounds, so the drawable must be reapplied for a
                // new end position to take effect.
                reAddBackground()
            }
        }
    }

    /**
     * Replaces whatever skeleton content was there before; null just clears the slot.
     */
    fun setSkeletons(skeletons: View?) {
        binding.rootSkeletons.removeAllViews()
        skeletons?.let { binding.rootSkeletons.addView(it) }
    }

    private fun initView(attrs: AttributeSet?){
        val attributes = obtainTypedArrayOrNull(attrs, R.styleable.MBEmptyScreenView)
        // A missing attribute yields -1, which hides the icon.
        iconRes = attributes.getResourceId(R.styleable.MBEmptyScreenView_emptyIcon, -1)
        titleText = attributes.getString(R.styleable.MBEmptyScreenView_emptyTitle, null)
        descriptionText = attributes.getString(R.styleable.MBEmptyScreenView_emptyText, null)
        // Each side becomes the larger of the minimum size and the attribute. For example, with a
        // 64 px minimum, a width of 0 or 40 gives 64, and 100 gives 100.
        setIconSize(
            resources.getDimensionPixelSize(R.dimen.mb_empty_screen_icon_min_size),
            attributes.getDimensionPixelSize(R.styleable.MBEmptyScreenView_iconWidth, 0),
            attributes.getDimensionPixelSize(R.styleable.MBEmptyScreenView_iconHeight, 0)
        )
        // Left at 0 when the attribute is absent, which turns the gradient off in dispatchDraw.
        contentBackgroundColor = attributes.getColor(R.styleable.MBEmptyScreenView_contentBackgroundColor, 0)
        // Calls the private resource-id overload, where 0 means no skeleton layout.
        setSkeletons(attributes.getResourceId(R.styleable.MBEmptyScreenView_skeletons, 0))
        attributes?.recycle()

        val composeAttributes = obtainTypedArrayOrNull(attrs, R.styleable.MBBaseAbstractComposeView)
        // The tint is applied only when the attribute is set.
        if (composeAttributes?.hasValue(R.styleable.MBBaseAbstractComposeView_iconTint) == true) {
            val iconTint = composeAttributes.getColor(R.styleable.MBBaseAbstractComposeView_iconTint, -1)
            setIconTint(iconTint)
        }
        composeAttributes?.recycle()

        // Listeners are read at click time, so assigning them later needs no re-registration.
        binding.btnPrimary.setOnClickListener {
            buttonListener?.onButtonClicked()
        }

        // Another setOnClickListener call on this view would replace this one and stop listener
        // from being called.
        this.setOnClickListener {
            listener?.onEmptyScreenViewClicked()
        }

    }

    private fun setIcon(@DrawableRes iconResourceId: Int) {
        binding.ivEmptyIcon.run {
            if (iconResourceId > 0) {
                setImageResource(iconResourceId)
                visibility = View.VISIBLE
            } else visibility = View.GONE
        }
    }

    private fun setIcon(drawable: Drawable?) {
        binding.ivEmptyIcon.run {
            setImageDrawable(drawable)
            // The view is visible exactly when a non-null drawable was given.
            visibility = drawable?.run { View.VISIBLE } ?: View.GONE
        }
    }

    private fun setTitle(title: CharSequence?) {
        binding.tvEmptyTitle.run {
            text = title.toString()
            visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun setDescription(text: CharSequence?) {
        binding.tvEmptyText.run {
            this.text = text.toString()
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun setPrimaryButtonTitle(title: CharSequence?) {
        binding.btnPrimary.run {
            text = title.toString()
            visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Falls back to new WRAP_CONTENT ConstraintLayout params when the icon's current params are
     * not of that type, then forces both sides to at least min.
     */
    private fun setIconSize(min: Int, width: Int, height: Int) {
        (binding.ivEmptyIcon.layoutParams as? LayoutParams ?: LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )).run {
            this.width = max(min, width)
            this.height = max(min, height)
            binding.ivEmptyIcon.layoutParams = this
        }
    }

    private fun reAddBackground() {
        binding.viewBackground.apply {
            // Clearing first is needed because assigning the same drawable again would not reset
            // it, and the gradient would keep its old shader.
            background = null
            background = backgroundGradient
        }
    }

    private fun setSkeletons(@LayoutRes layout: Int) {
        if (layout != 0) {
            // Inflated without a parent, so the skeleton's root gets default layout params when
            // addView attaches it.
            setSkeletons(inflate(context, layout, null))
        }
    }

    private fun setIconTint(@ColorInt color: Int) {
        // ImageView.setColorFilter(int) tints with SRC_ATOP, so the icon's shape keeps this single
        // color.
        binding.ivEmptyIcon.setColorFilter(color)
    }

    /**
     * Paints a vertical two-stop gradient from the start color at position 0 to endColor at the
     * end position. CLAMP fills everything below that position with endColor.
     */
    private class BackgroundGradient: Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        /**
         * Both arrays are indexed by stop, and only index 1 of each is ever changed.
         */
        private val colors = intArrayOf(0, 0)
        private val positions = floatArrayOf(0.0f, 0.0f)

        @get:ColorInt
        var endColor: Int
            get() = colors[1]
            set(@ColorInt value) {
                colors[1] = value
            }

        private var endPositionRelative
            get() = positions[1]
            set(value) {
                positions[1] = value
            }

        /**
         * Uses exact float equality and returns true only when the value changed, which the caller
         * uses to decide whether to rebuild.
         */
        fun adjustEndPositionRelative(newPositionRelative: Float): Boolean {
            if (endPositionRelative == newPositionRelative) return false
            endPositionRelative = newPositionRelative
            return true
        }

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            // x0 and x1 are both left, so the gradient runs straight from top to bottom using the
            // colors and positions current at this moment.
            paint.shader = LinearGradient(
                left.toFloat(),
                top.toFloat(),
                left.toFloat(),
                bottom.toFloat(),
                colors,
                positions,
                Shader.TileMode.CLAMP
            )
        }

        /**
         * Reports TRANSPARENT whatever the colors are.
         */
        override fun getOpacity(): Int = PixelFormat.TRANSPARENT
        override fun draw(canvas: Canvas) = canvas.drawRect(bounds, paint)
        override fun setAlpha(alpha: Int) {paint.alpha = alpha}
        override fun setColorFilter(colorFilter: ColorFilter?) {paint.colorFilter = colorFilter}

    }

    /**
     * Click listener interface for MBEmptyScreenView
     */
    fun interface OnClickListener {
        /**
         * Called when the view is clicked.
         */
        fun onEmptyScreenViewClicked()
    }

    /**
     * Button click listener interface for MBEmptyScreenView
     */
    fun interface OnButtonClickListener {
        /**
         * Called when the primary button is clicked.
         */
        fun onButtonClicked()
    }

}
