/*
 * Lets a user reset a forgotten password in two steps. Tapping the "get code" view asks the common
 * API to send a verification code to the typed phone number, and a 120-second countdown then keeps
 * that view disabled. Submitting checks all four fields and sends phone, new password and code to
 * the user API. The countdown is a Runnable that reposts itself on a Handler made in onCreate and
 * shares countdownSeconds with the request callback that starts it. Views are bound in
 * onCreateView, so every handler assumes the layout exists.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.Rsa;
import com.telrilio.biz.api.CommonApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.videochat.R;

public class FindPasswordFragment extends BaseFragment {
    @BindView(R.id.phone)
    EditText phoneEdit;
    @BindView(R.id.veri_code)
    EditText veriCodeEdit;
    @BindView(R.id.get_veri_code)
    TextView getVeriCodeText;
    @BindView(R.id.new_password)
    EditText newPasswordEdit;
    @BindView(R.id.confirm_password)
    EditText confirmPwdEdit;
    @BindView(R.id.new_password_cb)
    CheckBox newPasswordCb;
    @BindView(R.id.confirm_password_cb)
    CheckBox confirmPasswordCb;

    /**
     * Made in onCreate on the fragment's thread, so countdown ticks run there and may touch views
     * directly.
     */
    private Handler handler;
    /**
     * Seconds left before the code can be requested again; set to 120 on a successful request and
     * lowered by one each tick.
     */
    private int countdownSeconds;

    /**
     * Each tick either ends the countdown or lowers the count, shows it and reposts itself one
     * second later. Starting at 120, the first tick shows 119 and a later tick shows 0. One more
     * tick then re-enables the view, about 121 seconds after the request succeeded.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the chain, so no tick updates views once the host
            // activity is gone.
            if (isActivityUnavaiable()) return;
            if (countdownSeconds <= 0) {
                setVeriCodeEnabled(true);
                getVeriCodeText.setText(R.string.find_password_get_veri_code);
            } else {
                countdownSeconds--;
                // The remaining seconds are formatted into the str_send_sms_delay text.
                getVeriCodeText.setText(FindPasswordFragment.this.getString(R.string.str_send_sms_delay, countdownSeconds));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public FindPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so the request callback always has a handler to post the
        // first tick on.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_password, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(countdownTask);
        super.onDestroyView();
    }

    /**
     * Changes only whether the view takes taps; its label is set separately by the countdown.
     */
    private void setVeriCodeEnabled(boolean enabled) {
        getVeriCodeText.setEnabled(enabled);
    }

    /**
     * The show-password checkbox is visible only while its field has focus; INVISIBLE keeps its
     * layout space so the row doesn't shift.
     */
    @OnFocusChange(R.id.new_password)
    void onIconVisiable1(View v, boolean hasFocus) {
        if (hasFocus) {
            newPasswordCb.setVisibility(View.VISIBLE);
        } else {
            newPasswordCb.setVisibility(View.INVISIBLE);
        }
    }

    @OnFocusChange(R.id.confirm_password)
    void onIconVisiable2(View v, boolean hasFocus) {
        if (hasFocus) {
            confirmPasswordCb.setVisibility(View.VISIBLE);
        } else {
            confirmPasswordCb.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Checked shows the typed text, unchecked masks it again; the cursor is moved back to the end
     * after each switch.
     */
    @OnCheckedChanged(R.id.new_password_cb)
    void onPasswordVisiable3(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            newPasswordEdit.setSelection(newPasswordEdit.getText().length());
        } else {
            newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            newPasswordEdit.setSelection(newPasswordEdit.getText().length());
        }
    }

    @OnCheckedChanged(R.id.confirm_password_cb)
    void onPasswordVisiable4(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            confirmPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            confirmPwdEdit.setSelection(confirmPwdEdit.getText().length());
        } else {
            confirmPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            confirmPwdEdit.setSelection(confirmPwdEdit.getText().length());
        }
    }

    /**
     * The view is disabled before the request so further taps can't send duplicates. Failure and
     * error paths re-enable it, while success leaves it disabled until the countdown ends.
     */
    @OnClick(R.id.get_veri_code)
    void onGetVeriCode() {
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.find_password_hint_phone);
            phoneEdit.requestFocus();
            return;
        }
        showDialogLoading();

        setVeriCodeEnabled(false);

        // The first argument is passed as 2. The third is the current time in milliseconds, as a
        // decimal string, run through Rsa.encryptByPublic.
        ApiFactory.getInstance().getApi(CommonApi.class)
                .verifyMobileCode(2, phone, Rsa.encryptByPublic(System.currentTimeMillis() + ""))
                .enqueue(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissDialogLoading();
                        showToast(R.string.str_send_sms_code);

                        // Count of one-second ticks before the view is enabled again.
                        countdownSeconds = 120;
                        // The first tick runs a second from now, so the label first changes to
                        // 119.
                        handler.postDelayed(countdownTask, 1000);
                    }

                    @Override
                    public void onFailure(String err) {
                        // A failure shows a generic network message, while onError below shows the
                        // error text it receives.
                        dismissDialogLoading();
                        setVeriCodeEnabled(true);
                        showToast(R.string.err_network);
                    }

                    @Override
                    public void onError(String err) {
                        dismissDialogLoading();
                        setVeriCodeEnabled(true);
                        showToast(err);
                    }
                });
    }

    /**
     * Checks run in order: phone, code, new password, confirmation, then equality. The first one
     * that fails shows its hint, focuses that field and stops. All values are trimmed, so " abc "
     * and "abc" count as equal; the comparison is otherwise exact and case-sensitive.
     */
    @OnClick(R.id.submit)
    void onSubmit(View v) {
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.find_password_hint_phone);
            phoneEdit.requestFocus();
            return;
        }

        String veriCode = veriCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(veriCode)) {
            showToast(R.string.find_password_hint_veri_code);
            veriCodeEdit.requestFocus();
            return;
        }

        String newPassword = newPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            showToast(R.string.find_password_hint_password);
            newPasswordEdit.requestFocus();
            return;
        }

        String confirmPwd = confirmPwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPwd)) {
            showToast(R.string.find_password_hint_confirm_password);
            confirmPwdEdit.requestFocus();
            return;
        }

        if (!newPassword.equals(confirmPwd)) {
            showToast(R.string.two_times_the_password_not_consistent);
            confirmPwdEdit.requestFocus();
            return;
        }

        // Only the loading dialog is shown here; the submit view itself is not disabled. The
        // trimmed new password goes out as typed, with no encryption step.
        showDialogLoading();
        ApiFactory.getInstance().getApi(UserApi.class)
                .forgetPassword(phone, newPassword, veriCode)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissDialogLoading();
                        showToast(R.string.success_find_password);

                        // After a successful reset the hosting activity is closed.
                        finishActivity();
                    }

                    @Override
                    public void onFailure(String err) {
                        dismissDialogLoading();
                        showToast(R.string.err_network);
                    }

                    @Override
                    public void onError(String err) {
                        dismissDialogLoading();
                        showToast(err);
                    }
                });
    }

}
