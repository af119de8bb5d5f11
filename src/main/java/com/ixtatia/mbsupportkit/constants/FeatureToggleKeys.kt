/*
 * Holds the string keys of the module's feature toggles as internal constants, so every lookup
 * inside the module shares one spelling per key.
 */
package com.ixtatia.mbsupportkit.constants

internal const val FLAG_SUPPORT_DISCONNECT_REMOTE_ACCESS = "ris-sdk-support-disconnect-remote-access-url"
internal const val FLAG_SUPPORT_STRAPI_FAQ = "ris-sdk-support-strapi-faq"
internal const val FLAG_SUPPORT_STRAPI_CATEGORY = "ris-sdk-support-strapi-category"
internal const val FLAG_SUPPORT_ENABLE_URGENT_REQUEST = "ris-sdk-support-PopupUrgentRequest"
internal const val FLAG_SUPPORT_MVA = "ris-sdk-support-mva"
/**
 * The key keeps its mixed case as written; any change in case gives a different string, so callers
 * and toggle settings must use exactly this text.
 */
internal const val FLAG_SUPPORT_SHOW_ONLY_MESSAGES_US = "ris-usa-sdk-support-Show-Only-Message-Support"
internal const val FLAG_SUPPORT_SHOW_FAQ = "ris-sdk-support-toggle-faq-page"
internal const val FLAG_SUPPORT_DISABLE_MESSAGES = "ris-sdk-support-Show-Only-Call-Support"
internal const val FLAG_SUPPORT_TEST_USER = "ris-sdk-support-activate-production-log-test-user"
internal const val FLAG_SUPPORT_ACTIVATE_PRODUCTION_LOGS = "ris-sdk-support-activate-production-logs"
internal const val FLAG_SUPPORT_TRANSFER_DATA_WITH_CALL = "ris-sdk-transfer-data-with-support-call"
internal const val FLAG_SUPPORT_MIC_BACKEND_SERVICE = "ris-sdk-support-backend-service-v2"
