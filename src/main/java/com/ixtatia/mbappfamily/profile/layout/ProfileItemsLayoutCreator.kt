/*
 * Builds the recycler view for a form's rows from the rules gathered by the Builder. Only ToSideOf
 * rules whose two fields both have rows are used. Their rows are reordered to sit next to each
 * other, left first, and each takes half of the two-column grid, while every other row spans both
 * columns.
 */
package com.ixtatia.mbappfamily.profile.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.ixtatia.mbappfamily.profile.fields.ProfileRecyclerViewable

/**
 * Lays the profile items of a form out in a [ProfileFieldRecyclerView], placing rows by its [ProfileFieldLayoutRule]s.
 */
class ProfileItemsLayoutCreator private constructor(
    private val context: Context,
    private val rules: List<ProfileFieldLayoutRule>
) {

    fun createLayoutStructure(items: List<ProfileRecyclerViewable>): ProfileFieldRecyclerView {
        // A rule applies only when rows exist for both its left field and its right field; if
        // either side is missing, the other keeps full width.
        val pairs = rules.filterIsInstance<ProfileFieldLayoutRule.ToSideOf>().filter { rule ->
            items.any { rule.leftField.isInstance(it.associatedField()) } && items.any { rule.rightField.isInstance(it.associatedField()) }
        }
        val ordered = order(items, pairs)
        val layoutManager = GridLayoutManager(context, FULL_SPAN)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With FULL_SPAN 2, a paired row takes one column, so the adjacent left and right rows
            // share a line. This relies on positions in ordered matching adapter positions,
            // because the adapter is given ordered.
            override fun getSpanSize(position: Int): Int =
                if (pairs.any { it.includes(ordered[position]) }) FULL_SPAN / 2 else FULL_SPAN
        }
        return ProfileFieldRecyclerView(context).apply {
            this.layoutManager = layoutManager
            setAdapter(ProfileFieldRecyclerView.Adapter(ordered))
        }
    }

    /** The rows of a pair move together, left then right, to where the first of them stood; the others keep their order. */
    private fun order(items: List<ProfileRecyclerViewable>, pairs: List<ProfileFieldLayoutRule.ToSideOf>): List<ProfileRecyclerViewable> {
        val result = mutableListOf<ProfileRecyclerViewable>()
        items.forEach { item ->
            if (item in result) return@forEach
            val pair = pairs.firstOrNull { it.includes(item) }
            if (pair == null) {
                result.add(item)
            } else {
                // Example: rows [A, R, B, L] with the pair (L, R) give [A, L, R, B]. Reaching R
                // places the whole pair, and L is skipped later because it is already in result.
                items.firstOrNull { pair.leftField.isInstance(it.associatedField()) }?.let(result::add)
                items.firstOrNull { pair.rightField.isInstance(it.associatedField()) }?.let(result::add)
            }
        }
        return result
    }

    private fun ProfileFieldLayoutRule.ToSideOf.includes(item: ProfileRecyclerViewable): Boolean =
        leftField.isInstance(item.associatedField()) || rightField.isInstance(item.associatedField())

    class Builder(private val context: Context) {
        private val rules = mutableListOf<ProfileFieldLayoutRule>()

        fun rule(rule: ProfileFieldLayoutRule): Builder = apply { rules.add(rule) }

        fun build(): ProfileItemsLayoutCreator = ProfileItemsLayoutCreator(context, rules.toList())
    }

    private companion object {
        const val FULL_SPAN = 2
    }
}
