/*
 * Screen for sending text feedback and for calling a fixed phone number. Submitting trims the
 * input and rejects empty text. Otherwise it shows a loading dialog while the feedback API call
 * runs and closes it on every outcome. The call dialog is built on the first tap, kept in a field
 * for reuse, and dismissed in onDestroy.
 */
package com.telrilio.videochat.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.biz.api.FeedbackApi;
import com.telrilio.videochat.R;

public class FeedbackFragment extends BaseFragment {
    @BindView(R.id.feedback)
    EditText feedbackEdit;

    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick(R.id.submit)
    void onSubmit() {
        String content = feedbackEdit.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            showToast(R.string.feedback_input_notice);
        }else {
            showDialogLoading(getString(R.string.feedback_submitting));
            ApiFactory.getInstance().getApi(FeedbackApi.class).saveFeedback(content, 1).enqueue(new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Input is cleared only on success; on failure or error the text stays so it
                    // can be sent again.
                    dismissDialogLoading();
                    showToast(R.string.feedback_success);
                    clearInput();
                }

                // Both failure paths show the message passed back by the callback as it is.
                @Override
                public void onFailure(String errorEvent) {
                    dismissDialogLoading();
                    showToast(errorEvent);
                }

                @Override
                public void onError(String errorEvent) {
                    dismissDialogLoading();
                    showToast(errorEvent);
                }
            });
        }
    }

    /**
     * Called only after a successful submit.
     */
    private void clearInput() {
        feedbackEdit.setText("");
    }

    @OnClick({R.id.contact_tel})
    void onClickBtn(View view){
        // Only contact_tel is handled; other ids fall through without effect.
        switch (view.getId()){
            case R.id.contact_tel:
                showCallDialog();
                break;
        }
    }

    private void showCallDialog(){
        // Built once and cached, so later taps reuse the same dialog and the number is fixed when
        // it is built.
        if(dialog == null){
            final String phone_num = "4000000000";
            dialog = new AlertDialog.Builder(getActivity())
                    .setMessage(phone_num)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.call_out, new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL starts the call straight away instead of opening the
                                // dialer with the number filled in.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone_num));
                                getActivity().startActivity(intent);
                            }
                        })
                        .create();
        }
        dialog.show();
    }

    /**
     * Does nothing when the dialog was never built.
     */
    private void dismissDialog() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Closing the dialog before the fragment goes away keeps a showing dialog from outliving
        // its window.
        dismissDialog();
        super.onDestroy();
    }
}
