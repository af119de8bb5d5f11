/*
 * Process-wide registry of custom profile entries, which ProfileEntryItemsManager reads when it
 * builds the profile list.
 */
package mercedesbenz.feature.profile.configuration

object CustomContentManager {
    const val TAG_HELP = "TAG_HELP"
    const val TAG_INBOX = "TAG_INBOX"

    private val _customEntries = mutableListOf<CustomProfileEntry>()
    /**
     * This is the same backing list, so readers see later changes.
     */
    internal val customEntries: List<CustomProfileEntry> = _customEntries

    @Synchronized
    fun registerCustomEntry(customEntry: CustomProfileEntry) {
        // Entries with an equal tag are dropped first, so re-registering a tag replaces its entry
        // and moves it to the end.
        _customEntries.filter { it.tag.equals(customEntry.tag) }.let { entriesToRemove ->
            _customEntries.removeAll(entriesToRemove)
        }
        _customEntries.add(customEntry)
    }

    @Synchronized
    fun toggleCustomEntry(show: Boolean, customEntryTag: String) {
        _customEntries.firstOrNull { it.tag == customEntryTag }?.showEntry = show
    }

    internal fun removeAll() {
        _customEntries.clear()
    }
}
