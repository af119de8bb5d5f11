package mercedesbenz.feature.common.utils.extensions

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList

/**
 * Replaces the list's items with those made from [source] by [mapper], in the order of [source].
 */
fun <S, T> MutableLiveArrayList<T>.createFromSource(source: List<S>, mapper: (S) -> T?) {
    value = ArrayList<T>(source.mapNotNull(mapper))
}
