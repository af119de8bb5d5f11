package com.ixtatia.mbreachmekit.domain.model

/**
 * Any folder type other than INBOX or TRASH falls back to the INBOX filter.
 */
fun FolderType.mapToFolderFilter(): FolderFilter =
    when (this) {
        FolderType.INBOX -> FolderFilter.INBOX
        FolderType.TRASH -> FolderFilter.TRASH
        else -> FolderFilter.INBOX
    }

/**
 * The folder a message is kept in; UNKNOWN for any other folder name.
 */
enum class FolderType {
    INBOX,
    TRASH,
    UNKNOWN;

    companion object {
        fun fromString(name: String?): FolderType = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}
