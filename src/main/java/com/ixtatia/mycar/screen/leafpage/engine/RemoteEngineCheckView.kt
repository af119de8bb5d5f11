/*
 * Renders one engine check row, a label beside a status icon. setup fills it from a config,
 * showing a red close icon for warnings or a checkmark otherwise, plus a spoken description;
 * defaultSetup shows an info icon and makes the status area clickable. The click callback is read
 * when a click happens, so it may be set before or after defaultSetup.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewResChecksBinding
import com.ixtatia.ris.enterprise.shared.ui.setColor
import com.ixtatia.ris.enterprise.shared.ui.setImageColorFilter
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

class RemoteEngineCheckView @JvmOverloads
constructor (ctx: Context,
             attrs: AttributeSet? = null,
             defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val viewBinding = ViewResChecksBinding.bind(inflate(context, R.layout.view_res_checks, this))
    private var listener : ((view: View, description: String) -> Unit)? = null

    fun setup(config: RemoteEngineCheckViewConfig) {
        visibility = VISIBLE
        viewBinding.textResLabel.setText(config.label)
        viewBinding.textResLabel.setColor(R.color.res_condition_check_text_color)
        setupContentDescription(viewBinding.textResLabel, config)
        // A warning shows the red close icon; any other config shows the checkmark with its own
        // tint.
        if (config.isWarning) {
            viewBinding.ivResStatus.setSrcImageDrawable(R.drawable.ic_close_black_24)
            viewBinding.ivResStatus.setImageColorFilter(R.color.red)
        } else {
            viewBinding.ivResStatus.setSrcImageDrawable(R.drawable.ic_checkmark)
            viewBinding.ivResStatus.setImageColorFilter(R.color.res_condition_check_mark_color)
        }
    }

    fun setOnCheckViewClickListener(l: ((view: View, description: String) -> Unit)?) {
        // A null argument is ignored, so a callback that is already stored cannot be cleared
        // through this method.
        if (l != null) {
            listener = l
        }
    }

    fun defaultSetup(label: String, description: String? = null) {
        visibility = VISIBLE
        viewBinding.textResLabel.setText(label)
        viewBinding.textResLabel.setColor(R.color.res_condition_check_color)
        viewBinding.ivResStatus.setSrcImageDrawable(R.drawable.ic_info_blue_24dp)
        viewBinding.layoutResStatus.setOnClickListener {
            // With no description the click is dropped and the callback never runs.
            if (description != null) {
                listener?.invoke(it, description)
            }
        }
    }

    private fun setupContentDescription(textView: View, config: RemoteEngineCheckViewConfig) {
        val checkBoxLabel = config.label

        // A null label leaves any earlier content description in place; for the label "Oil" it
        // becomes "Oil, " followed by the check or uncheck string.
        if (checkBoxLabel != null) {
            if (config.isWarning) {
                textView.contentDescription = checkBoxLabel +
                        COMMA + textView.context.getString(R.string.mystar_accessibility_uncheck_mark)
            } else {
                textView.contentDescription = checkBoxLabel +
                        COMMA + textView.context.getString(R.string.mystar_accessibility_check_mark)
            }
        }
    }

    companion object {
        private const val COMMA = ", "
    }
}
