package com.lorranix.core.exception

/**
 * The server refused this app version (error code 6); the entry screen offers the update.
 */
class OutdatedAppException : Exception()
