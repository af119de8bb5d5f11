package mercedesbenz.feature.garage.presentation.ui.maincontent.garage

class VehicleContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Always returns null, so every vehicle item shares one content type.
     */
    override fun invoke(index: Int): Any? {
        // Items carry no content type; the lookup still fails for an index out of range.
        items[index]
        return null
    }
}
