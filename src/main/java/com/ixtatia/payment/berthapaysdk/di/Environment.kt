package com.ixtatia.payment.berthapaysdk.di

/**
 * Possible environments that can be set by the client app.
 *
 * @property Mock Used for test purposes.
 * @property QA Staging environment.
 * @property Prod Production environment.
 */
enum class Environment {
  Mock,
  QA,
  Prod;

  /**
   * Mock and QA both report "staging"; this text fills client_environment in the User-Agent.
   */
  override fun toString() =
    when (this) {
      Mock -> "staging"
      Prod -> "production"
      QA -> "staging"
    }
}
