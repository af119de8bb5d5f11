package com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage

/**
 * The file extension a document is stored with.
 */
enum class AgreementsFileExtension(val extension: String) {
    HTML(".html"),
    PDF(".pdf")
}
