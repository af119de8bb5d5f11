/*
 * Shows a titled on/off switch whose state travels as a string: checked is an empty string and
 * unchecked is null. Toggling the switch sends that string to the callback, applyValue sets the
 * state from a string, and currentValue reads it back. The nested Builder collects a title, an
 * initial state and an optional id, then applies them to a new view in build.
 */
package com.ixtatia.mbappfamily.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.ixtatia.mbappfamily.databinding.ViewProfileFieldSwitchBinding

class ProfileSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseProfileView(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate attaches the layout's views directly under this view.
     */
    private val binding: ViewProfileFieldSwitchBinding =
        ViewProfileFieldSwitchBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.profileSwitch.apply {
            setOnCheckedChangeListener { _, isChecked ->
                this@ProfileSwitchView.setChecked(isChecked)
                // Presence is all that counts here. A checked switch reports "" and an unchecked
                // one reports null, which matches applyValue and currentValue.
                this@ProfileSwitchView.callback?.onValueChanged(if (isChecked) "" else null)
            }
        }
    }

    override fun applyValue(value: String?) {
        // Any non-null value turns the switch on, even "" or "false"; only null turns it off.
        setChecked(value != null)
    }

    override fun currentValue(): String? {
        return if (binding.profileSwitch.checked) "" else null
    }

    override fun enable() {
        binding.profileSwitch.apply {
            isEnabled = true
        }
    }

    override fun disable() {
        binding.profileSwitch.apply {
            isEnabled = false
        }
    }

    private fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    private fun setChecked(isChecked: Boolean) {
        binding.profileSwitch.checked = isChecked
    }

    class Builder {
        private var isChecked: Boolean = false
        private var title: String? = null
        private var id: Int? = null

        fun withChecked(checked: Boolean): Builder {
            this.isChecked = checked
            return this
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun withId(id: Int): Builder {
            this.id = id
            return this
        }

        fun build(context: Context): ProfileSwitchView {
            return ProfileSwitchView(context).apply {
                setTitle(title)
                setChecked(isChecked)
                // The id goes on the inner switch, not on this container. Without withId, the
                // switch keeps its inflated id.
                this@Builder.id?.let { binding.profileSwitch.id = it }
            }
        }
    }
}
