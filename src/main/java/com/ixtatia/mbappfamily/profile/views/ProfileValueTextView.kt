/*
 * Shows a title, a content line, a trailing arrow and an optional warning icon. Tapping anywhere
 * on the view sends null through the callback. applyValue and currentValue write and read the
 * content text. enable and disable recolor that text and also show or remove the arrow. The
 * warning icon can only be switched on, from the Builder, and nothing here hides it again. build
 * applies the title, content, active state, warning and optional id to a new view in that order.
 */
package com.ixtatia.mbappfamily.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ixtatia.mbappfamily.databinding.ViewProfileValueTextBinding
import com.ixtatia.mbappfamily.utils.extensions.getDisabledColor
import com.ixtatia.mbappfamily.utils.extensions.getEnabledColor
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility

class ProfileValueTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseProfileView(context, attrs, defStyleAttr) {
    private val binding: ViewProfileValueTextBinding =
        ViewProfileValueTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOnClickListener {
            callback?.onValueChanged(null)
        }
    }

    override fun applyValue(value: String?) {
        binding.tvContent.text = value
    }

    override fun currentValue(): String? {
        // After applyValue(null) this returns "" rather than null, because TextView keeps null
        // text as empty.
        return binding.tvContent.text?.toString()
    }

    override fun enable() {
        binding.tvContent.setTextColor(getEnabledColor())
        binding.ivArrow.visibility = View.VISIBLE
    }

    override fun disable() {
        binding.tvContent.setTextColor(getDisabledColor())
        // GONE also frees the arrow's space in the layout, so a disabled row may lay out
        // differently from an enabled one.
        binding.ivArrow.visibility = View.GONE
    }

    private fun showWarningIndicator() {
        binding.ivWarning.visibility = View.VISIBLE
    }

    private fun setTitle(title: String?) {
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
         * Defaults to true, so without withActive the arrow shows and the text uses the enabled
         * color.
         */
        private var active: Boolean = true
        /**
         * Only withWarningIndicator can change this, and it can only set it to true; once set, a
         * builder cannot turn it back off.
         */
        private var showWarningIndicator: Boolean = false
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

        fun withWarningIndicator(): Builder {
            this.showWarningIndicator = true
            return this
        }

        fun withId(id: Int): Builder {
            this.id = id
            return this
        }

        fun build(context: Context): ProfileValueTextView {
            return ProfileValueTextView(context).apply {
                setTitle(title)
                setContent(content)
                setActive(active)
                if (this@Builder.showWarningIndicator) showWarningIndicator()
                // The id is placed on the content TextView, not on this clickable container.
                this@Builder.id?.let { binding.tvContent.id = it }
            }
        }
    }
}
