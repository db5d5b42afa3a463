/*
 * Guards blocking, unblocking and playback of blocked channels behind a password dialog and
 * reports the outcome as an RxJava Single<Boolean>. Each check call first resolves any earlier
 * pending request with false. It then either shows ParentalDialogFragment in the bound activity
 * and returns a SingleSubject, or answers true at once when that action was already confirmed.
 * submitRequest completes the subject, and a confirmed request turns off the dialog for that
 * action until lock() or release() turns it on again. Passwords are stored and compared only as
 * hashes from StringUtil.hash.
 */
package com.lorranix.ngtv.domain.helpers;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;

import com.lorranix.common.extensions.StringUtil;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.models.channel.ChannelItem;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.ui.parentalcontrol.ParentalDialogFragment;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

public class ParentalControlManager implements ParentalControl.ParentalControlManager {
    /**
     * Set by bindActivity and cleared by unbindActivity and release; showDialog needs it to be
     * non-null.
     */
    private Activity activity;
    /**
     * The dialog currently shown, if known; when this is null, dismissDialog falls back to a
     * lookup by tag.
     */
    private ParentalDialogFragment dialogFragment;

    private final PreferencesContract.PasswordPreferences passwordPreferences;
    private final AppAnalytics analytics;

    /**
     * True means the matching action still needs the dialog. submitRequest sets it to false after
     * a confirmed request, and lock() sets all three back to true.
     */
    private boolean playEnabled = true;
    private boolean blockEnabled = true;
    private boolean unblockEnabled = true;

    /**
     * Pending result of the request shown in the dialog
     */
    private SingleSubject<Boolean> pendingRequest;

    @Override
    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean verifyPassword(String enteredPassword, String storedEncoded) {
        // Returns false when either string is null or empty; otherwise the answer comes from
        // isPasswordCorrect, which reads the stored hash from passwordPreferences itself.
        if (StringUtil.isNullOrEmpty(storedEncoded)
          || StringUtil.isNullOrEmpty(enteredPassword)) return false;

        return isPasswordCorrect(enteredPassword);
    }

    @Override
    public void setPin(String password) {
        // Only the hash is stored; isPasswordCorrect compares the hash of its input against it.
        passwordPreferences.setPassword(StringUtil.hash(password));
    }

    @Override
    public void unbindActivity() {
        // The dialog is dismissed before the activity is dropped, because dismissDialog may need
        // that activity to find the dialog by tag.
        dismissDialog();
        activity = null;
        // A subscriber still waiting on the dialog gets false, so unbinding counts as a refusal.
        if (pendingRequest != null)
            pendingRequest.onSuccess(false);
        pendingRequest = null;
    }

    @Override
    public Single <Boolean> checkUnblock(ChannelItem channelItem) {
        // The old request is answered with false before a new one replaces it, so an earlier
        // caller is not left waiting.
        if (pendingRequest != null)
            pendingRequest.onSuccess(false);

        if (unblockEnabled)
            return startRequest(RequestType.Unblock, channelItem);

        // Once an unblock has been confirmed, the change is announced and tracked directly and the
        // caller gets true without a dialog.
        onUnblockConfirmed(channelItem.getName());
        return Single.just(true);
    }

    @Override
    public void submitRequest(RequestType requestType, String channel, boolean confirmed) {
        // A submit with no pending request, for example after lock() or unbindActivity(), is ignored.
        if (pendingRequest == null) return;

        // SingleSubject keeps only the first value it receives, so a request that was already
        // resolved keeps its earlier result.
        pendingRequest.onSuccess(confirmed);

        // A refusal or a null type stops here; only confirmed requests change the flags or report
        // analytics.
        if (!confirmed || requestType == null) return;

        switch (requestType) {
            case Block:
                setBlockEnabled(false);
                onBlockConfirmed(channel);
                break;
            case Unblock:
                setUnblockEnabled(false);
                onUnblockConfirmed(channel);
                break;
            case Play:
                // Turns off the dialog for later blocked channels and, through setPlayEnabled,
                // pushes false to observeLocked subscribers.
                setPlayEnabled(false);
                analytics.trackBlockedChannel(RequestType.Play.toString());
                break;
        }
    }

    private void onBlockConfirmed(String channel) {
        EventHelper.notifyChannelBlockChange("CHANNEL_BLOCKED", channel);
        analytics.trackBlockedChannel(RequestType.Block.toString());
    }

    private void onUnblockConfirmed(String channel) {
        EventHelper.notifyChannelBlockChange("CHANNEL_UNBLOCKED", channel);
        analytics.trackBlockedChannel(RequestType.Unblock.toString());
    }

    @Override
    public Single<Boolean> checkBlockedChannelPlay(ChannelItem channelItem) {
        if (pendingRequest != null)
            pendingRequest.onSuccess(false);

        // Example: a blocked channel with playEnabled true opens the dialog; after a confirmed
        // Play, playEnabled is false and the same channel returns true at once. A channel that is
        // not blocked always returns true.
        return channelItem.isBlocked() && playEnabled
          ? startRequest(RequestType.Play, channelItem)
          : Single.just(true);
    }

    /**
     * PublishSubject passes on only values emitted after subscription, so a new observer learns
     * nothing of the current state until the next change.
     */
    private PublishSubject<Boolean> stateSubject = PublishSubject.create();

    @Override
    public Observable<Boolean> observeLocked() {
        return stateSubject;
    }

    @Override
    public Observable<String> observePassword() {
        return passwordPreferences.observePassword();
    }

    private void showDialog(RequestType requestType, ChannelItem channelItem) {
        dismissDialog();

        Bundle args = new Bundle();
        // The request type and, when a channel is given, its name go to the dialog as fragment
        // arguments.
        args.putSerializable("requestType", requestType);

        if (channelItem != null)
            args.putString("channelName", channelItem.getName());

        dialogFragment = new ParentalDialogFragment();
        dialogFragment.setArguments(args);
        // Uses the bound activity's platform FragmentManager with the same tag that dismissDialog
        // searches for.
        dialogFragment.show(activity.getFragmentManager(), "ParentalControlDialog");
    }

    private void dismissDialog() {
        if (dialogFragment == null) {
            dialogFragment = (activity != null && activity.getFragmentManager() != null)
              ? (ParentalDialogFragment) activity.getFragmentManager().findFragmentByTag("ParentalControlDialog")
              : null;
        }

        DialogFragment dialog = dialogFragment;
        if (dialog != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws
            // after the activity has saved its state.
            dialog.dismissAllowingStateLoss();
            dialogFragment = null;
        }
    }

    @Override
    public Single <Boolean> checkBlock(ChannelItem channelItem) {
        if (pendingRequest != null)
            pendingRequest.onSuccess(false);

        if (blockEnabled)
            return startRequest(RequestType.Block, channelItem);

        onBlockConfirmed(channelItem.getName());
        return Single.just(true);
    }

    /***
     * Checks the given password against the stored one
     */
    @Override
    public boolean isPasswordCorrect(String password) {
        // A null stored hash makes every password fail.
        String storedHash = passwordPreferences.getPassword();
        String enteredHash = StringUtil.hash(password);

        return storedHash != null && storedHash.equals(enteredHash);
    }

    /**
     * Start request for user interaction
     */
    private Single <Boolean> startRequest(RequestType requestType, ChannelItem channelItem) {
        // The subject is replaced before the dialog shows. The caller's Single completes when
        // submitRequest, a new check, unbindActivity or lock answers it.
        pendingRequest = SingleSubject.create();
        showDialog(requestType, channelItem);

        return pendingRequest;
    }

    @Override
    public boolean isLocked() {
        // Returns the play flag: true while blocked channels still need the dialog.
        return playEnabled;
    }

    private void setPlayEnabled(boolean enabled) {
        playEnabled = enabled;
        // Each call emits, even when lock() sets the same value again.
        stateSubject.onNext(playEnabled);
    }

    private void setBlockEnabled(boolean enabled) {
        blockEnabled = enabled;
    }

    private void setUnblockEnabled(boolean enabled) {
        unblockEnabled = enabled;
    }

    public ParentalControlManager(PreferencesContract.PasswordPreferences passwordPreferences, AppAnalytics analytics) {
        this.passwordPreferences = passwordPreferences;
        this.analytics = analytics;
    }

    @Override
    public void lock() {
        dismissDialog();
        // The flags are reset before the pending request is answered, so a subscriber that reacts
        // to false already sees every action locked.
        setPlayEnabled(true);
        setBlockEnabled(true);
        setUnblockEnabled(true);
        if (pendingRequest != null)
            pendingRequest.onSuccess(false);
        pendingRequest = null;
    }

    @Override
    public void release() {
        // The activity is cleared first, so the dismissDialog inside lock() only dismisses a
        // dialog already held in dialogFragment and skips the tag lookup.
        activity = null;
        lock();
    }
}
