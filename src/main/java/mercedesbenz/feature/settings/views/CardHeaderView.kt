/*
 * A ConstraintLayout that inflates a title-and-divider layout into itself and exposes two
 * properties whose setters push their values straight into the bound views. The init block reads
 * both values from XML attributes and assigns them through the same setters, so attributes set in
 * XML and assignments made in code take one path. Only an explicit false for hasBottomSpace
 * removes the divider's bottom margin.
 */
package mercedesbenz.feature.settings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.branovex.mbuidesignkit.interoperability.utils.extensions.obtainTypedArrayOrNull
import mercedesbenz.feature.settings.R
import mercedesbenz.feature.settings.databinding.ViewCardHeaderBinding

class CardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is declared before the init block so the views exist when the setters there run, and
     * inflating with this as parent attaches them at once.
     */
    private val binding: ViewCardHeaderBinding = ViewCardHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null behaves like true here: setBottomSpace drops the bottom margin only for false.
     */
    var hasBottomSpace: Boolean? = null
        set(value) {
            field = value
            setBottomSpace(value)
        }

    var text: CharSequence? = null
        set(value) {
            field = value
            setHeaderTitle(value)

        }

    init {
        // The setters run even without attributes so the divider margins are always applied
        val typedArray = obtainTypedArrayOrNull(attrs, R.styleable.CardHeaderView)
        text = typedArray?.getText(R.styleable.CardHeaderView_title)
        // With no attributes this is null, which still gives the x6 bottom margin.
        hasBottomSpace = typedArray?.getBoolean(R.styleable.CardHeaderView_hasBottomSpace, true)
        typedArray?.recycle()
    }

    private fun setHeaderTitle(title: CharSequence?) {
        binding.tvTitle.text = title?.toString()
    }

    private fun setBottomSpace(hasBottomSpace: Boolean?) {
        // The cast expects the divider to carry ConstraintLayout params, so it must stay a direct
        // child of this layout.
        val layoutParams = binding.divider.layoutParams as LayoutParams
        layoutParams.setMargins(
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            if (hasBottomSpace != false) resources.getDimensionPixelSize(R.dimen.mb_unit_x6) else 0
        )
        // Reassigning the params makes the changed margins take effect.
        binding.divider.layoutParams = layoutParams
    }
}
