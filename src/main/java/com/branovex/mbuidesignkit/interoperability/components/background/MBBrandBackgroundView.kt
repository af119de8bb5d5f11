/*
 * Renders a branded backdrop in layers: a pattern image, top and bottom gradients, a foreground
 * image, an optional animation and a central vehicle image. Every appearance setter funnels into
 * updateInternal, which takes one of two paths. When dynamic theme data is present, it shows
 * images and an animation loaded from files and hides both gradients. Otherwise it clears those
 * file-based layers and draws the brand pattern plus gradients from the stored middle and bottom
 * colors. The init block reads XML attributes first and then assigns brand, so the first full
 * render uses the final brand, and children added later are constrained above or below the vehicle
 * image through the addView override.
 */
package com.branovex.mbuidesignkit.interoperability.components.background

import android.annotation.SuppressLint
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
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.brandbackground.Brand
import com.branovex.mbuidesignkit.components.brandbackground.getBrandBackgroundDrawable
import com.branovex.mbuidesignkit.databinding.MbBrandBackgroundViewV2Binding
import java.io.File
import java.io.FileInputStream

/**
 * A view that displays a brand background pattern and a vehicle image in the center.
 *
 * Child views whose ids are set as topView or bottomView are placed above or below
 * the vehicle image.
 */
@SuppressLint("RestrictedApi")
class MBBrandBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Holds the inflated internal views; it is assigned first in init because every setter reached
     * from init renders through it.
     */
    private val binding: MbBrandBackgroundViewV2Binding

    /**
     * Setting brand re-renders immediately using the stored middle and bottom colors, or using the
     * dynamic theme if one is set, in which case the brand pattern is not shown.
     */
    @get:JvmName(
        "getBrand",
    )
    @set:JvmName(
        "setBrand",
    )
    var brand: Brand = Brand.MERCEDES
        set(value) {
            field = value
            updateInternal(
                brand = value,
                source = dynamicThemeData,
            )
        }

    /**
     * Stored middle color, shared by both gradients: it ends the top gradient and starts the
     * bottom one; the setter re-renders right away.
     */
    @get:JvmName(
        "getMiddleColor",
    )
    @set:JvmName(
        "setMiddleColor",
    )
    var middleColor: ColorOption = ColorOption.Transparent
        set(value) {
            field = value
            updateInternal(
                brand = brand,
                source = dynamicThemeData,
                colorOptionMiddle = value,
                colorOptionBottom = bottomColor,
            )
        }

    /**
     * Stored end color of the bottom gradient; the setter re-renders right away, but while a
     * dynamic theme is set the gradients stay hidden.
     */
    @get:JvmName(
        "getBottomColor",
    )
    @set:JvmName(
        "setBottomColor",
    )
    var bottomColor: ColorOption = ColorOption.Transparent
        set(value) {
            field = value
            updateInternal(
                brand = brand,
                source = dynamicThemeData,
                colorOptionMiddle = middleColor,
                colorOptionBottom = value,
            )
        }

    /**
     * ByteArray of the vehicle image.
     */
    @get:JvmName(
        "getVehicleImage",
    )
    @set:JvmName(
        "setVehicleImage",
    )
    var vehicleImage: ByteArray? = null
        set(value) {
            field = value
            // Assigning null leaves the previously shown vehicle image in place rather than
            // clearing it.
            updateVehicleImage(value)
        }

    /**
     * When non-null this takes precedence over brand and colors; it is only written through
     * setDynamicTheme and removeDynamicTheme, and each write re-renders.
     */
    private var dynamicThemeData: DynamicThemeData? = null
        set(value) {
            field = value
            updateInternal(
                brand = brand,
                source = value,
            )
        }

    /**
     * Resource ids of the children to place above and below the vehicle image; -1 means none and
     * equals View.NO_ID, so such children never reach these comparisons in addView.
     */
    private var topViewId: Int = -1
    private var bottomViewId: Int = -1

    init {
        binding = MbBrandBackgroundViewV2Binding.inflate(
            LayoutInflater.from(context),
            this,
        )

        // Local copy so the brand setter, and its render, runs once after all attributes are read;
        // the color setters below still render with the current brand property, MERCEDES by
        // default.
        var brand: Brand = Brand.MERCEDES

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.MBBrandBackgroundView, 0, 0)

        try {
            if (ta.hasValue(R.styleable.MBBrandBackgroundView_brand)) {
                // The attribute integer is used as an index into Brand.entries; an out-of-range
                // value falls back to MERCEDES.
                val enumIndex = ta.getInt(R.styleable.MBBrandBackgroundView_brand, 0)

                brand = Brand.entries.getOrElse(enumIndex) {
                    Brand.MERCEDES
                }
            }

            if (ta.hasValue(R.styleable.MBBrandBackgroundView_middleColor)) {
                // The value is an index into declaration order; an index outside entries falls
                // back to the default, e.g. 9 for ColorOption, which has 6 entries, gives
                // Transparent.
                val enumIndex = ta.getInt(R.styleable.MBBrandBackgroundView_middleColor, 0)

                middleColor = ColorOption.entries.getOrElse(enumIndex) {
                    ColorOption.Transparent
                }
            }

            if (ta.hasValue(R.styleable.MBBrandBackgroundView_bottomColor)) {
                val enumIndex = ta.getInt(R.styleable.MBBrandBackgroundView_bottomColor, 0)

                bottomColor = ColorOption.entries.getOrElse(enumIndex) {
                    ColorOption.Transparent
                }
            }

            topViewId = ta.getResourceId(R.styleable.MBBrandBackgroundView_topView, -1)
            bottomViewId = ta.getResourceId(R.styleable.MBBrandBackgroundView_bottomView, -1)

            // The placeholder drawable is shown directly and does not touch vehicleImage, so a
            // later non-null byte array replaces it.
            val vehicleImageId = ta.getResourceId(R.styleable.MBBrandBackgroundView_vehiclePlaceholder, -1)

            if (vehicleImageId != -1) {
                ContextCompat.getDrawable(context, vehicleImageId)?.let {
                    updateVehicleImage(it)
                }
            }
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            ta.recycle()
        }

        this.brand = brand

        setBackgroundColor(
            resources.getColor(
                R.color.mb_default_background,
                context.theme,
            ),
        )
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Uses the measured width as the minimum height, keeping the view at least as tall as it
        // is wide on later measurements; the dimensions just measured are not changed here.
        minHeight = measuredWidth
    }

    /**
     * @param brand for which the background should be shown.
     * @param colorOptionMiddle is the color at the end of the top gradient and the start of the bottom gradient.
     * @param colorOptionBottom is the color at the end of the bottom gradient.
     */
    fun update(
        brand: Brand,
        colorOptionMiddle: ColorOption? = null,
        colorOptionBottom: ColorOption? = null,
    ) {
        // Passing null as source renders the brand path even while a dynamic theme is stored; the
        // given colors apply to this render only and are not saved, so a later setter call redraws
        // with the stored fields.
        updateInternal(
            brand = brand,
            source = null,
            colorOptionMiddle = colorOptionMiddle,
            colorOptionBottom = colorOptionBottom,
        )
    }

    fun setDynamicTheme(dynamicThemeData: DynamicThemeData) {
        this.dynamicThemeData = dynamicThemeData
    }

    fun removeDynamicTheme() {
        this.dynamicThemeData = null
    }

    private fun updateInternal(
        brand: Brand,
        source: DynamicThemeData?,
        colorOptionMiddle: ColorOption? = null,
        colorOptionBottom: ColorOption? = null,
    ) {
        // Null color arguments fall back to the stored fields, so callers such as the brand setter
        // can pass none.
        if (source != null) {
            updateLocalSource(source)
            hideTopGradient()
            hideBottomGradient()
        } else {
            hideLocalSource()

            updateBrand(brand)
            updateTopGradient(colorOptionMiddle ?: middleColor)
            updateBottomGradient(
                colorOptionMiddle ?: middleColor,
                colorOptionBottom ?: bottomColor,
            )
        }
    }

    private fun updateBrand(brand: Brand) {
        binding.mbBrandBgPatternImageV2.setImageResource(brand.getBrandBackgroundDrawable())
    }

    private fun updateLocalSource(source: DynamicThemeData) {
        // A missing path or a file that cannot be decoded yields null, which clears the pattern
        // image instead of keeping a stale one.
        val backgroundBitmap = source.pathToBackgroundImage?.let { BitmapFactory.decodeFile(it) }

        if (backgroundBitmap != null) {
            binding.mbBrandBgPatternImageV2.setImageBitmap(backgroundBitmap)
        } else {
            binding.mbBrandBgPatternImageV2.setImageBitmap(null)
        }

        val foregroundBitmap = source.pathToForegroundImage?.let { BitmapFactory.decodeFile(it) }

        if (foregroundBitmap != null) {
            binding.foregroundImageV2.setImageBitmap(foregroundBitmap)
        } else {
            binding.foregroundImageV2.setImageBitmap(null)
        }

        val pathToAnimationJson = source.pathToAnimationJson

        // The animation runs only when both the JSON path and the image directory are given; any
        // other combination ends at cancelAnimationAndHide below.
        if (pathToAnimationJson != null) {
            val pathToImageDirectory = source.pathToImageDirectory

            if (pathToImageDirectory != null) {
                val file = File(pathToAnimationJson)

                // A missing animation file stops and hides the current animation
                if (!file.exists()) {
                    cancelAnimationAndHide()
                    return
                }

                try {
                    val inputStream = FileInputStream(file)

                    binding.mbBrandBgAnimationV2.setAnimation(inputStream, null)

                    // Each image referenced by the animation is loaded by its file name from the
                    // image directory; a missing file decodes to null.
                    binding.mbBrandBgAnimationV2.setImageAssetDelegate {
                        val imageFile = File(pathToImageDirectory, it.fileName)
                        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)

                        return@setImageAssetDelegate bitmap
                    }

                    binding.mbBrandBgAnimationV2.visibility = View.VISIBLE

                    binding.mbBrandBgAnimationV2.playAnimation()

                    // Returning here skips the final cancelAnimationAndHide, which would otherwise
                    // hide the animation just started.
                    return
                } catch (e: Exception) {
                    // Opening or parsing errors are logged and fall through to hide the animation,
                    // while the already updated background and foreground images stay.
                    MBLoggerKit.e("Failed to open animation json: $e", TAG)
                }
            }
        }

        cancelAnimationAndHide()
    }

    private fun hideLocalSource() {
        binding.mbBrandBgPatternImageV2.setImageBitmap(null)
        binding.foregroundImageV2.setImageBitmap(null)

        cancelAnimationAndHide()
    }

    private fun cancelAnimationAndHide() {
        binding.mbBrandBgAnimationV2.cancelAnimation()
        binding.mbBrandBgAnimationV2.visibility = View.GONE
    }

    private fun updateTopGradient(colorOption: ColorOption) {
        // The top gradient runs from fixed black to the middle color; with White it goes black to
        // white, and the bottom gradient then starts at that same white.
        val topGradientColors = intArrayOf(
            resources.getColor(R.color.fix_black, context.theme),
            colorOption.getColor(context),
        )

        binding.mbBrandBgTopGradientV2.visibility = View.VISIBLE
        binding.mbBrandBgTopGradientV2.background = createGradient(topGradientColors[0], topGradientColors[1])
    }

    private fun updateBottomGradient(colorOptionMiddle: ColorOption, colorOptionBottom: ColorOption) {
        val bottomGradientColors = intArrayOf(
            colorOptionMiddle.getColor(context),
            colorOptionBottom.getColor(context),
        )

        binding.mbBrandBgBottomGradientV2.visibility = View.VISIBLE
        binding.mbBrandBgBottomGradientV2.background = createGradient(bottomGradientColors[0], bottomGradientColors[1])
    }

    private fun hideTopGradient() {
        binding.mbBrandBgTopGradientV2.visibility = View.GONE
    }

    private fun hideBottomGradient() {
        binding.mbBrandBgBottomGradientV2.visibility = View.GONE
    }

    /**
     * Builds a two-stop vertical gradient that starts with startColor at the top and ends with
     * endColor at the bottom.
     */
    private fun createGradient(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
    ): GradientDrawable {
        val gradientColors = intArrayOf(
            startColor,
            endColor,
        )

        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            gradientColors,
        )
    }

    private fun updateVehicleImage(byteArray: ByteArray?) {
        // decodeByteArray returns null for undecodable data, which clears the image.
        byteArray?.let {
            binding.vehicleImageV2.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size))
        }
    }

    private fun updateVehicleImage(drawable: Drawable) {
        binding.vehicleImageV2.setImageDrawable(drawable)
    }

    /**
     * Children whose id equals topViewId are anchored so their bottom meets the top of the vehicle
     * image, and bottomViewId children so their top meets its bottom; all others are added
     * unchanged.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child.id == View.NO_ID) {
            super.addView(child, index, params)

            return
        }

        if (child.id == topViewId) {
            // The cast throws if the params are not ConstraintLayout.LayoutParams.
            params.cast().bottomToTop = binding.vehicleImageV2.id

            super.addView(child, index, params)

            return
        }

        if (child.id == bottomViewId) {
            params.cast().topToBottom = binding.vehicleImageV2.id

            super.addView(child, index, params)

            return
        }

        super.addView(child, index, params)
    }

    private fun ViewGroup.LayoutParams?.cast(): ConstraintLayout.LayoutParams = this as ConstraintLayout.LayoutParams

    /**
     * Enum representing different color options for the background.
     *
     * @property colorResId The resource ID of the color associated with the enum value.
     */
    enum class ColorOption(@ColorRes private val colorResId: Int) {
        /**
         * White color.
         */
        White(R.color.fix_white),

        /**
         * Grey 5 color.
         */
        Grey(R.color.grey_5),

        /**
         * Transparent color.
         */
        Transparent(android.R.color.transparent),

        /**
         * Highlight color.
         */
        Highlight(R.color.accent_primary),

        /**
         * Custom 1 color.
         */
        Custom1(R.color.ris_custom_color_option_1),

        /**
         * Custom 2 color.
         */
        Custom2(R.color.ris_custom_color_option_2),
        /**
         * Declaration order defines the indices read from the middleColor and bottomColor
         * attributes, so reordering entries changes what existing layouts select.
         */
        ;

        /**
         * Returns the color associated with the enum value.
         *
         * @param context The context in which the color should be fetched.
         * @return The color value as an integer.
         */
        fun getColor(context: Context): Int = context.getColor(colorResId)
    }

    /**
     * Log tag for animation loading failures.
     */
    companion object {
        private const val TAG = "MBBrandBackgroundView"
    }
}
