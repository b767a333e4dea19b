/*
 * Checks the three form fields in order and stops at the first empty one with a toast and focus on
 * that field, and only then posts them. The code request and the account request are independent.
 * The code button is disabled while its request or countdown runs, and it is enabled again when
 * the request fails or the countdown reaches zero. One Handler drives the countdown until
 * onDestroy removes it, and every request callback dismisses the loading dialog shown before the
 * request.
 */
package com.telrilio.videochat.fragment;

import android.content.Intent;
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

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.base.utils.Rsa;
import com.telrilio.biz.api.CommonApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.LoginActivity;

import java.util.HashMap;

/**
 * Creates a student account: phone, SMS code (same request and 120 s countdown as
 * FindPasswordFragment) and password, saved through UserApi.saveUser (/user/save). On success the
 * phone is stored as the last login name and the login screen is shown.
 */
public class RegisterFragment extends BaseFragment {
    /**
     * verifyMobileCode type for a registration code (FindPasswordFragment sends 2 for a reset).
     */
    private static final int CODE_TYPE_REGISTER = 1;
    /**
     * user_type of a student account.
     */
    private static final String USER_TYPE_STUDENT = "2";

    @BindView(R.id.phone)
    EditText phoneEdit;
    @BindView(R.id.veri_code)
    EditText veriCodeEdit;
    @BindView(R.id.get_veri_code)
    TextView getVeriCodeText;
    @BindView(R.id.password)
    EditText passwordEdit;
    @BindView(R.id.password_cb)
    CheckBox passwordCb;

    /**
     * Created in onCreate with the creating thread's looper, so countdownTask runs on that same
     * thread and may touch views.
     */
    private Handler handler;
    /**
     * Seconds left before the code button comes back; set to 120 when a code is sent.
     */
    private int countdownSeconds;

    /**
     * Each run lowers the count and reposts itself one second later. Trace: the first run, one
     * second after success, shows 119; the run at 120 s shows 0; the run at 121 s sees 0 and
     * enables the button. So the button returns 121 s after success and shows 0 for one second.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting, so the chain ends and the button stays disabled if the
            // activity is gone.
            if (isActivityUnavaiable()) return;
            if (countdownSeconds <= 0) {
                getVeriCodeText.setEnabled(true);
                getVeriCodeText.setText(R.string.find_password_get_veri_code);
            } else {
                countdownSeconds--;
                getVeriCodeText.setText(RegisterFragment.this.getString(R.string.str_send_sms_delay, countdownSeconds));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public RegisterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Removes any pending tick so the countdown does not run after the fragment is destroyed.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @OnCheckedChanged(R.id.password_cb)
    void onPasswordVisiable(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end of the text after the display mode switches.
        passwordEdit.setSelection(passwordEdit.getText().length());
    }

    @OnClick(R.id.get_veri_code)
    void onGetVeriCode() {
        String phone = phoneEdit.getText().toString().trim();
        // The phone is trimmed, so spaces alone count as empty; nothing beyond emptiness is
        // checked here.
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.find_password_hint_phone);
            phoneEdit.requestFocus();
            return;
        }
        showDialogLoading();
        // Disabled before the request, so taps while it is pending cannot ask for a second code.
        getVeriCodeText.setEnabled(false);

        ApiFactory.getInstance().getApi(CommonApi.class)
                .verifyMobileCode(CODE_TYPE_REGISTER, phone, Rsa.encryptByPublic(System.currentTimeMillis() + ""))
                .enqueue(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        dismissDialogLoading();
                        showToast(R.string.str_send_sms_code);
                        countdownSeconds = 120;
                        // The first tick comes one second after success.
                        handler.postDelayed(countdownTask, 1000);
                    }

                    @Override
                    public void onFailure(String err) {
                        dismissDialogLoading();
                        // On failure the button is enabled again at once, with no countdown.
                        getVeriCodeText.setEnabled(true);
                        // onFailure shows a generic network message and ignores err, while onError
                        // shows the server's text.
                        showToast(R.string.err_network);
                    }

                    @Override
                    public void onError(String err) {
                        dismissDialogLoading();
                        getVeriCodeText.setEnabled(true);
                        showToast(err);
                    }
                });
    }

    @OnClick(R.id.submit)
    void onSubmit(View v) {
        final String phone = phoneEdit.getText().toString().trim();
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

        // The password is trimmed before it is sent, so "  ab " is sent as "ab".
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.login_hint_password);
            passwordEdit.requestFocus();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("loginname", phone);
        params.put("password", password);
        params.put("code", veriCode);
        params.put("user_type", USER_TYPE_STUDENT);

        showDialogLoading();
        ApiFactory.getInstance().getApi(UserApi.class)
                .saveUser(params, "userInfo")
                .enqueue(new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User data) {
                        dismissDialogLoading();
                        showToast(R.string.register_success);
                        // Uses the trimmed phone captured above, which is final so the callback
                        // can read it.
                        goToLogin(phone);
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

    /**
     * Stores the phone where LoginFragment prefills it from, and brings the login screen back
     * (recreated, so it reads the new phone).
     */
    private void goToLogin(String phone) {
        // If the activity is gone, the account exists but the phone is not stored and no screen is
        // opened.
        if (isActivityUnavaiable()) return;
        PreferencesUtils.putString(getActivity(), "login_user", phone);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // With CLEAR_TOP, the screens above an existing LoginActivity in the task are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finishActivity();
    }
}
