/*
 * The two stages, NonProd and Prod, of an EMSP2 backend.
 */
package com.rallerio.mmcharge.backend.environment

enum class EMSP2BackendStage {
    NonProd,
    Prod
}
