package com.ixtatia.mbreachmekit.domain.model

/**
 * The folders the message list can be filtered by; filterName is the value sent in the filter.
 */
enum class FolderFilter(val filterName: String) {
    INBOX("inbox"),
    TRASH("trash")
}
