/*
 * Phone-and-password login screen. onCreateView fills the phone field from stored preferences, the
 * focus and checkbox handlers show or hide the password, and onLogin checks the input before
 * handing it to LoginHelper. The anonymous LoginCallBack records progress in nLoginState as bit
 * flags. Every success path calls goToMainIfLoggedIn, which opens TabActivity only once bit 4 is
 * set. onStart and onError both reset the flags, so each attempt starts from zero.
 */
package com.telrilio.videochat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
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

import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.FindPasswordActivity;
import com.telrilio.videochat.activity.TabActivity;
import com.cyvabex.cloud.lemon.MtcProvDb;
import com.cyvabex.cloud.util.LoginHelper;
import com.tools.util.RegexUtil;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment {

    // Login progress bits: 1 = user, 2 = IM, 4 = Cyvabex
    private int nLoginState = 0;


    /**
     * LoginFragment_ViewBinding assigns these four views when ButterKnife.bind runs in
     * onCreateView, so they are null before that call and after unbind.
     */
    @BindView(R.id.phone)
    EditText usernameEdit;

    @BindView(R.id.password)
    EditText passwordEdit;

    /**
     * The checkbox is visible only while the password field has focus, and its checked state
     * decides whether the password is readable.
     */
    @BindView(R.id.login_password_cb)
    CheckBox pwdCb;

    @BindView(R.id.login)
    TextView mLoginTv;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container (false), because the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_login, container,false);
        ButterKnife.bind(this, view);

        // With nothing saved, the empty default puts the cursor at position 0; otherwise it goes
        // after the last character, so a saved 11-digit number gives selection 11.
        String username = getSavedUsername();
        usernameEdit.setText(username);
        usernameEdit.setSelection(getSavedUsername().length());

        return view;
    }

    private String getSavedUsername() {
        // Reads the "login_user" preference and falls back to the empty string when the key is
        // missing.
        return PreferencesUtils.getString(getActivity(), "login_user", "");
    }

    private String getSavedPassword() {
        return PreferencesUtils.getString(getActivity(), "login_pwd", "");
    }

    @OnFocusChange(R.id.password)
    void onIconVisiable1(View v,boolean hasFocus){

        // INVISIBLE rather than GONE keeps the checkbox's space reserved, so neighbouring views
        // don't move when focus changes.
        if(hasFocus)
            pwdCb.setVisibility(View.VISIBLE);
        else
            pwdCb.setVisibility(View.INVISIBLE);
    }

    @OnCheckedChanged(R.id.login_password_cb)
    void onPasswordVisiable(CompoundButton v,boolean ischecked){
        // When checked, the characters show as typed; when unchecked, they are masked again.
        if (ischecked) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Swapping the transformation method moves the cursor, so both branches put it back at
            // the end of the current text.
            passwordEdit.setSelection(passwordEdit.getText().length());
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEdit.setSelection(passwordEdit.getText().length());
        }

    }

    /**
     * Builds "width*height" from the default display's pixel metrics, for example "1080*1920", and
     * needs an attached activity.
     */
    public String getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    @OnClick(R.id.login)
    void onLogin(View view){
        LogUtil.d("onLogin", " onclick");
        // Both inputs are trimmed, so surrounding spaces are neither checked nor sent.
        final String username = usernameEdit.getText().toString().trim();
         // An empty value, or one that RegexUtil.isPhoneNumber rejects, stops here with a toast;
         // the password is only looked at once the phone number passes.
         if (TextUtils.isEmpty(username) || !RegexUtil.isPhoneNumber(username)) {
             showToast(R.string.login_check_phone);
            return;
        }

        final String password = passwordEdit.getText().toString().trim();
         if (TextUtils.isEmpty(password)) {
             showToast(R.string.login_hint_password);
             // Moving focus to the password field also makes the visibility checkbox appear,
             // through onIconVisiable1.
             passwordEdit.requestFocus();
             return;
         }

        // Each callback below writes to this fragment's nLoginState, and LoginHelper decides the
        // order in which they are called.
        LoginHelper.getInstance().login(getActivity(), username, password, new LoginHelper.LoginCallBack() {

            @Override
            public boolean onStart() {
                // Clears any flags left by an earlier attempt and shows the loading dialog, which
                // the Cyvabex success, error and mtc handlers later dismiss.
                nLoginState = 0;
                showDialogLoading();
                LogUtil.d("login", "onStart ok");
                return false;
            }

            @Override
            public boolean onUserOk() {
                nLoginState |= 1;
                LogUtil.d("login", "onUserOk ok");
                return false;
            }

            @Override
            public boolean onIMOk() {

                // Sets bit 2, but goToMainIfLoggedIn tests only bit 4, so this call navigates only
                // if a Cyvabex success has already arrived.
                nLoginState |= 2;
                goToMainIfLoggedIn();
                return false;
            }

            @Override
            public boolean onCyvabexOk() {
                // Example: after the user and IM steps succeed the state is 1|2 = 3; this adds 4
                // to make 7, and 7 & 4 is non-zero, so the main screen opens.
                dismissDialogLoading();
                nLoginState |= 4;
                goToMainIfLoggedIn();
                LogUtil.d("login", "jsutalk logining onCyvabexOk =====" + MtcProvDb.Mtc_ProvDbGetCurProfUser());
                return false;
            }

            @Override
            public boolean onError(String msg) {
                // Resets all progress so the next attempt starts from 0, then shows the message
                // text exactly as it was passed in.
                nLoginState = 0;
                dismissDialogLoading();
                showToast(msg);
                LogUtil.d("login", "error +msg=" + msg);
                return false;
            }

            @Override
            public void mtcLoginOk() {
                dismissDialogLoading();
                // Same effect as onCyvabexOk: the loading dialog is dismissed, bit 4 is set and
                // navigation is attempted.
                nLoginState |= 4;
                goToMainIfLoggedIn();
                LogUtil.d("login", "jsutalk logining ok =====" + MtcProvDb.Mtc_ProvDbGetCurProfUser());
            }

            @Override
            public void mtcLoginDidFail() {
                // Clears only bit 4 (7 becomes 3) and keeps the user and IM bits, then shows a
                // fixed failure string instead of a passed-in message.
                nLoginState &= ~4;
                dismissDialogLoading();
                showToast(R.string.btg_login_failed);
                LogUtil.d("login", "jsutalk logining fail");
            }
        });
    }

    @OnClick(R.id.forgot_password)
    void onFindPassword(View view){
        // Starts FindPasswordActivity on top without leaving this screen, so pressing back returns
        // here.
        startActivity(new Intent(getActivity(), FindPasswordActivity.class));
    }

    protected void goToMainIfLoggedIn() {
        // A null activity means the fragment is no longer attached, so navigation is skipped
        // rather than built on a null context.
        if(getActivity() == null ) return;
        // Only the bit set by onCyvabexOk or mtcLoginOk gates navigation; bits 1 and 2 are not
        // required.
        if ((nLoginState & 4) != 0) {
            startActivity(new Intent(getActivity(), TabActivity.class));
            finishActivity();
        }
    }

}
