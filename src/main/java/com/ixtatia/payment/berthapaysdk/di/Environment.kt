package com.ixtatia.payment.berthapaysdk.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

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

  /** The dispatcher the state machines run their work on. */
  val dispatcher: CoroutineDispatcher
    get() = Dispatchers.IO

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
