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
