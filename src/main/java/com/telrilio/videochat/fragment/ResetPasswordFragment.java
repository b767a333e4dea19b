/*
 * Validates and submits a password change. onCreateView inflates the layout and lets ButterKnife
 * bind the annotated fields and handlers. The focus handlers show each field's eye checkbox only
 * while that field has focus, and the checked-change handlers switch that field between masked and
 * plain text through showPassword. onSubmit trims and checks the fields in order, stopping at the
 * first problem with a toast and focus on that field. It then shows a loading dialog and calls
 * UserApi.resetPassword, whose callback dismisses the dialog in each branch.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.biz.api.UserApi;
import com.telrilio.videochat.R;

/**
 * Changes the password of the logged-in user: old password, new password twice, then
 * UserApi.resetPassword. Hosted by ResetPasswordActivity's layout.
 */
public class ResetPasswordFragment extends BaseFragment {
    @BindView(R.id.old_password)
    EditText oldPasswordEdit;
    @BindView(R.id.old_password_cb)
    CheckBox oldPasswordCb;
    @BindView(R.id.new_password)
    EditText newPasswordEdit;
    @BindView(R.id.new_password_cb)
    CheckBox newPasswordCb;
    @BindView(R.id.confirm_password)
    EditText confirmPasswordEdit;
    @BindView(R.id.confirm_password_cb)
    CheckBox confirmPasswordCb;

    public ResetPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // Binding must happen before the view is returned; the annotated fields are null and the
        // handlers unattached until then.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnFocusChange(R.id.old_password)
    void onIconVisiable1(View v, boolean hasFocus) {
        // INVISIBLE rather than GONE keeps the checkbox's space in the layout, so nothing around
        // it shifts as focus moves between fields.
        oldPasswordCb.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }

    @OnFocusChange(R.id.new_password)
    void onIconVisiable2(View v, boolean hasFocus) {
        newPasswordCb.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }

    @OnFocusChange(R.id.confirm_password)
    void onIconVisiable3(View v, boolean hasFocus) {
        confirmPasswordCb.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }

    @OnCheckedChanged(R.id.old_password_cb)
    void onPasswordVisiable1(CompoundButton v, boolean isChecked) {
        showPassword(oldPasswordEdit, isChecked);
    }

    @OnCheckedChanged(R.id.new_password_cb)
    void onPasswordVisiable2(CompoundButton v, boolean isChecked) {
        showPassword(newPasswordEdit, isChecked);
    }

    @OnCheckedChanged(R.id.confirm_password_cb)
    void onPasswordVisiable3(CompoundButton v, boolean isChecked) {
        showPassword(confirmPasswordEdit, isChecked);
    }

    /**
     * Shared by the three checkbox handlers; a checked box means plain text.
     */
    private void showPassword(EditText edit, boolean show) {
        if (show) {
            // HideReturnsTransformationMethod shows the characters as typed;
            // PasswordTransformationMethod masks them.
            edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor at the end of the text after the switch; for example, it lands at 8 for
        // an 8-character password.
        edit.setSelection(edit.getText().length());
    }

    @OnClick(R.id.submit)
    void onSubmit() {
        // Because of the trim, a field holding only spaces counts as empty, and leading or
        // trailing spaces are never sent.
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            showToast(R.string.reset_password_hint_old);
            oldPasswordEdit.requestFocus();
            return;
        }

        String newPassword = newPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            showToast(R.string.find_password_hint_password);
            newPasswordEdit.requestFocus();
            return;
        }

        String confirmPwd = confirmPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPwd)) {
            showToast(R.string.find_password_hint_confirm_password);
            confirmPasswordEdit.requestFocus();
            return;
        }

        // The comparison uses trimmed values, so "abc " and "abc" count as equal. On a mismatch,
        // focus goes to the confirmation field.
        if (!newPassword.equals(confirmPwd)) {
            showToast(R.string.two_times_the_password_not_consistent);
            confirmPasswordEdit.requestFocus();
            return;
        }

        // The dialog is dismissed in each of the three callback branches below.
        showDialogLoading();
        ApiFactory.getInstance().getApi(UserApi.class)
                .resetPassword(oldPassword, newPassword)
                .enqueue(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        dismissDialogLoading();
                        showToast(R.string.reset_password_success);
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
