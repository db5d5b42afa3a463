/*
 * Turns app events (favorites, blocking, downloads, sign-in, component setup and release, selector
 * choices) into one-line log records. Each method fills a fresh Logger.BuilderLogger with fixed
 * category, target and action strings and calls log(). The builder joins the set fields as
 * category:target->action:detail, adding a CAUSE section when a throwable is given. A record is
 * dropped whenever its category is null, which here can only come from a null group argument. The
 * class keeps no state, so the one instance LoggerHelper exposes can serve every caller.
 */
package com.lorranix.ngtv.domain.helpers.logger;

public class EventLogger {

    /**
     * With group "Movies" and channel "News 1" the record is Movies:CHANNEL->ADD_TO_FAVORITE:News
     * 1; a null group makes the builder write nothing at all.
     */
    public void logAddToFavorite(String group, String channel) {
        new Logger.BuilderLogger()
                .setCategory(group)
                .setTarget("CHANNEL")
                .setAction("ADD_TO_FAVORITE")
                .setDetail(channel)
                .log();
    }

    /**
     * No detail is set, so only the group and the action appear, e.g. Kids:CHANNEL->BLOCKING.
     */
    public void logBlocking(String group) {
        new Logger.BuilderLogger()
                .setCategory(group)
                .setTarget("CHANNEL")
                .setAction("BLOCKING")
                .log();
    }

    /**
     * The throwable appends its simple class name and message after FAILED; with no target or
     * action, a SocketTimeoutException with message "timeout" yields
     * AUTH:FAILED:CAUSE:SocketTimeoutException:timeout.
     */
    public void logAuthFailure(Throwable throwable) {
        new Logger.BuilderLogger()
                .setCategory("AUTH")
                .setDetailAndThrowable("FAILED", throwable)
                .log();
    }

    public void logDetailEpgDownloadFailure(Throwable throwable) {
        new Logger.BuilderLogger()
                .setCategory("DOWNLOAD_DETAIL_EPG")
                .setDetailAndThrowable("FAILED", throwable)
                .log();
    }

    public void logEpgDownloadFailure(Throwable throwable) {
        new Logger.BuilderLogger()
                .setCategory("DOWNLOAD_EPG")
                .setDetailAndThrowable("FAILED", throwable)
                .log();
    }

    public void logPlaylistDownloadFailure(Throwable throwable) {
        new Logger.BuilderLogger()
                .setCategory("DOWNLOAD_PLAYLIST")
                .setDetailAndThrowable("FAILED", throwable)
                .log();
    }

    /**
     * The category is the runtime class's simple name, so a subclass logs under its own name; obj
     * must not be null because getClass() is called on it.
     */
    public void logInitialize(Object obj) {
        new Logger.BuilderLogger()
                .setCategory(obj.getClass().getSimpleName())
                .setAction("INITIALIZE")
                .log();
    }

    public void logRelease(Object obj) {
        new Logger.BuilderLogger()
                .setCategory(obj.getClass().getSimpleName())
                .setAction("RELEASE")
                .log();
    }

    public void logRemoveFromFavorite(String group, String channel) {
        new Logger.BuilderLogger()
                .setCategory(group)
                .setTarget("CHANNEL")
                .setAction("REMOVE_FROM_FAVORITE")
                .setDetail(channel)
                .log();
    }

    /**
     * The group name is stored as extra, which the builder appends last, giving for "Sports" the
     * record UI:SELECTOR->SELECT:Sports.
     */
    public void logChannelSelect(String groupName) {
        new Logger.BuilderLogger()
                .setCategory("UI")
                .setTarget("SELECTOR")
                .setAction("SELECT")
                .setExtra(groupName)
                .log();
    }

    /**
     * Without a target or action the detail follows the category directly, giving AUTH:SUCCESS.
     */
    public void logAuthSuccess() {
        new Logger.BuilderLogger()
                .setCategory("AUTH")
                .setDetail("SUCCESS")
                .log();
    }

    public void logDetailEpgDownloadSuccess() {
        new Logger.BuilderLogger()
                .setCategory("DOWNLOAD_DETAIL_EPG")
                .setDetail("SUCCESS")
                .log();
    }

    public void logEpgDownloadSuccess() {
        new Logger.BuilderLogger()
                .setCategory("DOWNLOAD_EPG")
                .setDetail("SUCCESS")
                .log();
    }

    public void logPlaylistDownloadSuccess() {
        new Logger.BuilderLogger()
                .setCategory("DOWNLOAD_PLAYLIST")
                .setDetail("SUCCESS")
                .log();
    }

    /**
     * Unlike the favorite methods, no channel is recorded, so the record only names the group,
     * e.g. Kids:CHANNEL->UNBLOCKING.
     */
    public void logUnblocking(String group) {
        new Logger.BuilderLogger()
                .setCategory(group)
                .setTarget("CHANNEL")
                .setAction("UNBLOCKING")
                .log();
    }
}
