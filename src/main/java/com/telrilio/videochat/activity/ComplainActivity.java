/*
 * Lets the user file a complaint about a lesson in two steps. initBody binds the views and starts
 * loadComplaints, and its success callback builds the adapter. onSubmit then reads the adapter's
 * selection, so it can only send once the list has loaded. Both requests show the loading dialog,
 * and every callback branch dismisses it. A failure shows the fixed network message, an error the
 * text the callback passes, and only a saved complaint closes the screen.
 */
package com.telrilio.videochat.activity;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.ComplaintApi;
import com.telrilio.biz.pojo.Complaint;
import com.telrilio.biz.pojo.ComplaintList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.ComplainAdapter;
import com.telrilio.videochat.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Complaint about a lesson. The reasons come from ComplaintApi.listComplaints as a tree (level 0
 * headings with level 1 children) and are shown flat through ComplainAdapter; the checked reasons
 * and an optional text go to ComplaintApi.saveComplaint. Extras: course_id (int), call_id
 * (String), fid (int, the teacher).
 */
public class ComplainActivity extends BaseActivity {
    @BindView(R.id.complain_list)
    ListView listView;
    @BindView(R.id.complain_content)
    EditText contentEdit;

    /**
     * Null until the reason list has loaded; onSubmit treats null the same as nothing chosen.
     */
    private ComplainAdapter adapter;

    @Override
    protected String getTitleText() {
        return getString(R.string.complain);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initBody() {
        super.initBody();
        // Binding has to come before loadComplaints, because its success callback sets the adapter
        // on listView.
        ButterKnife.bind(this);
        loadComplaints();
    }

    private void loadComplaints() {
        HashMap<String, String> condition = new HashMap<>();
        // Only page 1 is requested, with a size of 100; no later page is ever asked for.
        condition.put("page", "1");
        condition.put("size", "100");
        showDialogLoading();
        ApiFactory.getInstance().getApi(ComplaintApi.class).listComplaints(condition)
                .enqueue(new ApiCallback<ComplaintList>(ComplaintList.class) {
                    @Override
                    public void onSuccess(ComplaintList data) {
                        dismissDialogLoading();
                        // Flattens the tree depth-first, with each heading followed directly by
                        // its children: headings A (children a1, a2) and B give A, a1, a2, B. A
                        // null top list or a null child list adds nothing, so an empty reply gives
                        // an empty list rather than an error.
                        ArrayList<Complaint> items = new ArrayList<>();
                        if (data.lists != null) {
                            for (Complaint parent : data.lists) {
                                items.add(parent);
                                if (parent.list != null) {
                                    items.addAll(parent.list);
                                }
                            }
                        }
                        // A fresh adapter is built on each load, so any earlier selection is
                        // dropped with the old one.
                        adapter = new ComplainAdapter(ComplainActivity.this, items);
                        listView.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissDialogLoading();
                        showToast(R.string.err_network);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissDialogLoading();
                        showToast(errorMsg);
                    }
                });
    }

    @OnClick(R.id.submit)
    void onSubmit() {
        // The keys of this SparseArray are the chosen complaint ids; the values are not read here.
        SparseArray<Integer> selected = adapter == null ? null : adapter.getSelectedIds();
        if (selected == null || selected.size() == 0) {
            showToast(R.string.complain_choose_reason);
            return;
        }
        // Joins the ids in the ascending key order SparseArray keeps, with commas between them:
        // keys 7 and 3 give "3,7".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < selected.size(); i++) {
            if (i > 0) ids.append(',');
            ids.append(selected.keyAt(i));
        }

        HashMap<String, String> columns = new HashMap<>();
        // Missing extras are still sent: course_id and fid as "0", and a missing or empty call_id
        // as an empty string. Every field is therefore present in the request.
        columns.put("course_id", String.valueOf(getIntent().getIntExtra("course_id", 0)));
        String callId = getIntent().getStringExtra("call_id");
        columns.put("call_id", TextUtils.isEmpty(callId) ? "" : callId);
        columns.put("fid", String.valueOf(getIntent().getIntExtra("fid", 0)));
        columns.put("complaint_ids", ids.toString());
        // The text is optional; trimming turns whitespace-only input into an empty string.
        columns.put("content", contentEdit.getText().toString().trim());

        showDialogLoading();
        ApiFactory.getInstance().getApi(ComplaintApi.class).saveComplaint(columns).enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissDialogLoading();
                showToast(R.string.complain_success);
                // Only a successful save closes the screen; on failure the chosen reasons and text
                // stay in place for another try.
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissDialogLoading();
                showToast(R.string.err_network);
            }

            @Override
            public void onError(String errorMsg) {
                dismissDialogLoading();
                showToast(errorMsg);
            }
        });
    }
}
