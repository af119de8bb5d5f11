/*
 * Shows a title above a single line of read-only content. Tapping the view sends null through the
 * callback instead of a value. applyValue and currentValue write and read the content text. Here,
 * enable and disable only change that text's color. The nested Builder gathers a title, content,
 * an active flag and an optional id. build then applies them to a new view, with setActive routing
 * to enable or disable.
 */
package com.ixtatia.mbappfamily.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.ixtatia.mbappfamily.databinding.ViewProfileValueTextSingleLineBinding
import com.ixtatia.mbappfamily.utils.extensions.getDisabledColor
import com.ixtatia.mbappfamily.utils.extensions.getEnabledColor
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility

class ProfileValueSingleLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseProfileView(context, attrs, defStyleAttr) {
    private val binding: ViewProfileValueTextSingleLineBinding =
        ViewProfileValueTextSingleLineBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOnClickListener {
            // A tap carries no value, so a listener that needs the shown text must call
            // currentValue.
            callback?.onValueChanged(null)
        }
    }

    override fun applyValue(value: String?) {
        binding.tvContent.text = value
    }

    override fun currentValue(): String? {
        // TextView keeps null text as an empty string, so after applyValue(null) this returns ""
        // rather than null.
        return binding.tvContent.text?.toString()
    }

    override fun enable() {
        binding.tvContent.setTextColor(getEnabledColor())
    }

    override fun disable() {
        binding.tvContent.setTextColor(getDisabledColor())
    }

    private fun setTitle(title: String?) {
        // Only the title goes through withBidiCompatibility; the content is set unchanged.
        binding.tvTitle.text = title?.withBidiCompatibility()
    }

    private fun setContent(content: String?) {
        binding.tvContent.text = content
    }

    private fun setActive(active: Boolean) {
        if (active) enable() else disable()
    }

    class Builder {
        private var title: String? = null
        private var content: String? = null
        /**
         * Defaults to true, so a view built without withActive gets the enabled color.
         */
        private var active: Boolean = true
        private var id: Int? = null

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun withContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun withActive(active: Boolean): Builder {
            this.active = active
            return this
        }

        fun withId(id: Int): Builder {
            this.id = id
            return this
        }

        fun build(context: Context): ProfileValueSingleLineTextView {
            return ProfileValueSingleLineTextView(context).apply {
                setTitle(title)
                setContent(content)
                setActive(active)
                // The id lands on the content TextView, not on this clickable container view.
                this@Builder.id?.let { binding.tvContent.id = it }
            }
        }
    }
}
