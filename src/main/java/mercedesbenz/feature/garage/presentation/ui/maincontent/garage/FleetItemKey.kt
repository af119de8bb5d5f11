/*
 * Builds a lazy list key from an index by passing that index and the item stored at it to the key
 * function.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage

class FleetItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
