/*
 * Edit screen for the user's nickname: it fills the field with the stored user name, caps input at
 * 12 characters, and hands the trimmed result to callers through getNickname.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;

public class EditNameFragment extends BaseFragment {
    @BindView(R.id.nick)
    EditText nickEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_edit_name, container, false);
        ButterKnife.bind(this, contentView);

        User user = UserManager.getInstance().getUser();
        nickEdit.setText(user.userInfo.user_name);
        nickEdit.setSelection(nickEdit.getText().length());
        nickEdit.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                        // Input that would take the text past 12 characters is cut to fit, with
                        // a notice.
                        int keep = 12 - (spanned.length() - (i3 - i2));
                        if(keep < i1 - i){
                            showToast("昵称长度不能超过12个字哦!");
                            // A keep of zero or less means the field is full, so the whole
                            // insertion is dropped.
                            charSequence = keep > 0 ? charSequence.subSequence(i, i + keep) : "";
                        }
                        return charSequence;
                    }
                }
        });
        return contentView;
    }

    /**
     * Returns null both when the view is not created and when the trimmed text is empty; only the
     * empty case shows a hint toast.
     */
    public String getNickname() {
        if (nickEdit != null) {
            String ret = nickEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(ret)) {
                return ret;
            }else{
                showToast(R.string.name_hint);
            }
        }

        return null;
    }
}
