/*
 * A fragment that shows one presentation page image in an ImageView. newInstance stores the image
 * path in the arguments, and onCreate reads it back. onCreateView inflates the page layout, and
 * onActivityCreated loads the image through GlideUtils with a placeholder chosen by the
 * application's isStudent flag.
 */
package com.telrilio.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrilio.base.AppContext;
import com.telrilio.base.R;
import com.telrilio.base.utils.GlideUtils;

public class PptPageFragment extends Fragment {

    public static final String ARG_PATH = "PATHS";

    private String mPath;
    private ImageView iv;

    /**
     * Passing the path through arguments, not a constructor, keeps it available when the system
     * recreates the fragment.
     */
    public static PptPageFragment newInstance(String path) {
        PptPageFragment pptFragment = new PptPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        pptFragment.setArguments(args);
        return pptFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, mPath stays null and the image load later gets a null path.
        Bundle args = getArguments();
        if (args != null) {
            mPath = args.getString(ARG_PATH);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_ppt_page,container,false);
        iv = (ImageView) view.findViewById(R.id.ppt_page);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host application is cast to AppContext, so this fragment only works inside that
        // application; student sessions get the _zh loading placeholder and all others the default
        // one.
        if (!((AppContext) getActivity().getApplication()).isStudent) {
            GlideUtils.loadPicNormal(getContext(), iv, mPath, R.drawable.ic_ppt_loading);
        } else {
            GlideUtils.loadPicNormal(getContext(), iv, mPath, R.drawable.ic_ppt_loading_zh);
        }
    }
}
