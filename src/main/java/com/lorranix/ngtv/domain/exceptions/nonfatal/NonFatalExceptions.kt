package com.lorranix.ngtv.domain.exceptions.nonfatal

/**
 * Failures the app recovers from; ExceptionLogger reports them by type, some with the original cause.
 */
class AuthException : Exception()

class ClearingPlaylistException(cause: Throwable) : Exception(cause)

class CustomEpgDownloadException : Exception()

class CustomPlaylistDownloadException : Exception()

class DefaultEpgDownloadException : Exception()

class DefaultPlaylistDownloadException : Exception()

class DispatchCurrentChannelException(cause: Throwable) : Exception(cause)

class NullReferenceException(message: String) : Exception(message)

class RestoreLastChannelException : Exception()

class UncaughtRxJavaException(cause: Throwable) : Exception(cause)

class UpdateChannelMetadataException(cause: Throwable) : Exception(cause)
