/*
 * Counts failed logins, failed verification codes and phone-number blocks in a private
 * SharedPreferences file, each with the wall-clock time of the latest event, so the state survives
 * restarts. The record methods bump a counter and stamp the time. isAuthBlocked and isSmsBlocked
 * compare the counter with the limit of 5 and the stamp with a one-minute window, and zero the
 * counter once the window has passed. The RemainingMillis methods only do time arithmetic and
 * ignore the counters.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class AuthErrorCount {

    // 1 минута в мс
    private int lockoutMillis;
    // Время последней ошибки авторизации
    private static String AUTH_ERROR_TIME_KEY;
    //Количетвами ошибок авторизации
    private static String AUTH_ERROR_KEY;
    // Время последней ошибки проверочного кода
    private static String SMS_ERROR_TIME_KEY;
    //Количетвами ошибок проверочного кода
    private static String SMS_ERROR_KEY;
    // Время последней блокировки номера
    private static String PHONE_BLOCK_TIME_KEY;
    // Таймаут блокировки номера
    private static String PHONE_BLOCK_TIMEOUT_KEY;
    // Количество блокировок номера
    private static String PHONE_BLOCK_COUNTER_KEY;
    private int errorCounter;
    private int blockCounter;
    // Максимальное числи ошибок
    private int maxErrorCount;
    // Shared Preferences
    private static String PREFS_NAME;

    private static AuthErrorCount instance;

    private SharedPreferences prefs;

    /**
     * Sets the static key names on every construction; all instances read the same preference
     * file, so they share state.
     */
    public AuthErrorCount(Context context) {
        PREFS_NAME = "auth_error_count";
        AUTH_ERROR_KEY = "AUTH_ERROR";
        SMS_ERROR_KEY = "SMS_ERROR";
        AUTH_ERROR_TIME_KEY = "AUTH_ERROR_TIME";
        SMS_ERROR_TIME_KEY = "SMS_ERROR_TIME";
        PHONE_BLOCK_COUNTER_KEY = "PHONE_BLOCK_COUNTER";
        PHONE_BLOCK_TIMEOUT_KEY = "PHONE_BLOCK_TIMEOUT";
        PHONE_BLOCK_TIME_KEY = "PHONE_BLOCK_TIME";
        lockoutMillis = 1 * 60 * 1000; //1 минута
        errorCounter = 0;
        blockCounter = 0;
        maxErrorCount = 5;
        // Uses the application context so the shared instance holds no Activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the shared instance on the first call; later calls ignore the given context and
     * return that same object.
     */
    public static AuthErrorCount getInstance(Context context) {
        if (instance == null) {
            instance = new AuthErrorCount(context);
        }
        return instance;
    }

    //Записывает ошибку пароля
    public void recordAuthError() {
        // Запушить время
        SharedPreferences.Editor editor = prefs.edit();
        // The counter is read back from storage rather than from a field, so errors from earlier
        // sessions carry over.
        int count = prefs.getInt(AUTH_ERROR_KEY, 0);
        count += 1;
        editor.putInt(AUTH_ERROR_KEY, count);
        Long loginErrorTime = new Date().getTime();
        editor.putLong(AUTH_ERROR_TIME_KEY, loginErrorTime);
        editor.apply();
    }

    //Записывает блокировку номера
    public void recordPhoneBlock() {
        SharedPreferences.Editor editor = prefs.edit();
        long blockTimeMillis = new Date().getTime();
        editor.putLong(PHONE_BLOCK_TIME_KEY, blockTimeMillis);
        int blockCount = prefs.getInt(PHONE_BLOCK_COUNTER_KEY, 0);
        blockCount += 1;
        // Capping at 5 stops the count, and with it the timeout below, from growing any further.
        if (blockCount > 5) blockCount = 5;
        editor.putInt(PHONE_BLOCK_COUNTER_KEY, blockCount);

        // The first block gives 3 minutes and any later block gives 10, because the count is
        // capped at 5 above.
        int timeoutMin = blockCount == 1 ? 3 : (blockCount == 2 || blockCount == 3 || blockCount == 4 || blockCount == 5) ? 10 : 1;

        // Stored in ms. For example, blockCount 1 stores 3 * 60 * 1000 = 180000, and 2 to 5 store
        // 600000.
        editor.putLong(PHONE_BLOCK_TIMEOUT_KEY, timeoutMin * 60 * 1000);
        editor.apply();
    }

    //Записывает ошибку проверочного кода
    public void recordSmsError() {
        // Запушить время
        SharedPreferences.Editor editor = prefs.edit();
        int count = prefs.getInt(SMS_ERROR_KEY, 0);
        count += 1;
        editor.putInt(SMS_ERROR_KEY, count);
        Long smsErrorTime = new Date().getTime();
        editor.putLong(SMS_ERROR_TIME_KEY, smsErrorTime);
        editor.apply();
    }

    //Возвращает время на которое заблокировали
    public long getAuthErrorRemainingMillis() {
        Long nowTimeMillis = new Date().getTime();
        long loginErrorTime = prefs.getLong(AUTH_ERROR_TIME_KEY, 0);
        // The result goes negative once the minute is over. For example, an error 90000 ms ago
        // gives 60000 - 90000 = -30000. With no stored time, the default of 0 gives a large
        // negative value.
        return lockoutMillis - (nowTimeMillis - loginErrorTime);
    }

    //Возвращает время на которое заблокировали
    public long getPhoneBlockRemainingMillis() {
        Long nowTimeMillis = new Date().getTime();
        long blockTimeoutMillis = prefs.getLong(PHONE_BLOCK_TIMEOUT_KEY, 0);
        // Uses the timeout saved by recordPhoneBlock. For example, after a second block 4 minutes
        // ago this gives 600000 - 240000 = 360000 ms.
        return blockTimeoutMillis - (nowTimeMillis - prefs.getLong(PHONE_BLOCK_TIME_KEY, 0));
    }

    //Возвращает время на которое заблокировали
    public long getSmsErrorRemainingMillis() {
        Long nowTimeMillis = new Date().getTime();
        long smsErrorTime = prefs.getLong(SMS_ERROR_TIME_KEY, 0);
        return lockoutMillis - (nowTimeMillis - smsErrorTime);
    }

    // Заблокирован?
    public boolean isAuthBlocked() {
        int count = prefs.getInt(AUTH_ERROR_KEY, 0);
        // Blocking needs more than 5 errors, so the sixth recorded error is the first that can
        // block.
        if (count > maxErrorCount) {
            // Проверить время
            Long nowTimeMillis = new Date().getTime();
            long loginErrorTime = prefs.getLong(AUTH_ERROR_TIME_KEY, 0);

            if (nowTimeMillis - loginErrorTime < lockoutMillis) {
                return true;
            } else {
                // This check has a side effect: once the minute since the last error is over, the
                // counter is zeroed and counting restarts at 1.
                resetAuthErrors();
                return false;
            }
        }
        return false;
    }

    // Заблокирован?
    public boolean isSmsBlocked() {

        int count = prefs.getInt(SMS_ERROR_KEY, 0);
        if (count > maxErrorCount) {
            // Проверить время
            Long nowTimeMillis = new Date().getTime();
            long smsErrorTime = prefs.getLong(SMS_ERROR_TIME_KEY, 0);

            if (nowTimeMillis - smsErrorTime < lockoutMillis) {
                return true;
            } else {
                resetSmsErrors();
                return false;
            }
        }

        return false;
    }

    public void resetAuthErrors() {
        SharedPreferences.Editor editor = prefs.edit();
        // Only the counter is cleared; the last error time stays, so getAuthErrorRemainingMillis
        // may still return a positive value right after a reset.
        editor.putInt(AUTH_ERROR_KEY, 0);
        editor.apply();
    }

    public void resetSmsErrors() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SMS_ERROR_KEY, 0);
        editor.apply();
    }
}
