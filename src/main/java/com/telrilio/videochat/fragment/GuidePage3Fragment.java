/*
 * Another guide page, inflating fragment_guide_page3. There is no explicit constructor, so the
 * implicit public no-argument one is what re-creates it.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrilio.videochat.R;

public class GuidePage3Fragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager places the returned view in the container.
        return inflater.inflate(R.layout.fragment_guide_page3, container, false);
    }
}
