/*
 * Combines Boolean LiveData sources into one value that is true only when every source matches its
 * required value. The value is recomputed whenever any source emits. For example, with A requiring
 * true and B requiring false, A=true and an unset B yield true.
 */
package mercedesbenz.feature.common.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class SquashedLiveData : MediatorLiveData<Boolean>() {

    private val sources = mutableListOf<SquashedSource>()

    fun squashSource(source: LiveData<Boolean>, requiredValue: Boolean) {
        sources.add(SquashedSource(source, requiredValue))
        // The value is recomputed only when a source emits, not at registration time.
        addSource(source) { value = calculateValue() }
    }

    fun removeAllSquashes() {
        sources.forEach { removeSource(it.source) }
        sources.clear()
    }

    private fun calculateValue(): Boolean {
        // a source without a value only counts as satisfied when false is required
        return sources.all { it.source.value?.equals(it.required) ?: !it.required }
    }

    private data class SquashedSource(
        val source: LiveData<Boolean>,
        val required: Boolean,
    )
}
