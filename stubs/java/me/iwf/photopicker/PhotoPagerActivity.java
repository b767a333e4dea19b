/*
 * Stand-in for the PhotoPicker library (not served by any registry): swipes through images (local
 * paths or URLs, loaded with Glide) starting at "current_item". Unless "hide_delete" is set, a
 * delete button removes the shown image and the remaining paths become the result, under
 * "SELECTED_PHOTOS".
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoPagerActivity extends Activity {

    public static final String EXTRA_CURRENT_ITEM = "current_item";
    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_HIDE_DELETE = "hide_delete";

    private ArrayList<String> paths;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoPagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PhotoPagerActivity.this).load(paths.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0));
        root.addView(pager);
        if (!getIntent().getBooleanExtra(EXTRA_HIDE_DELETE, false)) {
            Button delete = new Button(this);
            delete.setText("删除");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
    }

    /**
     * Deletes the shown path at once, with no undo and no confirmation. The library's pager offers
     * an undo and asks before it removes the last photo. Here the shortened list is set as the
     * result after every removal.
     */
    private void deleteCurrent() {
        if (paths.isEmpty()) {
            return;
        }
        paths.remove(pager.getCurrentItem());
        pager.getAdapter().notifyDataSetChanged();
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, paths));
        if (paths.isEmpty()) {
            finish();
        }
    }
}
