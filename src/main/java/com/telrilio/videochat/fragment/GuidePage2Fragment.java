/*
 * The second page of the guide: it inflates fragment_guide_page2 and holds no state or logic of its
 * own.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrilio.videochat.R;

public class GuidePage2Fragment extends Fragment {
    public GuidePage2Fragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide_page2, container, false);
    }
}
