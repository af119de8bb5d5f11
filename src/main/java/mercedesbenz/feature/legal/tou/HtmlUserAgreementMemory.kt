package mercedesbenz.feature.legal.tou

/**
 * The documents that a linked document replaced on the agreement screen, newest last, so that back
 * shows them again where they were scrolled to.
 */
internal object HtmlUserAgreementMemory {

    class Entry(
        val title: String,
        val content: CharSequence,
        val filePath: String?,
        val scrollPos: Int
    )

    private val entries = ArrayDeque<Entry>()

    fun push(entry: Entry) = entries.addLast(entry)

    fun pop(): Entry? = entries.removeLastOrNull()
}
