package com.ixtatia.mycar.aftersales.data.domain

private const val GENERIC_ERROR_MESSAGE = "Failed to generate code, the aftersales booking response is null or empty"
private const val MARKET_OR_LANGUAGE_IS_NULL_ERROR_CODE = 400
/**
 * JSON object string, consistent with the JSON media type declared below.
 */
private const val MARKET_OR_LANGUAGE_IS_NULL_ERROR_MESSAGE = "{\"content\": \"Market or language is null\"}"
private const val DEFAULT_MEDIA_TYPE = "application/json; charset=utf-8"
