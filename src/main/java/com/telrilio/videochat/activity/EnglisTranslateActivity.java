/*
 * Shows a search screen with a student text field and a button, titled from a string resource and
 * given a back icon on its left header text.
 */
package com.telrilio.videochat.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

public class EnglisTranslateActivity extends BaseActivity {
    @BindView(R.id.et_student)
    EditText etStudent;
    @BindView(R.id.buuton)
    Button buuton;


    @Override
    protected String getTitleText() {
        return getString(R.string.title_serach);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_translate_serach;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base setup has finished before the icon is set on
        // leftTextView.
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back, 0, 0, 0);

    }


}
