package com.lorranix.core.exception

/**
 * The user cancelled the flow; ExceptionLogger does not report it.
 */
class CanceledException : Exception()
