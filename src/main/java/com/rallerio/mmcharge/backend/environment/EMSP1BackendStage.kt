/*
 * The three stages, Test, Int and Prod, of an EMSP1 backend.
 */
package com.rallerio.mmcharge.backend.environment

enum class EMSP1BackendStage {
    Test,
    Int,
    Prod
}
