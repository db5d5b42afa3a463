/*
 * Four playlist failure types extend DownloadPlaylistException, so catching that base type catches
 * all of them.
 */
package com.lorranix.ngtv.domain.playlist.exception

class EmptyPlaylistException : DownloadPlaylistException()

class NetworkUnavailableException : DownloadPlaylistException()

class NoPermissionOnReadStorageException : DownloadPlaylistException()

class OpenPlaylistFileException : DownloadPlaylistException()
