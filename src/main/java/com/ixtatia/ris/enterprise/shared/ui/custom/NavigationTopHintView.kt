/*
 * Shows a hint banner with a message, an icon, an action button and an optional close button. bind
 * first resets the banner to hidden, with a default OK action that fades it out and passes the
 * current message to the dismiss callback. It fades in only when both a message and an action flag
 * are given. hide and the close button take the same dismiss path.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.ris.enterprise.shared.databinding.ViewVehicleErrorInfoViewBinding
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

class NavigationTopHintView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewVehicleErrorInfoViewBinding =
            ViewVehicleErrorInfoViewBinding.inflate(LayoutInflater.from(context), this)

    private var currentMessageRes: Int? = null
    private var callback: ((Int?) -> Unit)? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The close listener is attached in a posted runnable, so it exists only after the view's
        // message queue has run.
        post {
            binding.btnClose.setOnClickListener {
                hide()
            }
        }
    }

    fun bind(messageRes: Int?,
             actionButtonRes: Int,
             buttonCloseVisible: Boolean,
             actionButtonActionPossible: Boolean?,
             actionButtonCallback: () -> Unit,
             leftIconRes: Int) {
        reset()
        // Applied after reset, which always hides the close button.
        binding.btnClose.visibility = if (buttonCloseVisible) View.VISIBLE else View.GONE
        binding.btnOk.setText(actionButtonRes)
        binding.ivLeftIcon.setImageResource(leftIconRes)
        currentMessageRes = messageRes
        // The block receives both values as non-null; if it does not run, the banner stays GONE.
        // When isActionPossible is true, the OK button runs only actionButtonCallback and no
        // longer dismisses.
        ifNotNull(messageRes, actionButtonActionPossible) { messageRes, isActionPossible ->
            AnimationUtils.fadeInView(view = this, maxAlpha = MAX_ALPHA)
            binding.txtContent.setText(messageRes)
            if (isActionPossible) {
                binding.btnOk.setOnClickListener {
                    actionButtonCallback()
                }
            }
        }
    }

    private fun reset() {
        // Returns the banner to hidden at full alpha, so the next fade-in starts from a known
        // state.
        visibility = View.GONE
        alpha = MAX_ALPHA
        binding.btnOk.setOnClickListener {
            AnimationUtils.fadeOutView(view = this, maxAlpha = MAX_ALPHA) {
                reset()
            }
            callback?.invoke(currentMessageRes)
        }
        isClickable = true
        binding.btnClose.visibility = View.GONE
    }

    fun dismissCallback(callback: (Int?) -> Unit) {
        this.callback = callback
    }

    fun hide() = post {
        AnimationUtils.fadeOutView(view = this, maxAlpha = MAX_ALPHA) {
            reset()
        }
        // The callback fires right away, before the fade-out ends.
        callback?.invoke(currentMessageRes)
    }

    companion object {
        private const val MAX_ALPHA = 1.0f
    }
}
