/*
 * Holds the global enabled switch and two ways of writing logs. Static helpers write straight to
 * Android's Log and only when enabled is true. BuilderLogger collects named fields, formats them
 * into a single line and sends it to Timber on every call, and to Android's Log as well when
 * enabled. Callers create one builder per record, call its setters in any order, then finish with
 * log() or reportException().
 */
package com.lorranix.ngtv.domain.helpers.logger;

import android.util.Log;

import timber.log.Timber;

public class Logger {

    /**
     * Gates every direct Android Log write and the stack-trace print; the builder's Timber calls
     * run whatever its value.
     */
    public static boolean enabled;

    public static void logDebug(String tag, String message) {
        // Tags receive a fixed prefix, so logDebug("Epg", "x") logs under the tag NGTV-Epg.
        if (enabled) Log.d("NGTV-" + tag, message);
    }

    public static void logError(String tag, String message) {
        if (enabled) Log.e("NGLogger: " + tag, message);
    }

    public static void logErrorWithCause(String tag, String message, Throwable throwable) {
        // The cause's message is appended after ": " and the throwable itself is handed to Log.e
        // for its stack trace; throwable must not be null, since getMessage() is called on it.
        if (enabled) Log.e("NGLogger: " + tag, message + ": " + throwable.getMessage(), throwable);
    }

    public interface Action {}

    public interface Case {}

    public class Level {}

    public class Result {}

    public class Player {}

    public interface UIComponent {}

    public interface What {}

    /**
     * Each setter stores one field and returns this for chaining, and calling the same setter
     * again overwrites the earlier value. log() does not clear the fields, so reusing a builder
     * repeats whatever was set before.
     */
    public static class BuilderLogger {
        private String category;
        private String target;
        private String action;
        private String detail;
        private String extra;
        private Throwable throwable;

        /**
         * Sets two fields in one call; the builder prints the detail before the CAUSE section
         * built from the throwable.
         */
        public BuilderLogger setDetailAndThrowable(String detail, Throwable throwable) {
            this.detail = detail;
            this.throwable = throwable;
            return this;
        }

        public BuilderLogger setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public BuilderLogger setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public BuilderLogger setAction(String action) {
            this.action = action;
            return this;
        }

        public BuilderLogger setTarget(String target) {
            this.target = target;
            return this;
        }

        public BuilderLogger setCategory(String category) {
            this.category = category;
            return this;
        }

        /**
         * The action is passed as the operation and the detail as the message.
         */
        public void log() {
            write(category, action, target, detail, throwable, extra);
        }

        /**
         * Package-private, so only classes in this package can call it; every field set on the
         * builder is ignored, and only the argument is printed and sent.
         */
        void reportException(Throwable throwable) {
            if (enabled) throwable.printStackTrace();
            Timber.e(throwable);
        }

        // Builds "category:target->operation:message:CAUSE:type:text:extra"; nothing is logged without a category.
        private void write(String category, String operation, String target, String message, Throwable throwable, String extra) {
            if (category != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(category);
                if (target != null) {
                    sb.append(":");
                    sb.append(target);
                }
                // The separator depends on whether a target was set: with one,
                // Movies:CHANNEL->BLOCKING; without one, Player:INITIALIZE.
                if (operation != null) {
                    if (target != null) {
                        sb.append("->");
                    } else
                        sb.append(":");
                    sb.append(operation);
                }
                if (message != null) {
                    sb.append(":");
                    sb.append(message);
                }
                // A throwable whose message is null still appends the text null, because
                // StringBuilder.append(String) writes null literally.
                if (throwable != null) {
                    sb.append(":");
                    sb.append("CAUSE");
                    sb.append(":");
                    sb.append(throwable.getClass().getSimpleName());
                    sb.append(":");
                    sb.append(throwable.getMessage());
                }
                // Any field left null is skipped along with its separator, so a builder with only
                // a category and an extra, say UI and abc, produces UI:abc.
                if (extra != null) {
                    sb.append(":");
                    sb.append(extra);
                }

                String log = sb.toString();

                if (enabled) Log.e("NGLogger", log);

                // Priority 3 is Android's Log.DEBUG, so every record reaches all planted Timber
                // trees at debug level whatever the value of enabled.
                Timber.log(3, log);
            }
        }
    }
}
