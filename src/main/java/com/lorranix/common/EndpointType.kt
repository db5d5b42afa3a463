/*
 * Holds a mutable environment string that starts as the production value.
 */
package com.lorranix.common

object EndpointType {
    private const val DEV = "dev"
    private const val STATE = "state"
    val PROD = "prod"

    // Для продакшн
    var environment: String = PROD
}
