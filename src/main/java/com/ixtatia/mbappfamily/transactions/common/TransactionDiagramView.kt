/*
 * A ConstraintLayout that inflates its diagram layout into itself and shows a settable overall
 * price as text.
 */
package com.ixtatia.mbappfamily.transactions.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatia.mbappfamily.databinding.ViewTransactionsDiagramBinding

class TransactionDiagramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated views to this layout.
     */
    private val binding = ViewTransactionsDiagramBinding.inflate(LayoutInflater.from(context), this)

    var overallPrice: CharSequence? = null
        set(value) {
            field = value
            // A null price clears the shown text.
            binding.tvOverallPrice.text = value?.toString()
        }
}
