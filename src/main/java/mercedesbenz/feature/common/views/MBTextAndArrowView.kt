/*
 * A ConstraintLayout row that inflates a text label, an icon and a divider, and pushes each public
 * property into the bound child views from its setter. The init block first inflates the binding
 * and then reads the styled XML attributes, assigning them through those same setters so XML and
 * code follow one path.
 */
package mercedesbenz.feature.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.branovex.mbuidesignkit.interoperability.utils.extensions.obtainTypedArrayOrNull
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.databinding.ViewTextAndArrowBinding

class MBTextAndArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each setter below writes into this binding, so it must be inflated before any property is
     * assigned.
     */
    private lateinit var binding: ViewTextAndArrowBinding

    var text: CharSequence? = null
        set(value) {
            field = value
            // Converting to String drops any spans the CharSequence carried.
            binding.tvText.text = value?.toString()
        }
    var showDivider: Boolean = true
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden divider takes no layout space.
            binding.divider.visibility = if (value) View.VISIBLE else View.GONE
        }

    private var drawableBacking: Drawable? = null
    var drawable: Drawable?
        get() = drawableBacking
        set(value) {
            drawableBacking = value
            // A null drawable both clears the image and hides the icon.
            if (value != null) {
                with(binding.ivIcon) {
                    setImageDrawable(value)
                    visibility = View.VISIBLE
                }
            } else {
                binding.ivIcon.apply {
                    setImageDrawable(null)
                    visibility = View.GONE
                }
            }
        }

    private var drawableColorBacking: Int? = null
    var drawableColor: Int?
        get() = drawableColorBacking
        set(value) {
            drawableColorBacking = value
            if (value != null) {
                binding.ivIcon.setColorFilter(value)
            } else {
                binding.ivIcon.clearColorFilter()
            }
        }

    // Nullable id from the XML `id` attribute; non-null values are applied as the view id.
    var id: Int? = getId()
        set(value) {
            field = value
            // Null leaves the view's current id unchanged.
            if (value != null) setId(value)
        }

    init {
        // Passing this as parent attaches the inflated layout to this view.
        binding = ViewTextAndArrowBinding.inflate(LayoutInflater.from(context), this)
        val array = obtainTypedArrayOrNull(attrs, R.styleable.MBTextAndArrowView)
        text = array?.getText(R.styleable.MBTextAndArrowView_text)
        drawable = array?.getDrawable(R.styleable.MBTextAndArrowView_drawable)
        // Plain let rather than ?.let: with no typed array, it is null, which is not -1, so
        // drawableColor is set to null and the filter is cleared.
        array?.getColor(R.styleable.MBTextAndArrowView_drawableColor, -1).let {
            drawableColor = if (it == -1) null else it
        }
        // With no typed array this yields null, so the id setter keeps the existing id.
        id = array?.getInt(R.styleable.MBTextAndArrowView_id, getId())
        // Returns the typed array once all attributes are read; the safe call skips this when it
        // is null.
        array?.recycle()
    }
}
