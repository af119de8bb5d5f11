/*
 * Wraps a secondary button with a progress indicator and keeps the intended label in buttonText,
 * so the label can be hidden while loading and restored afterward. The text setters always update
 * buttonText but write to the button only when it is not loading. isLoading swaps the indicator
 * and the label and toggles whether the button is enabled. Click and enabled calls on the wrapper
 * are forwarded to the inner button.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewSecondaryButtonWithProgressBinding

class MBSecondaryButtonWithProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning this property directly does not touch the views, so the isLoading function must be
     * used to switch states.
     */
    var isLoading: Boolean = false
    var buttonText: String? = null
    val binding: ViewSecondaryButtonWithProgressBinding = ViewSecondaryButtonWithProgressBinding.inflate(LayoutInflater.from(context), this)

    init {
        initAttr(attrs)
    }

    private fun initAttr(attrSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrSet, R.styleable.MBSecondaryButtonWithProgress)
        try {
            // First attribute of the styleable: the button text
            buttonText = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
        binding.secondaryButton.text = buttonText
        // Starts in the idle state: the progress is hidden, the button is enabled and it shows the
        // styled text, which may be null.
        isLoading(false)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // The inner button receives the touches itself, so it needs the same listener as the
        // wrapper.
        binding.secondaryButton.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.secondaryButton.isEnabled = enabled
    }

    fun isLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        if (isLoading) {
            binding.secondaryButtonProgress.visibility = View.VISIBLE
            binding.secondaryButton.isEnabled = false
            binding.secondaryButton.text = null
        } else {
            binding.secondaryButtonProgress.visibility = View.GONE
            // Leaving the loading state always re-enables the button, even after
            // setEnabled(false). To keep it disabled, call setEnabled after isLoading(false).
            binding.secondaryButton.isEnabled = true
            binding.secondaryButton.text = buttonText
        }
    }

    fun setTextResource(res: Int) {
        buttonText = resources.getString(res)
        if (!isLoading) {
            binding.secondaryButton.text = buttonText
        }
    }

    fun setText(text: String) {
        buttonText = text
        if (!isLoading) {
            binding.secondaryButton.text = buttonText
        }
    }
}
