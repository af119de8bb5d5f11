package com.ixtatia.mbuikit.widgets.snackbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.databinding.MbSnackbarViewBinding
import com.ixtatia.mbuikit.utils.extensions.clearBottom
import com.ixtatia.mbuikit.utils.extensions.connectToParentBottom
import com.ixtatia.mbuikit.utils.extensions.connectToParentEnd
import com.ixtatia.mbuikit.utils.extensions.getDimenPx
import com.ixtatia.mbuikit.utils.extensions.setMarginBottom
import com.ixtatia.mbuikit.utils.extensions.setMarginTop
import com.ixtatia.mbuikit.utils.extensions.setMarginVertical
import com.google.android.material.snackbar.ContentViewCallback

/**
 * The content view of an MBSnackbar.
 */
@Suppress("TooManyFunctions")
class MBSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Inflates straight into this view, so the layout's children become children of this
     * ConstraintLayout.
     */
    private val binding: MbSnackbarViewBinding =
        MbSnackbarViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * SingleLine is the default, but its max lines and alignment are only applied once
     * setLayoutType is called.
     */
    private var layoutType: MBSnackbarLayoutType = MBSnackbarLayoutType.SingleLine
    private var animationEnabled = true
    private var additionalTopMargin: Int = 0
    private var additionalBottomMargin: Int = 0
    private var position: MBSnackbarPosition = MBSnackbarPosition.Bottom

    /**
     * Sets the icon of the snackbar from a resource.
     *
     * @param resId an integer id of the drawable
     */
    fun setIcon(@DrawableRes resId: Int) = binding.run {
        mbSnackbarIv.visibility = View.VISIBLE
        mbSnackbarIv.setImageResource(resId)
        // The run block returns Unit, and let hands back this view so calls can be chained.
        return@run
    }.let { this }

    /**
     * Sets the icon of the snackbar from a bitmap.
     *
     * @param bitmap a bitmap
     */
    fun setIcon(bitmap: Bitmap?) = binding.run {
        // A null bitmap hides the icon instead of leaving an empty gap.
        mbSnackbarIv.visibility = if (bitmap == null) View.GONE else View.VISIBLE
        mbSnackbarIv.setImageBitmap(bitmap)
        return@run
    }.let { this }

    /**
     * Sets the icon of the snackbar from a drawable.
     *
     * @param drawable a drawable
     */
    fun setIcon(drawable: Drawable?) = binding.run {
        mbSnackbarIv.visibility = if (drawable == null) View.GONE else View.VISIBLE
        mbSnackbarIv.setImageDrawable(drawable)
        return@run
    }.let { this }

    /**
     * Sets the text of the snackbar from a resource.
     *
     * @param textRes a string resource id
     */
    fun setText(@StringRes textRes: Int) = binding.run {
        mbSnackbarTv.setText(textRes)
    }.let { this }

    /**
     * Sets the text of the snackbar.
     *
     * @param text a string
     */
    fun setText(text: CharSequence?) = binding.run {
        mbSnackbarTv.text = text
        return@run
    }.let { this }

    /**
     * Sets the layout type (variant) of the snackbar.
     *
     * @param layoutType the layout type desired for the snackbar
     */
    fun setLayoutType(layoutType: MBSnackbarLayoutType) = apply {
        this.layoutType = layoutType
        // Max lines comes first, then the alignment helpers. Each helper clones the current
        // constraints, so their changes build on one another.
        setTvMaxLines()
        arrangeChildren()
    }

    /**
     * Adds and sets the behavior of the snackbar action button.
     *
     * @param text a string
     * @param click a click listener for the button
     */
    fun setAction(text: CharSequence?, click: (View) -> Unit) = binding.run {
        mbSnackbarActionBtn.text = text
        mbSnackbarActionBtn.setOnClickListener { click(it) }
        // The listener is registered even when the text is empty. onShow checks for a listener,
        // not for visibility.
        mbSnackbarActionBtn.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        return@run
    }.let { this }

    /**
     * Optionally disable the animation of the snackbar, enabled by default.
     *
     * @param enabled whether the content is animated
     */
    fun setAnimationEnabled(enabled: Boolean) = apply { this.animationEnabled = enabled }

    /**
     * Optionally add additional margin to the snackbar.
     * **Will only have an effect if the snackbar is positioned on top of the screen.**
     *
     * @param marginTop an additional top margin dimension
     */
    fun setAdditionalTopMargin(marginTop: Int) {
        // This is only stored here and is applied in onShow.
        additionalTopMargin = marginTop
    }

    /**
     * Optionally add additional margin to the snackbar.
     * **Will only have an effect if the snackbar is positioned on bottom of the screen.**
     *
     * @param marginBottom an additional bottom margin dimension
     */
    fun setAdditionalBottomMargin(marginBottom: Int) {
        additionalBottomMargin = marginBottom
    }

    /**
     * Set the position where the snackbar is shown.
     *
     * @param position the position of the snackbar
     */
    fun setPosition(position: MBSnackbarPosition) {
        this.position = position
    }

    /**
     * Sets the correct amount of lines for the textview.
     */
    private fun setTvMaxLines() {
        // The line limit is 1 for SingleLine, 2 for TwoLines, and 4 for both Stacked and Extended.
        binding.mbSnackbarTv.maxLines = when (layoutType) {
            MBSnackbarLayoutType.SingleLine -> 1
            MBSnackbarLayoutType.TwoLines -> 2
            MBSnackbarLayoutType.Stacked, MBSnackbarLayoutType.Extended -> 4
        }
    }

    /**
     * Arranges the children according to the set layout.
     */
    private fun arrangeChildren() = when (layoutType) {
        MBSnackbarLayoutType.SingleLine, MBSnackbarLayoutType.TwoLines -> {
            setIconAlignment(Align.Center)
            setActionButtonAlignment(Align.Center)
            setTvAlignment(extended = false)
        }
        MBSnackbarLayoutType.Stacked -> {
            setIconAlignment(Align.Top)
            setActionButtonAlignment(Align.Top)
            setTvAlignment(extended = false)
        }
        MBSnackbarLayoutType.Extended -> {
            setIconAlignment(Align.Top)
            setActionButtonAlignment(Align.Bottom)
            setTvAlignment(extended = true)
        }
    }

    private fun setActionButtonAlignment(align: Align) =
        ConstraintSet().run {
            // Cloning the live layout keeps every constraint that this block does not touch.
            clone(binding.mbSnackbarConstraintLayout)
            when (align) {
                Align.Top -> {
                    setMarginVertical(
                        R.id.mb_snackbar_action_btn,
                        getDimenPx(R.dimen.mb_snackbar_btn_margin_vertical_large)
                    )
                    // Without a bottom constraint, the button stays at the top with the large
                    // vertical margin.
                    clearBottom(R.id.mb_snackbar_action_btn)
                    connect(
                        R.id.mb_snackbar_action_btn,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                }
                Align.Center -> {
                    setMarginVertical(
                        R.id.mb_snackbar_action_btn,
                        getDimenPx(R.dimen.mb_snackbar_btn_margin_vertical_small)
                    )
                    connectToParentBottom(R.id.mb_snackbar_action_btn)
                    connect(
                        R.id.mb_snackbar_action_btn,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                }
                Align.Bottom -> {
                    setMarginTop(R.id.mb_snackbar_action_btn, 0)
                    // In Extended the button sits below the text, so the text can take the full
                    // width.
                    connect(
                        R.id.mb_snackbar_action_btn,
                        ConstraintSet.TOP,
                        R.id.mb_snackbar_tv,
                        ConstraintSet.BOTTOM
                    )
                }
            }
            applyTo(binding.mbSnackbarConstraintLayout)
        }

    private fun setIconAlignment(align: Align) =
        ConstraintSet().run {
            clone(binding.mbSnackbarConstraintLayout)
            when (align) {
                Align.Top -> {
                    setMarginVertical(
                        R.id.mb_snackbar_iv,
                        getDimenPx(R.dimen.mb_snackbar_icon_margin_vertical_large)
                    )
                    clearBottom(R.id.mb_snackbar_iv)
                }
                Align.Center -> {
                    setMarginVertical(
                        R.id.mb_snackbar_iv,
                        getDimenPx(R.dimen.mb_snackbar_icon_margin_vertical_small)
                    )
                    connectToParentBottom(R.id.mb_snackbar_iv)
                }
                // arrangeChildren only passes Top or Center here, so this never happens through
                // setLayoutType.
                Align.Bottom -> throw IllegalArgumentException("Icon can only be aligned top or center")
            }
            applyTo(binding.mbSnackbarConstraintLayout)
        }

    private fun setTvAlignment(extended: Boolean) =
        ConstraintSet().run {
            clone(binding.mbSnackbarConstraintLayout)
            if (extended) {
                // In Extended the text runs to the parent end and has no bottom link, because the
                // button below it closes the layout.
                connectToParentEnd(R.id.mb_snackbar_tv)
                clearBottom(R.id.mb_snackbar_tv)
                setMarginBottom(R.id.mb_snackbar_tv, 0)
            } else {
                connect(
                    R.id.mb_snackbar_tv,
                    ConstraintSet.END,
                    R.id.mb_snackbar_action_btn,
                    ConstraintSet.START
                )
                // The text ends before the button and is held to the parent bottom with the
                // standard margin.
                connectToParentBottom(R.id.mb_snackbar_tv)
                setMarginBottom(R.id.mb_snackbar_tv, getDimenPx(R.dimen.mb_snackbar_tv_margin_vertical))
            }
            applyTo(binding.mbSnackbarConstraintLayout)
        }

    /**
     * Animates the content of the snackbar.
     * This is called by [Snackbar].
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        // When animation is disabled, the children keep whatever alpha they already have.
        if (!animationEnabled) return
        // Despite their names, all three animators fade alpha from 0 to 1 and play at the same
        // time.
        val scaleX = ObjectAnimator.ofFloat(binding.mbSnackbarIv, View.ALPHA, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.mbSnackbarTv, View.ALPHA, 0f, 1f)
        val action = ObjectAnimator.ofFloat(binding.mbSnackbarActionBtn, View.ALPHA, 0f, 1f)
        AnimatorSet().run {
            interpolator = AccelerateInterpolator()
            this.duration = duration.toLong()
            startDelay = delay.toLong()
            playTogether(scaleX, scaleY, action)
            start()
        }
    }

    /**
     * Animates the content of the snackbar.
     * This is called by [Snackbar].
     */
    override fun animateContentOut(delay: Int, duration: Int) {
        if (!animationEnabled) return
        val scaleX = ObjectAnimator.ofFloat(binding.mbSnackbarIv, View.ALPHA, 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(binding.mbSnackbarTv, View.ALPHA, 1f, 0f)
        val action = ObjectAnimator.ofFloat(binding.mbSnackbarActionBtn, View.ALPHA, 1f, 0f)
        AnimatorSet().run {
            interpolator = AccelerateInterpolator()
            this.duration = duration.toLong()
            startDelay = delay.toLong()
            playTogether(scaleX, scaleY, action)
            start()
        }
    }

    /**
     * Call this when the snackbar is shown in order to set the correct margin and view arrangement.
     */
    fun onShow() {
        // This assumes the inner layout's parent is a LinearLayout; any other parent throws a
        // ClassCastException.
        val lp = (binding.mbSnackbarConstraintLayout.layoutParams as LinearLayout.LayoutParams)
        // Zero or negative values are ignored. Each call adds to the current margin, so calling
        // onShow twice doubles the extra space.
        if (additionalTopMargin > 0 && position == MBSnackbarPosition.Top) {
            lp.topMargin = lp.topMargin + additionalTopMargin
        }
        if (additionalBottomMargin > 0 && position == MBSnackbarPosition.Bottom) {
            lp.bottomMargin = lp.bottomMargin + additionalBottomMargin
        }
        // An Extended layout with no action leaves the text without a bottom constraint. Linking
        // it to the parent bottom with a vertical margin closes the layout under the text.
        if (layoutType == MBSnackbarLayoutType.Extended && !binding.mbSnackbarActionBtn.hasOnClickListeners()) {
            ConstraintSet().run {
                clone(binding.mbSnackbarConstraintLayout)
                connectToParentBottom(R.id.mb_snackbar_tv)
                setMarginVertical(R.id.mb_snackbar_tv, getDimenPx(R.dimen.mb_snackbar_tv_margin_vertical))
                applyTo(binding.mbSnackbarConstraintLayout)
            }
        }
    }

    /**
     * A custom outline provider adding ambient (soft) shadow to this component
     */
    private class ShadowOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            BACKGROUND.getOutline(view, outline)
            // The background alpha, 0 to 255, maps to the outline alpha, 0 to 1. For example, 128
            // becomes about 0.5. With no background the alpha is 0, so no shadow is cast.
            outline.alpha = (view.background?.alpha?.toFloat()?.div(255f)) ?: 0f
        }
    }

    private enum class Align {
        Top,
        Center,
        Bottom
    }

    /**
     * The init block runs after the binding initializer above it, so the binding is already set
     * here.
     */
    init {
        binding.mbSnackbarConstraintLayout.outlineProvider = ShadowOutlineProvider()
    }
}
