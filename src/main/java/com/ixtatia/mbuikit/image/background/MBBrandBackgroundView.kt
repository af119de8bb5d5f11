/*
 * Draws a branded backdrop from a pattern image, two stacked vertical gradients and a vehicle
 * image, or swaps the pattern and gradients for a dynamic theme built from image files on disk and
 * an optional animation. The public properties and the private dynamic-theme field each re-render
 * through updateInternal, which picks the dynamic path when a theme is present and the brand path
 * otherwise. The constructor reads the XML attributes, and its final brand assignment draws the
 * first frame. addView anchors children whose ids match the topView or bottomView attributes above
 * or below the vehicle image.
 */
package com.ixtatia.mbuikit.image.background

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.databinding.MbBrandBackgroundViewBinding
import java.io.File
import java.io.FileInputStream

/**
 * A configurable view to display brand-specific backgrounds composed from a [Brand] and up to two [ColorOption]s.
 * The vehicle image can be set using [vehicleImage].
 *
 * The view will render brand immediately.
 * It is possible to provide a local source update with [setDynamicTheme] which brings own animated & static patterns,
 * or simpler configurations like [update].
 * Removing the [DynamicThemeData] with [removeDynamicTheme] returns to the brand.
 */
class MBBrandBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Options for the color display.
     *
     * [Transparent] is the default for [middleColor] and [bottomColor].
     */
    enum class ColorOption(@ColorRes private val colorResId: Int) {
        /**
         * The XML middleColor and bottomColor attributes pick entries by ordinal through values(),
         * so reordering or inserting entries changes what existing layouts display.
         */
        White(R.color.mb_white),
        Grey(R.color.mb_grey5),
        Transparent(android.R.color.transparent),
        Highlight(R.color.mb_loading_bar_blue),
        Custom1(R.color.ris_custom_color_option_1),
        Custom2(R.color.ris_custom_color_option_2);

        fun getColor(context: Context): Int {
            return context.getColor(colorResId)
        }
    }

    /**
     * Re-renders with the current dynamic theme, so a brand change stays hidden while a theme is
     * set and appears once it is removed.
     */
    var brand: Brand = Brand.MERCEDES
        set(value) {
            field = value
            updateInternal(value, dynamicThemeData)
        }

    /**
     * Written only through setDynamicTheme and removeDynamicTheme; any non-null value hides both
     * gradients and the brand pattern.
     */
    private var dynamicThemeData: DynamicThemeData? = null
        set(value) {
            field = value
            updateInternal(brand, value)
        }

    /**
     * A null value is stored, but updateVehicleImage ignores it, so the previously shown image
     * stays on screen.
     */
    var vehicleImage: ByteArray? = null
        set(value) {
            field = value
            updateVehicleImage(value)
        }
    /**
     * Serves as both the end colour of the top gradient and the start colour of the bottom
     * gradient.
     */
    var middleColor: ColorOption = ColorOption.Transparent
        set(value) {
            field = value
            updateInternal(brand, dynamicThemeData, value, bottomColor)
        }
    var bottomColor: ColorOption = ColorOption.Transparent
        set(value) {
            field = value
            updateInternal(brand, dynamicThemeData, middleColor, value)
        }

    private var topViewId: Int = View.NO_ID
    private var bottomViewId: Int = View.NO_ID

    /**
     * Declared before init so the views exist when init's setters trigger updateInternal and
     * updateVehicleImage.
     */
    private val binding = MbBrandBackgroundViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // An out-of-range attribute value such as 99 falls back through getOrElse to MERCEDES
        // rather than throwing.
        var initialBrand = Brand.MERCEDES
        context.theme.obtainStyledAttributes(attrs,
            R.styleable.MBBrandBackgroundView, 0, 0).apply {
            try {
                if (hasValue(R.styleable.MBBrandBackgroundView_brand)) {
                    initialBrand = Brand.values()
                        .getOrElse(getInt(R.styleable.MBBrandBackgroundView_brand, 0)) { Brand.MERCEDES }
                }

                if (hasValue(R.styleable.MBBrandBackgroundView_middleColor)) {
                    // This setter renders once with the default brand; the assignment after the
                    // try block re-renders with the brand read from XML.
                    middleColor = ColorOption.values()
                        .getOrElse(getInt(R.styleable.MBBrandBackgroundView_middleColor, 0)) { ColorOption.Transparent }
                }

                if (hasValue(R.styleable.MBBrandBackgroundView_bottomColor)) {
                    bottomColor = ColorOption.values()
                        .getOrElse(getInt(R.styleable.MBBrandBackgroundView_bottomColor, 0)) { ColorOption.Transparent }
                }

                topViewId = getResourceId(R.styleable.MBBrandBackgroundView_topView, View.NO_ID)
                bottomViewId = getResourceId(R.styleable.MBBrandBackgroundView_bottomView, View.NO_ID)

                val placeholderRes = getResourceId(R.styleable.MBBrandBackgroundView_vehiclePlaceholder, View.NO_ID)
                if (placeholderRes != View.NO_ID) {
                    ContextCompat.getDrawable(context, placeholderRes)?.let {
                        updateVehicleImage(it)
                    }
                }
            } finally {
                // Runs in finally so the TypedArray is recycled even if reading an attribute
                // throws.
                recycle()
            }
        }

        // Property initializers do not run setters, so this assignment draws the first frame even
        // when no attributes were given.
        brand = initialBrand
        setBackgroundColor(resources.getColor(R.color.mb_default_background, context.theme))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Runs after super.onMeasure, so the square minimum height constrains later measure passes
        // rather than the one just completed.
        minHeight = measuredWidth
    }

    /**
     * Renders the brand path even while a dynamic theme is set, but stores neither the arguments
     * nor a cleared theme, so the next property change re-renders from the stored fields and drops
     * them.
     */
    fun update(
        brand: Brand,
        colorOptionMiddle: ColorOption? = null,
        colorOptionBottom: ColorOption? = null
    ) {
        updateInternal(brand, null, colorOptionMiddle, colorOptionBottom)
    }

    fun setDynamicTheme(dynamicThemeData: DynamicThemeData) {
        this.dynamicThemeData = dynamicThemeData
    }

    fun removeDynamicTheme() {
        dynamicThemeData = null
    }

    /**
     * Null colour options fall back to the stored middleColor and bottomColor.
     */
    private fun updateInternal(
        brand: Brand,
        source: DynamicThemeData?,
        colorOptionMiddle: ColorOption? = null,
        colorOptionBottom: ColorOption? = null
    ) {
        if (source != null) {
            updateLocalSource(source)
            hideTopGradient()
            hideBottomGradient()
        } else {
            hideLocalSource()
            updateBrand(brand)
            updateTopGradient(colorOptionMiddle ?: middleColor)
            // Reusing the middle colour as the bottom gradient's start makes the two gradients
            // meet without a seam; with White and Grey the result is black→white over white→grey5.
            updateBottomGradient(colorOptionMiddle ?: middleColor, colorOptionBottom ?: bottomColor)
        }
    }

    private fun updateBrand(brand: Brand) {
        binding.mbBrandBgPatternIv.setImageResource(brand.drawableRes)
    }

    private fun updateLocalSource(source: DynamicThemeData) {
        // A null path skips decoding but still passes null to setImageBitmap, which clears the
        // image; a decode failure also yields null and clears it.
        source.pathToBackgroundImage
            ?.let { BitmapFactory.decodeFile(it) }
            .also { binding.mbBrandBgPatternIv.setImageBitmap(it) }
        source.pathToForegroundImage
            ?.let { BitmapFactory.decodeFile(it) }
            .also { binding.foregroundImage.setImageBitmap(it) }

        // The animation plays only when both the JSON path and the image directory are set and the
        // JSON file exists; otherwise it is stopped and hidden.
        val jsonPath = source.pathToAnimationJson
        if (jsonPath == null) {
            cancelAnimationAndHide()
            return
        }
        val assetsPath = source.pathToImageDirectory
        if (assetsPath == null) {
            cancelAnimationAndHide()
            return
        }

        val jsonFile = File(jsonPath)
        if (jsonFile.exists()) {
            try {
                val inputStream = FileInputStream(jsonFile)
                binding.mbBrandBgAnimation.setAnimation(inputStream, null)
                // Each image the animation requests is decoded from the image directory using the
                // asset's file name.
                binding.mbBrandBgAnimation.setImageAssetDelegate { asset ->
                    BitmapFactory.decodeFile(File(assetsPath, asset.fileName).absolutePath)
                }
                binding.mbBrandBgAnimation.isVisible = true
                binding.mbBrandBgAnimation.playAnimation()
            } catch (exception: Exception) {
                MBLoggerKit.e("Failed to open animation json.", throwable = exception)
                cancelAnimationAndHide()
            }
        } else {
            cancelAnimationAndHide()
        }
    }

    private fun hideLocalSource() {
        // Clears the dynamic-theme bitmaps; on the brand path, updateBrand then sets the pattern
        // again right after this.
        binding.mbBrandBgPatternIv.setImageBitmap(null)
        binding.foregroundImage.setImageBitmap(null)
        cancelAnimationAndHide()
    }

    private fun cancelAnimationAndHide() {
        binding.mbBrandBgAnimation.cancelAnimation()
        binding.mbBrandBgAnimation.isGone = true
    }

    private fun updateTopGradient(colorOptionMiddle: ColorOption) {
        // The top gradient always starts from black, whatever colours are chosen.
        val startColor = resources.getColor(R.color.mb_black, context.theme)

        val endColor = colorOptionMiddle.getColor(context)
        val gradient = createGradient(
            startColor = startColor,
            endColor = endColor
        )
        binding.mbBrandBgTopGradient.apply {
            visibility = View.VISIBLE
            background = gradient
        }
    }

    private fun updateBottomGradient(
        colorOptionMiddle: ColorOption,
        colorOptionBottom: ColorOption
    ) {
        val startColor = colorOptionMiddle.getColor(context)
        val endColor = colorOptionBottom.getColor(context)
        val gradient = createGradient(
            startColor = startColor, endColor = endColor
        )
        binding.mbBrandBgBottomGradient.apply {
            visibility = View.VISIBLE
            background = gradient
        }
    }

    private fun hideTopGradient() {
        binding.mbBrandBgTopGradient.apply {
            visibility = View.GONE
        }
    }

    private fun hideBottomGradient() {
        binding.mbBrandBgBottomGradient.apply {
            visibility = View.GONE
        }
    }

    /**
     * With TOP_BOTTOM, startColor is drawn at the top edge and endColor at the bottom.
     */
    private fun createGradient(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int
    ): GradientDrawable {
        val colors = intArrayOf(startColor, endColor)
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            colors
        )
    }

    private fun updateVehicleImage(byteArray: ByteArray?) {
        byteArray?.let {
            binding.vehicleImg.setImageBitmap(
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            )
        }
    }

    /**
     * Used only for the XML placeholder; a later non-null vehicleImage replaces it.
     */
    private fun updateVehicleImage(drawable: Drawable) {
        binding.vehicleImg.setImageDrawable(drawable)
    }

    /**
     * Layout children are added after the constructor has read topViewId and bottomViewId; the
     * views inflated by the binding are added while both are still NO_ID, and none of them is
     * matched as a top or bottom view.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Attach the configured top and bottom views to the vehicle image
        if (child.id == View.NO_ID) {
            super.addView(child, index, params)
        } else if (child.id == topViewId) {
            // Constrains the child's bottom to the vehicle image's top so that the child sits
            // above it; params are changed before the view is attached.
            params.cast().bottomToTop = binding.vehicleImg.id
            super.addView(child, index, params)
        } else if (child.id == bottomViewId) {
            params.cast().topToBottom = binding.vehicleImg.id
            super.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Throws ClassCastException if a child is added with layout params that are not
     * ConstraintLayout.LayoutParams.
     */
    private fun ViewGroup.LayoutParams.cast(): ConstraintLayout.LayoutParams =
        this as ConstraintLayout.LayoutParams
}
