package com.lorranix.ngtv.domain.exceptions

/** HTTP 403 (or 422) from a content server: the session is no longer valid, sign in again. */
class HttpForbiddenException : Exception()

/** The playlist server answered with a server error: the TV service is down for now. */
class TvServiceUnavailableException : Exception()
