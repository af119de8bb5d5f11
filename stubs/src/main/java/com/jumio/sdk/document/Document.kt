// Stand-in: the physical documents of the Jumio Mobile SDK 4 (not served).
package com.jumio.sdk.document

enum class JumioDocumentType { PASSPORT, ID_CARD, DRIVING_LICENSE, VISA }

enum class JumioDocumentVariant { PAPER, PLASTIC }

data class JumioPhysicalDocument(val type: JumioDocumentType, val variant: JumioDocumentVariant)
