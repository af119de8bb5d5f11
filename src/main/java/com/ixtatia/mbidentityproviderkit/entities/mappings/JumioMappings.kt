/*
 * Converts the Jumio SDK's error, result and retry reason to the kit's own models and back,
 * copying each field one to one.
 */
package com.ixtatia.mbidentityproviderkit.entities.mappings

import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioResult
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioRetryReason
import com.jumio.sdk.error.JumioError
import com.jumio.sdk.result.JumioResult
import com.jumio.sdk.retry.JumioRetryReason

fun JumioError.mapToDomain() = MBJumioError(code, message, domain, isRetryable)

fun MBJumioError.mapToJumio() = JumioError(code, message, domain, isRetryable)

/**
 * A result without an error keeps a null error, and the nested error is converted with the
 * function above.
 */
fun JumioResult.mapToDomain() = MBJumioResult(isSuccess, workflowExecutionId, error?.mapToDomain())

fun JumioRetryReason.mapToDomain() = MBJumioRetryReason(code, message)

fun MBJumioRetryReason.mapToJumio() = JumioRetryReason(code, message)
