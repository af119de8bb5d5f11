/*
 * A row view with a title, a value text, a next icon and a divider, set up from XML attributes
 * when it is built. init inflates the layout first, then reads attributes in initAttr, which
 * writes to the bound views and so needs them to exist. setValue shows either a real value in the
 * configured color or the placeholder. When it shows the placeholder, it also registers a tap
 * callback. setLoadingState hides the value and icon while loading.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewInputFieldWithTitleBinding
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible

@SuppressLint("CustomViewStyleable")
class InputFieldWithTitle @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    private lateinit var binding: ViewInputFieldWithTitleBinding
    private var showDivider = true
    /**
     * Holds a color resource id, not a color int, resolved with ContextCompat.getColor whenever it
     * is applied.
     */
    private var valueTextColor = R.color.text_primary
    private var isSelectable = true
    var title: String? = null
    var placeholder: String? = null

    init {
        binding = ViewInputFieldWithTitleBinding.inflate(LayoutInflater.from(context), this)
        initAttr(attrs)
    }

    private fun initAttr(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.InputFieldWithTitle).run {
            try {
                // Attributes are read by index in the InputFieldWithTitle styleable array.
                title = getString(3)
                placeholder = getString(1)
                showDivider = getBoolean(2, true)
                isSelectable = getBoolean(0, true)
                // A missing attribute falls back to contrast_color, not to the field's
                // text_primary default.
                valueTextColor =
                    getResourceId(4, R.color.contrast_color)
            } finally {
                // Done in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }

        binding.svhInputFieldNextIcon.isVisible = isSelectable
        binding.svhInputFieldValue.setTextColor(ContextCompat.getColor(context, valueTextColor))
        // The placeholder goes into the value view, so with a placeholder set, updatePlaceholder
        // overrides the color set just above with the accent color and shows the icon even when
        // isSelectable is false.
        setTitleAndPlaceholder(title, placeholder)
        binding.divider.isGone = !showDivider
    }

    private fun setTitleAndPlaceholder(title: String?, value: String?) {
        binding.svhInputFieldTitle.text = title
        binding.svhInputFieldValue.text = value
        updatePlaceholder()
    }

    /**
     * Non-empty text gets the accent color and always shows the icon; empty text leaves the color
     * unchanged and shows the icon only when isSelectable is true.
     */
    private fun updatePlaceholder() {
        if (binding.svhInputFieldValue.text.toString().isNotEmpty()) {
            binding.svhInputFieldValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_accent_primary
                )
            )
            binding.svhInputFieldNextIcon.isVisible = true
        } else {
            binding.svhInputFieldNextIcon.isVisible = isSelectable
        }
    }

    fun setValue(value: String?, onPlaceholderCLick: (() -> Unit)? = null) {
        if (value.isNullOrBlank()) {
            binding.svhInputFieldValue.text = placeholder
            // The root listener is set only in this branch; the value branch leaves any listener
            // set earlier in place.
            binding.root.setOnClickListener {
                if (onPlaceholderCLick != null) onPlaceholderCLick()
            }
            updatePlaceholder()
        } else {
            binding.svhInputFieldValue.text = value
            binding.svhInputFieldValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    valueTextColor
                )
            )
            binding.svhInputFieldNextIcon.isVisible = isSelectable
        }
    }

    /**
     * Returns whatever is displayed, so after a blank setValue it returns the placeholder text.
     */
    fun getValue() = binding.svhInputFieldValue.text.toString()

    fun setLoadingState(isLoading: Boolean) {
        binding.svhInputFieldValue.setVisibleOrInvisible(!isLoading)
        binding.svhInputFieldNextIcon.setVisibleOrInvisible(!isLoading)
    }
}
