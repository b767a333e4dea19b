/*
 * One page of BannerAutoView: shows the banner image whose address the view passes in, both through
 * setData and as the "data" argument, so a re-created page still has it.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrilio.videochat.R;

public class BannerAutoFragment extends Fragment {

    private Object data;

    public BannerAutoFragment() {
        // Required empty public constructor
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_banner_auto, container, false);
        if (getArguments() != null && getArguments().getSerializable("data") != null) {
            data = getArguments().getSerializable("data");
        }
        Glide.with(this).load(data).into(imageView);
        return imageView;
    }
}
