/*
 * Shows one teacher's introduction as a 3-column grid: a full-width profile item, then the intro
 * video, then the photos. The user comes from the fragment arguments or from setUser. Tapping the
 * video plays it, and tapping a photo opens a preview of the teacher's photos. A swipe refresh
 * loads the user again, rebuilds the grid, and reports the new user to the hosting activity, which
 * must implement OnFragmentInteractionListener or onAttach throws.
 */
package com.telrilio.videochat.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.biz.activity.PlayerActivity;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.Video;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.TeacherImageAdapter;
import com.tools.util.StringUtil;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class TeacherIntroFragment extends BaseFragment {

    private static final String USER_ARG = "user";

    private User user;

    private RecyclerView recyclerView;
    private TeacherImageAdapter imageAdapter;
    private ArrayList<Object> items;
    private SwipeRefreshLayout refreshLayout;

    private OnFragmentInteractionListener listener;

    /**
     * Passes the user as a parcelable argument so it is restored in onCreate when the fragment is
     * recreated.
     */
    public static TeacherIntroFragment newInstance(User user) {
        TeacherIntroFragment fragment = new TeacherIntroFragment();
        Bundle args = new Bundle();
        args.putParcelable(USER_ARG, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = getArguments().getParcelable(USER_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_intro, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
        setupGallery();
    }

    /**
     * Finds the views through the activity, not the fragment's own view, so they are looked up in
     * the whole activity layout.
     */
    private void bindViews() {
        refreshLayout = (SwipeRefreshLayout) UIUtil.find(getActivity(),R.id.refresh_layout);
        recyclerView = (RecyclerView) UIUtil.find(getActivity(),R.id.gallery_list);

        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first item (the profile) spans all 3 columns; every other item takes one
                // column.
                return position == 0 ? 3 : 1;
            }
        });

        recyclerView.addItemDecoration(new SpaceItemDecoration(UIUtil.dip2px(getActivity(), 6)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshTeacher();
            }
        });
    }



    /**
     * Does nothing when there is no video or its url is empty; otherwise passes the url to the
     * player screen.
     */
    private void playVideo(Video video) {
        if (video == null || StringUtil.isEmpty(video.url)) {
            return;
        }

        Intent launchIntent = new Intent(getActivity(), PlayerActivity.class);
        launchIntent.putExtra("url",video.url);
        getActivity().startActivity(launchIntent);
    }

    private void setupGallery() {
        // Nothing is built until a user with a video exists and the fragment is attached. This
        // lets setUser be called before or after attachment.
        if (user == null || user.video == null || getActivity() == null) {
            return;
        }

        items = buildGalleryItems();
        imageAdapter = new TeacherImageAdapter(getActivity(),items);
        imageAdapter.setOnItemClickListener(new TeacherImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Object obj = items.get(position);
                if (position == 0) {
                    return;
                } else if (position == 1) {
                    playVideo((Video)obj);
                } else {
                    ArrayList<String> items = new ArrayList<String>();
                    if (user.photo == null || user.photo.isEmpty()) {
                        items.add(user.avatar.url);
                    } else {
                        int size = user.photo.size();
                        // The preview list skips photo 0, matching the grid, so grid position p
                        // maps to preview index p - 2. For example, tapping position 2 shows photo
                        // 1 first. With no photos, the avatar is shown alone.
                        for (int i = 1; i < size; i++) {
                            items.add(user.photo.get(i).url);
                        }
                    }
                    PhotoPreview.builder().setPhotos(items).setCurrentItem(position - 2).setShowDeleteButton(false).start(getActivity());

                }
            }
        });

        recyclerView.setAdapter(imageAdapter);
    }



    /**
     * Sets the video's thumbnail to the avatar's s_url before adding it, so the video cell shows
     * the avatar. Photos are added from index 1, so the first photo does not appear in the grid.
     */
    private ArrayList<Object> buildGalleryItems() {
        ArrayList<Object> items = new ArrayList<Object>();

        items.add(user.teacher.profile);
        user.video.thumbnail = user.avatar.s_url;
        items.add(user.video);

        for (int i = 1; user.photo != null && i < user.photo.size(); i++) {
            items.add(user.photo.get(i));
        }
        return items;
    }

    public void setUser(User user) {
        this.user = user;
        setupGallery();
    }

    public void notifyListener(Bundle args) {
        if (listener != null) {
            listener.onFragmentInteraction(args);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener. Any other context throws, so attaching to
        // an unsuitable activity fails immediately.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Bundle args);
    }

    /**
     * Asks for the user by uid with profile, media, credits and dynamic data included. On success
     * it swaps in the new user, rebuilds the grid, and sends the user to the host under "teacher"
     * with type 1.
     */
    private void refreshTeacher() {
        ApiFactory.getInstance().getApi(UserApi.class)
                .getUser(user.userInfo.uid,"userInfo,avatar,teacher,photo,video,credits,dynamic")
                .enqueue(new ApiCallback(User.class) {
            @Override
            public void onSuccess(Object result) {
                onUserLoaded((User) result);
            }

            public void onUserLoaded(User newUser) {
                user = newUser;
                setupGallery();

                Bundle args = new Bundle();
                args.putParcelable("teacher",user);
                args.putInt("type",1);
                notifyListener(args);
            }

            @Override
            public void onFailure(String msg) {
                showToast(R.string.err_common);

            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            protected boolean onResponseEnd() {
                // Stops the refresh spinner once the response ends, whatever the result.
                refreshLayout.setRefreshing(false);
                return super.onResponseEnd();
            }
        });
    }

    /**
     * Gives every cell the same inner padding on all sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int spacing) {
            // Each cell gets half the spacing on each side, so two neighbours together leave the
            // full spacing between them. For example, 12 px gives 6 px per edge and 12 px between
            // cells, but only 6 px at the outer edges.
            this.spacing = spacing / 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.left = spacing;
            outRect.bottom = spacing;
        }
    }



}
