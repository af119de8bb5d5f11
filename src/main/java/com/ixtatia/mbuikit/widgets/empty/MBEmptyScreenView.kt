/*
 * Shows an empty state with an optional icon, title, description, primary button and a slot for
 * skeleton views, all inflated into this ConstraintLayout. Each public property both stores its
 * value and pushes it into the matching child view, hiding that child when the value is empty. XML
 * attributes are read once in the init block. When a content background colour is set, each draw
 * recomputes where a vertical gradient should end, just above the content root, and reinstalls the
 * drawable so its shader is rebuilt.
 */
package com.ixtatia.mbuikit.widgets.empty

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.databinding.ViewMbEmptyScreenBinding
import com.ixtatia.mbuikit.utils.extensions.getColor
import com.ixtatia.mbuikit.utils.extensions.getDimensionPixelSize
import com.ixtatia.mbuikit.utils.extensions.getResourceId
import com.ixtatia.mbuikit.utils.extensions.getString
import com.ixtatia.mbuikit.utils.extensions.obtainTypedArrayOrNull
import kotlin.math.max

class MBEmptyScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewMbEmptyScreenBinding =
        ViewMbEmptyScreenBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Any value of zero or below hides the icon. This and `drawable` drive the same ImageView, so
     * whichever is assigned last decides what is shown.
     */
    var iconRes: Int = -1
        set(value) {
            field = value
            setIcon(value)
        }

    var drawable: Drawable? = null
        set(value) {
            field = value
            setIcon(value)
        }

    var titleText: CharSequence? = null
        set(value) {
            field = value
            setTitle(value)
        }

    var descriptionText: CharSequence? = null
        set(value) {
            field = value
            setDescription(value)
        }

    var buttonTitle: CharSequence? = null
        set(value) {
            field = value
            setPrimaryButtonTitle(value)
        }

    /**
     * Holds no field of its own. It reads and writes the gradient's end colour, so it can only be
     * used once `backgroundGradient` below has been initialised.
     */
    @get:ColorInt
    private var contentBackgroundColor: Int
        get() = backgroundGradient.endColor
        set(value) {
            backgroundGradient.endColor = value
        }

    /**
     * Must stay declared above the init block, because `initView` writes `contentBackgroundColor`
     * through this object.
     */
    private val backgroundGradient = BackgroundGradient()

    private val gradientBottomMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.mb_unit_x6)
    }

    var listener: OnClickListener? = null
    var buttonListener: OnButtonClickListener? = null

    /**
     * This runs after all property initialisers, so `binding` and `backgroundGradient` already
     * exist here.
     */
    init {
        initView(attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Transparent is 0, the attribute default, and it turns the gradient off. The height check
        // avoids dividing by zero before layout.
        if (contentBackgroundColor != Color.TRANSPARENT && this.height > 0) {
            // For example, with a height of 1000, a content top of 400 and a margin of 48, the
            // stop is (400 − 48) / 1000 = 0.352. A content top above the margin gives a negative
            // stop, which is clamped to 0, so the whole view is filled with the end colour.
            val endPosition =
                (binding.rootEmptyScreen.top - gradientBottomMargin).toFloat() / this.height
            // The drawable is reinstalled only when the stop changes or it is not yet attached, so
            // it is not reset on every frame.
            if (backgroundGradient.adjustEndPositionRelative(max(0f, endPosition)) ||
                binding.viewBackground.background !== backgroundGradient
            ) {
                reAddBackground()
            }
        }
    }

    /**
     * Removes any previous skeleton content first, so a null argument simply clears the slot.
     */
    fun setSkeletons(view: View?) {
        binding.rootSkeletons.removeAllViews()
        if (view != null) {
            binding.rootSkeletons.addView(view)
        }
    }

    private fun initView(attrs: AttributeSet?) {
        val attributes = obtainTypedArrayOrNull(attrs, R.styleable.MBEmptyScreenView)

        iconRes = attributes.getResourceId(R.styleable.MBEmptyScreenView_emptyIcon, -1)
        titleText = attributes.getString(R.styleable.MBEmptyScreenView_emptyTitle, null)
        descriptionText = attributes.getString(R.styleable.MBEmptyScreenView_emptyText, null)

        val w =
            attributes.getDimensionPixelSize(R.styleable.MBEmptyScreenView_iconWidth, 0)
        val h =
            attributes.getDimensionPixelSize(R.styleable.MBEmptyScreenView_iconHeight, 0)
        // Each side is at least the minimum size. For example, with a minimum of 96, width 0 and
        // height 200, the icon becomes 96 × 200.
        setIconSize(resources.getDimensionPixelSize(R.dimen.mb_empty_screen_icon_min_size), w, h)

        // The default of -1 is also opaque white, so `hasValue` is the only way to tell an
        // explicit white tint from an unset one.
        val tint = attributes.getColor(R.styleable.MBEmptyScreenView_iconTint, -1)
        if (attributes?.hasValue(R.styleable.MBEmptyScreenView_iconTint) == true) setIconTint(tint)

        contentBackgroundColor =
            attributes.getColor(R.styleable.MBEmptyScreenView_contentBackgroundColor, 0)

        setSkeletons(attributes.getResourceId(R.styleable.MBEmptyScreenView_skeletons, 0))

        attributes?.recycle()

        // The listeners are read at click time, so they can be assigned after construction.
        binding.btnPrimary.setOnClickListener { buttonListener?.onButtonClicked() }
        this.setOnClickListener { listener?.onEmptyScreenViewClicked() }
    }

    private fun setIcon(iconRes: Int) {
        if (iconRes > 0) {
            binding.ivEmptyIcon.setImageResource(iconRes)
            binding.ivEmptyIcon.visibility = View.VISIBLE
        } else {
            binding.ivEmptyIcon.visibility = View.GONE
        }
    }

    private fun setIcon(drawable: Drawable?) {
        binding.ivEmptyIcon.setImageDrawable(drawable)
        binding.ivEmptyIcon.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    private fun setTitle(title: CharSequence?) {
        binding.tvEmptyTitle.text = title
        binding.tvEmptyTitle.visibility =
            if (title.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun setDescription(description: CharSequence?) {
        binding.tvEmptyText.text = description
        binding.tvEmptyText.visibility =
            if (description.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun setPrimaryButtonTitle(buttonTitle: CharSequence?) {
        binding.btnPrimary.text = buttonTitle
        binding.btnPrimary.visibility =
            if (buttonTitle.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun setIconSize(minimalSize: Int, width: Int, height: Int) {
        val params =
            binding.ivEmptyIcon.layoutParams as? LayoutParams
                ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.width = Math.max(minimalSize, width)
        params.height = Math.max(minimalSize, height)
        binding.ivEmptyIcon.layoutParams = params
    }

    private fun setIconTint(tint: Int) {
        binding.ivEmptyIcon.setColorFilter(tint)
    }

    /**
     * Assigning the same drawable again is ignored by View. Clearing it first makes the view treat
     * the gradient as new and reapply its bounds, and that is the step that rebuilds the shader.
     */
    private fun reAddBackground() {
        binding.viewBackground.background = null
        binding.viewBackground.background = backgroundGradient
    }

    private fun setSkeletons(skeletonsLayoutRes: Int) {
        if (skeletonsLayoutRes != 0) {
            // Inflated without a parent and then handed to the public overload, which replaces the
            // current skeleton content.
            setSkeletons(inflate(context, skeletonsLayoutRes, null))
        }
    }

    /**
     * Draws a vertical two-stop gradient from transparent at the top to `endColor` at the relative
     * stop, and then, through CLAMP, a solid `endColor` below it. Colours and stops are only read
     * when `setBounds` creates the shader, so changing them has no visible effect until the bounds
     * are set again.
     */
    private class BackgroundGradient : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        private val colors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
        private val positions = floatArrayOf(0f, 0f)

        @get:ColorInt
        var endColor: Int
            get() = colors[1]
            set(value) {
                colors[1] = value
            }

        private var endPositionRelative: Float
            get() = positions[1]
            set(value) {
                positions[1] = value
            }

        /**
         * Returns whether the stop actually changed. The caller uses this to decide whether the
         * shader needs rebuilding.
         */
        fun adjustEndPositionRelative(value: Float): Boolean {
            if (endPositionRelative != value) {
                endPositionRelative = value
                return true
            }
            return false
        }

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            // The x coordinates are the same at both ends, so the gradient runs straight down
            // across the bounds.
            val gradient = LinearGradient(
                left.toFloat(),
                top.toFloat(),
                left.toFloat(),
                bottom.toFloat(),
                colors,
                positions,
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
        }

        override fun draw(canvas: Canvas) {
            canvas.drawRect(bounds, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Always translucent, because the top colour stop is transparent.
         */
        @Suppress("DEPRECATION")
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }

    interface OnClickListener {
        fun onEmptyScreenViewClicked()
    }

    interface OnButtonClickListener {
        fun onButtonClicked()
    }
}
