/*
 * A guide page that inflates fragment_guide_page4. It also calls ButterKnife.bind on the root
 * view, though it declares no bound fields or handlers.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.telrilio.videochat.R;

public class GuidePage4Fragment extends Fragment {

    public GuidePage4Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide_page4, container, false);
        // The Unbinder returned here is not kept, so nothing in this class ever calls unbind.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
