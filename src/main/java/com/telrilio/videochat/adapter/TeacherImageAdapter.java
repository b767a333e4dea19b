/*
 * Shows a teacher's introduction as one recycler list: a text header, then a video thumbnail, then
 * any number of photo thumbnails. The row type depends only on position. onBindViewHolder casts
 * the item at that position to the matching class, so the caller's list must hold a String at 0, a
 * Video at 1 and Image objects after that. Thumbnails load through GlideUtils from the video's
 * thumbnail or the image's s_url. Taps are passed with their position to the optional listener.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilio.base.utils.GlideUtils;
import com.telrilio.biz.pojo.Image;
import com.telrilio.biz.pojo.Video;
import com.telrilio.videochat.R;

import java.util.ArrayList;

public class TeacherImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


    class HeaderHolder extends RecyclerView.ViewHolder {
        TextView introView;

        public HeaderHolder(View itemView) {
            super(itemView);
            introView = (TextView) itemView.findViewById(R.id.teacher_intro);
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        ImageView photoView;
        ImageView playButton;

        public VideoHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.item_photo);
            playButton = (ImageView) itemView.findViewById(R.id.item_video_play_btn);
        }
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView photoView;

        public ImageHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.item_photo);
        }
    }

    private Context context;
    /**
     * Holds the list the caller passed, not a copy; it may be null, which counts as zero rows.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public TeacherImageAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a viewType outside the three constants; getItemViewType only ever returns
        // those three.
        RecyclerView.ViewHolder viewHolder = null;
        View layout = null;

        switch (viewType) {
            case TYPE_HEADER:
                layout = inflater.inflate(R.layout.fragment_teacher_intro_header, parent, false);
                viewHolder = new HeaderHolder(layout);
                break;

            case TYPE_VIDEO:
                layout = inflater.inflate(R.layout.fragment_teacher_intro_video, parent, false);
                viewHolder = new VideoHolder(layout);
                break;

            case TYPE_IMAGE:
                layout = inflater.inflate(R.layout.fragment_teacher_intro_image, parent, false);
                viewHolder = new ImageHolder(layout);
                break;

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Cast per type below, so an item of the wrong class at a position throws
        // ClassCastException.
        final Object object = items.get(position);
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                String str = (String) object;
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.introView.setText(str);
                break;
            case TYPE_VIDEO:
                Video video = (Video) object;
                VideoHolder videoHolder = (VideoHolder) holder;
                GlideUtils.loadPicNormal(context, videoHolder.photoView, video.thumbnail);
                break;

            case TYPE_IMAGE:
                Image image = (Image) object;
                ImageHolder imageHolder = (ImageHolder) holder;
                GlideUtils.loadPicNormal(context, imageHolder.photoView, image.s_url);
                break;
        }

        // A click handler is attached only if a listener was set before this row was bound;
        // position is fixed at bind time, so taps report the index the row had then.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // E.g. a list of a string, a video and three images yields types 0, 1, 2, 2, 2.
        if (position == 0) {
            type = TYPE_HEADER;
        } else if (position == 1) {
            type = TYPE_VIDEO;
        } else {
            type = TYPE_IMAGE;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Set this before rows are bound; rows bound earlier get no click handler until they are bound
     * again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
