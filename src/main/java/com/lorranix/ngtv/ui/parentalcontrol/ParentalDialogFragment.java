/*
 * Shows a full-screen parental-control dialog that either asks for the existing PIN or collects a
 * new PIN twice. onCreateView inflates the root layout, injects the presenter, passes it the
 * request type and optional channel name from the arguments, then attaches itself as the view. The
 * presenter then calls showActionPrompt or showChannelNameMissing to swap the matching form into
 * the container. Button taps, keyboard actions and completed PINs feed checkPassword or
 * changePassword, and the presenter answers through the error, clear, close and success callbacks.
 * Both onDestroyView and dismiss detach the presenter.
 */
package com.lorranix.ngtv.ui.parentalcontrol;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.textfield.TextInputLayout;
import com.lorranix.common.extensions.ViewUtil;
import com.lorranix.ngtv.AppExtKt;
import com.lorranix.ngtv.R;
import com.lorranix.ngtv.contracts.ParentalControl;
import com.lorranix.ngtv.databinding.DialogFragmentParentConrolEnterBinding;
import com.lorranix.ngtv.databinding.DialogFragmentParentConrolNewBinding;
import com.lorranix.ngtv.databinding.DialogParentControlRootBinding;
import com.lorranix.ngtv.di.application.AppComponent;
import com.lorranix.ngtv.domain.helpers.EventHelper;
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlFragmentKt;
import com.lorranix.omegatv.auth.ui.b2c.auth.PinEntryEditText;

import javax.inject.Inject;

import kotlin.Unit;

public class ParentalDialogFragment extends DialogFragment implements ParentalPasswordContract.ParentalPasswordView {

    /**
     * Filled by the component during injectDependencies; it is null until onCreateView runs, which
     * is why the teardown methods check it.
     */
    @Inject
    ParentalPasswordContract.ParentalPasswordPresenter presenter;

    /**
     * Fields of the enter-PIN form. They stay null until showActionPrompt binds them, and the
     * clear and error helpers check for null so they work whichever form is showing.
     */
    TextView enterMessageView;
    DialogFragmentParentConrolEnterBinding enterBinding;
    PinEntryEditText enterPasswordField;
    PinEntryEditText confirmPasswordField;
    TextInputLayout enterPasswordLayout;
    TextInputLayout newPasswordLayout;
    TextInputLayout confirmPasswordLayout;
    TextView enterSubmitButton;
    TextView enterCancelButton;
    /**
     * Content area of the root layout; each form method removes its children before adding the
     * chosen form, so only one form is shown at a time.
     */
    private LinearLayout container;

    /**
     * Bindings and fields of the new-PIN form, bound only by showChannelNameMissing.
     */
    DialogFragmentParentConrolNewBinding newBinding;
    DialogParentControlRootBinding rootBinding;

    TextView newCancelButton;
    TextView newSubmitButton;
    PinEntryEditText newPasswordField;
    /**
     * Inflates without attaching to the parent, because the fragment machinery adds the returned
     * view itself.
     */
    protected View inflateView(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container, @Nullable final Bundle savedInstanceState, @LayoutRes final int layoutResId) {
        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window can be null, and then all three settings are skipped. Otherwise the soft
        // keyboard starts hidden, the window background becomes transparent so only the layout is
        // visible, and the title bar is dropped.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View rootView = inflateView(inflater, container, savedInstanceState, R.layout.dialog_parent_control_root);
        rootBinding = DialogParentControlRootBinding.bind(rootView);
        // Injection must come before the presenter is used on the next lines; until then presenter
        // is null.
        injectDependencies();
        this.container = rootBinding.content;
        // Arguments are required: a missing bundle causes a NullPointerException, and a
        // requestType that is not a RequestType fails the cast.
        Bundle arguments = getArguments();
        presenter.setRequestType((ParentalControl.ParentalControlManager.RequestType) arguments.getSerializable("requestType"));
        // The channel name is optional; without the key the presenter is given null.
        if (arguments.containsKey("channelName")) {
            presenter.setChannelName(arguments.getString("channelName"));
        } else {
            presenter.setChannelName(null);
        }
        // Attached only after both values are set, so any callback it makes on attach already sees
        // them.
        presenter.attachView(this);
        return rootView;
    }

    private void injectDependencies() {
        // Delegates to the activity-level helper, which runs injectFragment with the app
        // component.
        AppExtKt.injectActivity(getActivity(), this::injectFragment);
    }

    private Unit injectFragment(AppComponent appComponent) {
        appComponent.injectParentalDialogFragment(this);
        return null;
    }

    @Override
    public void onDestroyView() {
        // Guarded because presenter is only set once onCreateView has injected it.
        if (presenter != null) presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showChannelNameMissing() {
        // The inflater is only a readiness check; the form comes from the already-inflated root
        // binding, so nothing is inflated here.
        final LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Removes any earlier form, such as the enter-PIN form, before adding the new-PIN
            // form.
            container.removeAllViews();
            newBinding = rootBinding.parentControlNew;
            container.addView(newBinding.getRoot());
            newPasswordField = newBinding.firstPinInput;
            // Completing the first PIN strips spaces from it and clears that field's error.
            newPasswordField.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
                @Override
                public void onPinEntered(CharSequence pin) {
                    clearNewError();
                }
            });
            newPasswordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    forwardFocusChange(ParentalDialogFragment.this, newPasswordLayout, hasFocus);
                }
            });
            confirmPasswordField = newBinding.secondPinInput;
            newPasswordLayout = newBinding.secondPinLayout;
            confirmPasswordLayout = newBinding.firstPinLayout;
            newSubmitButton = newBinding.secondText;
            newCancelButton = newBinding.thirdText;
            // Completing the confirmation PIN clears the confirmation error in the same way.
            confirmPasswordField.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
                @Override
                public void onPinEntered(CharSequence pin) {
                    clearConfirmError();
                }
            });
            confirmPasswordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    forwardFocusChange(ParentalDialogFragment.this, confirmPasswordLayout, hasFocus);
                }
            });
            // The keyboard's next action on the confirmation field moves focus to submit, and the
            // submit button reads both fields.
            if (confirmPasswordField != null && newSubmitButton != null) {
                confirmPasswordField.setOnEditorActionListener(this::onNewPasswordEditorAction);

                newSubmitButton.setOnClickListener(this::submitNewPassword);
            }

            if (newCancelButton != null) {
                newCancelButton.setOnClickListener(this::cancelNew);
            }
            // Both PIN fields get the shared PIN-input configuration after their listeners are
            // set.
            SettingParentalControlFragmentKt.configurePinInput(newPasswordField);
            SettingParentalControlFragmentKt.configurePinInput(confirmPasswordField);
        }
    }

    /**
     * Cancel goes straight to close(), which dismisses the dialog and detaches the presenter.
     */
    private void cancelNew(final View v) {
        close();
    }

    private void submitNewPassword(final View v) {
        // Null text becomes a null password, not an empty string. The fragment does not compare
        // the two values; judging the pair is left to the presenter.
        String newPassword = newPasswordField != null && newPasswordField.getText() != null ? newPasswordField.getText().toString() : null;
        String newPasswordConfirm = confirmPasswordField.getText() != null ? confirmPasswordField.getText().toString() : null;
        presenter.changePassword(newPassword, newPasswordConfirm);
    }

    /**
     * Called on PIN completion: removes spaces from the first field, then hides the error on
     * newPasswordLayout.
     */
    public void clearNewError() {
        ViewUtil.removeSpaces(newPasswordField);
        clearError(newPasswordLayout);
    }

    /**
     * Returns true only for IME_ACTION_NEXT, consuming the action after hiding the keyboard and
     * focusing submit; other actions return false so default handling runs.
     */
    private boolean onNewPasswordEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            ViewUtil.hideKeyboard(v);
            newSubmitButton.requestFocus();

            return true;
        }
        return false;
    }

    public void clearConfirmError() {
        ViewUtil.removeSpaces(confirmPasswordField);
        clearError(confirmPasswordLayout);
    }

    /**
     * Static bridge the anonymous focus listeners use to reach the private handler.
     */
    static void forwardFocusChange(ParentalDialogFragment dialogFragment, TextInputLayout layout, boolean hasFocus) {
        dialogFragment.handleFocusChange(layout, hasFocus);
    }

    private void handleFocusChange(TextInputLayout layout, boolean hasFocus) {
    }

    @Override
    public void showActionPrompt(int messageResId, final String channelName) {
        final LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            container.removeAllViews();
            enterBinding = rootBinding.parentControlEnter;
            container.addView(enterBinding.getRoot());
            enterPasswordField = enterBinding.pinInput;
            enterPasswordLayout = enterBinding.pinLayout;
            enterMessageView = enterBinding.firstText;
            enterSubmitButton = enterBinding.secondText;
            enterCancelButton = enterBinding.thirdText;
            enterPasswordField.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
                @Override
                public void onPinEntered(CharSequence pin) {
                    clearEnterError();
                }
            });
            enterPasswordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    forwardFocusChange(ParentalDialogFragment.this, enterPasswordLayout, hasFocus);
                }
            });
            // Focus starts on the PIN layout so the user can type without navigating first.
            if (enterPasswordLayout != null) {
                enterPasswordLayout.requestFocus();
            }
            if (enterPasswordField != null && enterSubmitButton != null) {
                enterPasswordField.setOnEditorActionListener(this::onEnterEditorAction);
                enterSubmitButton.setOnClickListener(this::submitEnterPassword);
                // With a channel name the resource is formatted with it, for example a %s
                // placeholder filled with the name. Without one the plain resource is used, so in
                // that case the resource must not need an argument.
                final String message = channelName != null ? getResources().getString(messageResId, channelName) : getResources().getString(messageResId);
                if (enterMessageView != null) {
                    enterMessageView.setText(message);
                }
            }

            if (enterCancelButton != null) {
                enterCancelButton.setOnClickListener(this::cancelEnter);
            }
            // Once a full PIN is entered, submission runs through the submit button's click, so it
            // follows the same path as a tap.
            enterPasswordField.setOnPinEnteredListener(this::onEnterPinComplete);
            SettingParentalControlFragmentKt.configurePinInput(enterPasswordField);
        }
    }

    private boolean onEnterEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Same handling as the new-PIN form: only the next action is consumed, and it moves focus
        // to submit.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            ViewUtil.hideKeyboard(v);
            enterSubmitButton.requestFocus();

            return true;
        }
        return false;
    }

    private void onEnterPinComplete(CharSequence pin) {
        if (enterSubmitButton != null) {
            // performClick runs the listener set in showActionPrompt, which is
            // submitEnterPassword.
            enterSubmitButton.performClick();
        }
    }

    private void submitEnterPassword(final View v) {
        // Null text is passed as null, not as an empty string; the presenter decides whether that
        // is an error.
        String password = enterPasswordField.getText() != null ? enterPasswordField.getText().toString() : null;
        presenter.checkPassword(password);
    }

    private void cancelEnter(final View v) {
        close();
    }

    @Override
    public void clearInputs() {
        clearText(confirmPasswordField);
        clearText(newPasswordField);
        clearText(enterPasswordField);
    }

    @Override
    public void showError(@StringRes final int errorResId) {
        // Error for the enter-PIN form: empties the field so the PIN is typed again, then shows
        // the message on its layout.
        if (enterPasswordField != null) {
            enterPasswordField.setText("");
        }
        setLayoutError(enterPasswordLayout, errorResId);
    }

    @Override
    public void showPasswordError(@StringRes int errorResId) {
        // Same pattern for the first new-PIN field and its layout.
        if (newPasswordField != null) {
            newPasswordField.setText("");
        }
        setLayoutError(newPasswordLayout, errorResId);
    }

    @Override
    public void showConfirmationError(@StringRes int errorResId) {
        // Same pattern for the confirmation field and its layout.
        if (confirmPasswordField != null) {
            confirmPasswordField.setText("");
        }
        setLayoutError(confirmPasswordLayout, errorResId);
    }

    public void clearEnterError() {
        clearError(enterPasswordLayout);
    }

    /**
     * Disabling error mode as well removes the error area, not just its text.
     */
    private void clearError(TextInputLayout layout) {
        if (layout != null) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }

    private void clearText(EditText editText) {
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * Shows the string and moves focus to the layout with the error; a null layout, from a form
     * not shown, makes this do nothing.
     */
    private void setLayoutError(TextInputLayout layout, @StringRes int errorResId) {
        if (layout != null) {
            layout.setError(getString(errorResId));
            layout.requestFocus();
        }
    }

    @Override
    public void close() {
        // Routes through the overridden dismiss, so closing also detaches the presenter.
        dismiss();
    }

    @Override
    public int getTheme() {
        return android.R.style.Theme_Black_NoTitleBar_Fullscreen;
    }

    @Override
    public void showPasswordChanged() {
        EventHelper.handleEvent("NEW_PASSWORD_SAVED");
    }

    @Override
    public void dismiss() {
        // Detaches before the framework dismissal; onDestroyView can detach again afterwards.
        if (presenter != null) presenter.detachView();
        super.dismiss();
    }
}
