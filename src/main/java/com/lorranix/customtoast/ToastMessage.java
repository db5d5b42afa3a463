/*
 * Builds styled Android toasts: a TextView on a rounded, coloured background, with text colour,
 * typeface and size read from the shared Config at build time. Every public variant ends in build,
 * which picks the background (the Config colour for info and makeText, ERROR_COLOR or
 * SUCCESS_COLOR otherwise), maps the millisecond duration to short or long, records the toast as
 * current and can play the notification sound. The WithGravity variants build first and then place
 * the toast. No method here calls show; the caller does, and cancelCurrent cancels the toast built
 * last.
 */
package com.lorranix.customtoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Styled toasts: info (the configured background), error and success, with an optional sound.
 * Durations are in milliseconds; Toast knows only short and long, so above 2 s is long.
 */
public final class ToastMessage {

    /**
     * Fixed backgrounds for error and success toasts; setting the Config background colour never
     * changes them.
     */
    private static final int ERROR_COLOR = Color.rgb(0xB0, 0x20, 0x20);
    private static final int SUCCESS_COLOR = Color.rgb(0x1E, 0x7D, 0x32);
    /**
     * The last toast build made, whether it was shown or not; each build replaces it and only
     * cancelCurrent reads it.
     */
    private static Toast current;

    /**
     * Only static members, so no instances.
     */
    private ToastMessage() {
    }

    /** Shared styling for every toast built after it is set. */
    public static final class Config {
        /**
         * The single shared Config; setters change it in place and build reads it on every call,
         * so a change affects only toasts built after it.
         */
        private static final Config instance = new Config();
        private int backgroundColor = Color.DKGRAY;
        private int textColor = Color.WHITE;
        private Typeface typeface = Typeface.DEFAULT;
        /**
         * Text size in pixels; the default 0, or any negative value, keeps the TextView's own
         * size.
         */
        private int textSize;

        public static Config getInstance() {
            return instance;
        }

        /**
         * Each setter returns the same instance, so calls chain and end with apply.
         */
        public Config setBackgroundColor(int color) { backgroundColor = color; return this; }

        public Config setTextColor(int color) { textColor = color; return this; }

        public Config setTypeface(Typeface value) { typeface = value; return this; }

        public Config setTextSize(int px) { textSize = px; return this; }

        /** The settings take effect at once; this ends the chain. */
        public void apply() { }
    }

    /**
     * Uses the Config background; info delegates here, so info and makeText give the same toast.
     */
    public static Toast makeText(Context context, CharSequence message, int duration, boolean playSound) {
        return build(context, message, Config.instance.backgroundColor, duration, playSound);
    }

    /**
     * The string is resolved with the given context before building; an unknown id makes getString
     * throw.
     */
    public static Toast makeText(Context context, int resId, int duration, boolean playSound) {
        return makeText(context, context.getString(resId), duration, playSound);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean playSound) {
        return makeText(context, message, duration, playSound);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean playSound) {
        return build(context, message, ERROR_COLOR, duration, playSound);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean playSound) {
        return build(context, message, SUCCESS_COLOR, duration, playSound);
    }

    public static Toast infoRes(Context context, int resId, int duration, boolean playSound) {
        return info(context, context.getString(resId), duration, playSound);
    }

    public static Toast errorRes(Context context, int resId, int duration, boolean playSound) {
        return error(context, context.getString(resId), duration, playSound);
    }

    /**
     * The toast is built, and its sound already started if asked for, before gravity and the x and
     * y offsets are applied.
     */
    public static Toast infoWithGravity(Context context, CharSequence message, int duration, boolean playSound,
                                        int gravity, int x, int y) {
        return gravity(info(context, message, duration, playSound), gravity, x, y);
    }

    public static Toast errorWithGravity(Context context, CharSequence message, int duration, boolean playSound,
                                         int gravity, int x, int y) {
        return gravity(error(context, message, duration, playSound), gravity, x, y);
    }

    public static Toast successWithGravity(Context context, CharSequence message, int duration, boolean playSound,
                                           int gravity, int x, int y) {
        return gravity(success(context, message, duration, playSound), gravity, x, y);
    }

    public static Toast infoResWithGravity(Context context, int resId, int duration, boolean playSound,
                                           int gravity, int x, int y) {
        return gravity(infoRes(context, resId, duration, playSound), gravity, x, y);
    }

    public static Toast errorResWithGravity(Context context, int resId, int duration, boolean playSound,
                                            int gravity, int x, int y) {
        return gravity(errorRes(context, resId, duration, playSound), gravity, x, y);
    }

    /** Cancels the toast shown last, if any. */
    public static void cancelCurrent() {
        // The field is cleared before cancelling, so a second call finds null and does nothing.
        Toast toast = current;
        current = null;
        if (toast != null) toast.cancel();
    }

    /**
     * Returns the same toast so each WithGravity variant returns it in one expression.
     */
    private static Toast gravity(Toast toast, int gravity, int x, int y) {
        toast.setGravity(gravity, x, y);
        return toast;
    }

    /**
     * Builds without showing; the sound plays here, at build time, not when the caller later calls
     * show.
     */
    private static Toast build(Context context, CharSequence message, int background, int duration, boolean playSound) {
        Config config = Config.instance;
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(config.textColor);
        text.setTypeface(config.typeface);
        // COMPLEX_UNIT_PX takes the value as raw pixels, with no density or font scaling.
        if (config.textSize > 0) text.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize);
        // 12 dp converted to pixels and rounded: at density 2.0 it is 24, giving 24 px top and
        // bottom, 48 px left and right and a 24 px corner radius.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        shape.setCornerRadius(padding);
        text.setBackground(shape);

        // The text view and the ringtone use the given context; only the Toast itself gets the
        // application context when there is one.
        Toast toast = new Toast(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        toast.setView(text);
        // Above 2000 ms counts as long: 2000 gives LENGTH_SHORT, 2001 gives LENGTH_LONG, and 0 or
        // a negative value gives short.
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        current = toast;
        if (playSound) {
            // The default notification sound; when getRingtone returns null, nothing plays and the
            // toast is still returned.
            Ringtone tone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (tone != null) tone.play();
        }
        return toast;
    }
}
