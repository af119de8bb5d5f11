package com.drasazo.android.model

/**
 * Tokenization Error Wrapper model
 * @param traceId Tokenization traceId
 * @param code Tokenization error code
 * @param message Tokenization error message
 */
internal data class TokenizationErrorWrapper(
    val traceId: String,
    val code: String,
    val message: String?
)
