package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2LocalizedText

/**
 * Texts by language code.
 */
fun List<EMSP2LocalizedText>.asLocalizedString(): Map<String, String> = associate { it.language to it.text }
