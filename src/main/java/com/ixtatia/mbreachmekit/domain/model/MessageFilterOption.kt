/*
 * Each subtype fixes a key=value string, e.g. Read(false) gives "read=false", which the config
 * classes join with commas.
 */
package com.ixtatia.mbreachmekit.domain.model

sealed class MessageFilterOption(internal val filterString: String) {
    class Read(filter: Boolean) : MessageFilterOption("read=$filter")
    class HasAttachment(filter: Boolean) : MessageFilterOption("attachments=$filter")
    class HasFavorite(filter: Boolean) : MessageFilterOption("favorites=$filter")
    class Folder(filter: FolderFilter) : MessageFilterOption("folder=${filter.filterName}")
}
