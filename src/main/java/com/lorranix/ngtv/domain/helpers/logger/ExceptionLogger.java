/*
 * Maps failures from sign-in, playlist and EPG downloads, channel handling and RxJava onto named
 * domain exception types, then passes them to Logger.BuilderLogger.reportException. Reports are
 * therefore grouped by the operation that failed rather than by the low-level cause. Two methods
 * first filter out certain throwable types and report nothing for them. The builder's text fields
 * stay unset throughout, since reportException reads only the throwable it is given.
 */
package com.lorranix.ngtv.domain.helpers.logger;

import com.lorranix.core.exception.CanceledException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.AuthException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.ClearingPlaylistException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.CustomEpgDownloadException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.CustomPlaylistDownloadException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.DefaultEpgDownloadException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.DefaultPlaylistDownloadException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.DispatchCurrentChannelException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.NullReferenceException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.RestoreLastChannelException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.UncaughtRxJavaException;
import com.lorranix.ngtv.domain.exceptions.nonfatal.UpdateChannelMetadataException;
import com.lorranix.ngtv.domain.playlist.exception.EmptyPlaylistException;

import java.net.UnknownHostException;

/**
 * Each method ends in reportException, which prints the stack trace only when Logger.enabled is
 * set and always hands the throwable to Timber at error level.
 */
public class ExceptionLogger {

    /**
     * Both conditions must hold: a canceled operation or an UnknownHostException (the host name
     * could not be resolved to an address) is dropped silently, and any other throwable produces a
     * new AuthException report.
     */
    public void logAuthException(Throwable throwable) {
        if (!(throwable instanceof CanceledException)
                && !(throwable instanceof UnknownHostException)) {
            new Logger.BuilderLogger()
                    .reportException(new AuthException());
        }
    }

    /**
     * The incoming throwable is passed to the wrapper's constructor, as in the dispatch, RxJava
     * and metadata methods below.
     */
    public void logClearingPlaylistException(Throwable throwable) {
        new Logger.BuilderLogger()
                .reportException(new ClearingPlaylistException(throwable));
    }

    public void logCustomEpgDownloadException(Throwable throwable) {
        new Logger.BuilderLogger()
                .reportException(new CustomEpgDownloadException());
    }

    public void logCustomPlaylistDownloadException(Throwable throwable) {
        new Logger.BuilderLogger()
                .reportException(new CustomPlaylistDownloadException());
    }

    public void logDefaultEpgDownloadException(Throwable throwable) {
        new Logger.BuilderLogger()
                .reportException(new DefaultEpgDownloadException());
    }

    /**
     * An EmptyPlaylistException produces no report at all; every other failure is reported as a
     * new DefaultPlaylistDownloadException.
     */
    public void logDefaultPlaylistDownloadException(Throwable throwable) {
        if (!(throwable instanceof EmptyPlaylistException))
            new Logger.BuilderLogger()
                    .reportException(new DefaultPlaylistDownloadException());
    }

    public void logDispatchCurrentChannelException(Throwable throwable) {
        new Logger.BuilderLogger()
                .reportException(new DispatchCurrentChannelException(throwable));
    }

    /**
     * The only method that reports the throwable as it is, without a domain wrapper type.
     */
    public void logException(Throwable throwable) {
        new Logger.BuilderLogger()
                .reportException(throwable);
    }

    /**
     * Only text is available here, so the report carries whatever message the caller supplies.
     */
    public void logNullReferenceException(String message) {
        new Logger.BuilderLogger()
                .reportException(new NullReferenceException(message));
    }

    /**
     * Takes no argument; each call reports a new, independent RestoreLastChannelException.
     */
    public void logRestoreLastChannelException() {
        new Logger.BuilderLogger()
                .reportException(new RestoreLastChannelException());
    }

    public void logUncaughtRxJavaException(Throwable throwable) {
        new Logger.BuilderLogger()
                .reportException(new UncaughtRxJavaException(throwable));
    }

    public void logUpdateChannelMetadataException(Throwable throwable) {
        new Logger.BuilderLogger()
                .reportException(new UpdateChannelMetadataException(throwable));
    }
}
