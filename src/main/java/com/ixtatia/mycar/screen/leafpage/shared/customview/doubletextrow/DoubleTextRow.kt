/*
 * Lays out two texts side by side in a ConstraintLayout and shifts room between them by how many
 * lines each one takes. setTexts writes each text into a visible view and into a placeholder view.
 * A posted block then compares the placeholders' line counts and rewires the horizontal
 * constraints between binding.left and binding.right. Every rewiring goes through
 * updateConstraints, which copies the current constraints, changes only the links between the two
 * sides and applies the result back.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.doubletextrow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat

import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.ViewDoubleTextRowBinding
import com.ixtatia.ris.enterprise.shared.ui.setColor

class DoubleTextRow @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    companion object {
        // results of comparing the line counts of the left and right texts
        const val LEFT_SMALLER_THAN_RIGHT = -1
        const val LEFT_EQUAL_TO_RIGHT = 0
        const val LEFT_BIGGER_THAN_RIGHT = 1
    }

    /**
     * getDimension returns pixels as a float and toInt truncates it, so 12.75 px becomes 12.
     */
    private val marginSmall: Int = context.resources.getDimension(R.dimen.mb_margin_small).toInt()
    private val marginDefault: Int = context.resources.getDimension(R.dimen.mb_margin_default).toInt()

    val binding: ViewDoubleTextRowBinding =
            ViewDoubleTextRowBinding.inflate(LayoutInflater.from(context), this)

    fun setLeftColor(color: Int) = binding.txtLeft.setColor(color)

    fun setRightColor(color: Int) = binding.txtRight.setColor(color)

    fun setRightVisible(visible: Boolean) {
        // GONE takes the right text out of the layout instead of leaving blank room.
        binding.txtRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightFont(font: Int) {
        binding.txtRight.typeface = ResourcesCompat.getFont(context, font)
    }

    fun setTexts(left: String, right: String) {
        // Unchanged texts skip both the writes and the posted relayout, so repeated calls with the
        // same pair do nothing.
        if (binding.txtLeft.text != left || binding.txtRight.text != right) {
            binding.txtLeft.text = left
            binding.txtLeftPlaceholder.text = left
            binding.txtRight.text = right
            binding.txtRightPlaceholder.text = right
            // Line counts are read in a posted block that runs later than the text assignment, not
            // within this call.
            post {
                // give the text with more lines more room,
                // but if either text is empty expand the left one
                if (right.isNotEmpty() && left.isNotEmpty()) {
                    // The when acts only on results of exactly -1, 0 or 1; for example, a left
                    // text of 3 lines and a right text of 1 line gives 1, which expands the left
                    // text.
                    when (binding.txtLeftPlaceholder.lineCount.compareTo(binding.txtRightPlaceholder.lineCount)) {
                        LEFT_SMALLER_THAN_RIGHT -> expandRightText()
                        LEFT_EQUAL_TO_RIGHT -> resetConstraints()
                        LEFT_BIGGER_THAN_RIGHT -> expandLeftText()
                    }
                } else {
                    // Also reached when both texts are empty.
                    expandLeftText()
                }
            }
        }
    }

    /**
     * Links the two sides to each other in both directions with marginSmall, so neither side's
     * facing edge is free.
     */
    private fun resetConstraints() {
        updateConstraints {
            it.apply {
                connect(binding.left.id, ConstraintSet.END, binding.right.id, ConstraintSet.START, marginSmall)
                connect(binding.right.id, ConstraintSet.START, binding.left.id, ConstraintSet.END, marginSmall)
            }
        }
    }

    /**
     * The left end stays tied to the right start with marginDefault while the right start is
     * cleared, so only the left side is held against the other.
     */
    private fun expandLeftText() {
        updateConstraints {
            it.apply {
                connect(binding.left.id, ConstraintSet.END, binding.right.id, ConstraintSet.START, marginDefault)
                clear(binding.right.id, ConstraintSet.START)
            }
        }
    }

    /**
     * Mirror of expandLeftText: the left end is cleared and only the right start stays tied to the
     * left end with marginDefault.
     */
    private fun expandRightText() {
        updateConstraints {
            it.apply {
                clear(binding.left.id, ConstraintSet.END)
                connect(binding.right.id, ConstraintSet.START, binding.left.id, ConstraintSet.END, marginDefault)
            }
        }
    }

    /**
     * Cloning first copies the children's current constraints, so update only has to change the
     * links it names before the whole set is applied back.
     */
    private fun updateConstraints(update: (ConstraintSet) -> Unit) {
        with(ConstraintSet()) {
            clone(this@DoubleTextRow)
            update(this)
            applyTo(this@DoubleTextRow)
        }
    }
}
