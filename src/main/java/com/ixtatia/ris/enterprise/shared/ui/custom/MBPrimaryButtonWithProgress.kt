/*
 * Wraps a primary button and a progress indicator so that the button can show a loading state.
 * buttonText keeps the label; the setters store it but show it only while not loading, and
 * isLoading swaps between the progress indicator over a blank, disabled button and the stored
 * label. XML attributes set the initial text and can shrink the button's height.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.ViewPrimaryButtonWithProgressBinding

class MBPrimaryButtonWithProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Declared above the init block, so the binding and property defaults are set before initAttr,
     * and the XML values are not overwritten.
     */
    val binding: ViewPrimaryButtonWithProgressBinding =
            ViewPrimaryButtonWithProgressBinding.inflate(LayoutInflater.from(context), this)

    var buttonText: String? = null

    var reducedHeight: Boolean = false

    var isLoading: Boolean = false

    fun setTextResource(textResourceId: Int) {
        buttonText = resources.getString(textResourceId)
        // While loading, the text is only stored, and isLoading(false) puts it on the button
        // later.
        if(!isLoading) binding.primaryButton.text = buttonText
    }

    fun setText(text: String) {
        buttonText = text
        if(!isLoading) binding.primaryButton.text = buttonText
    }

    init {
        initAttr(attrs)
    }

    private fun initAttr(attrs: AttributeSet?) {
        // Recycled in finally, so the typed array is released even if reading throws.
        val styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.MBPrimaryButtonWithProgress)
        try {
            buttonText = styleAttrs.getString(R.styleable.MBPrimaryButtonWithProgress_text)
            reducedHeight = styleAttrs.getBoolean(R.styleable.MBPrimaryButtonWithProgress_reducedHeight, false)
        } finally {
            styleAttrs.recycle()
        }
        binding.primaryButton.text = buttonText
        isLoading(false)

        if (reducedHeight) updateToReducedHeight()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Set on both the container and the inner button, so clicks on the button itself also
        // reach the listener.
        binding.primaryButton.setOnClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.primaryButton.isEnabled = enabled
    }

    fun isLoading(isLoading: Boolean) {
        // Qualified with this@ because the parameter shadows the property of the same name.
        this@MBPrimaryButtonWithProgress.isLoading = isLoading
        if (isLoading) {
            binding.primaryButtonProgress.visibility = View.VISIBLE
            binding.primaryButton.isEnabled = false
            binding.primaryButton.text = null
        } else {
            binding.primaryButtonProgress.visibility = View.GONE
            // Ending loading restores the inner button to this view's enabled state.
            binding.primaryButton.isEnabled = isEnabled
            binding.primaryButton.text = buttonText
        }
    }

    private fun updateToReducedHeight() {
        binding.primaryButton.height = context.resources.getDimension(R.dimen.button_height_reduced).toInt()
        binding.primaryButton.setPadding(binding.primaryButton.paddingLeft,
                                        context.resources.getDimension(R.dimen.mb_unit_x0).toInt(),
                                        binding.primaryButton.paddingRight,
                                        context.resources.getDimension(R.dimen.mb_unit_x0).toInt())
    }
}
