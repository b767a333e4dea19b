/*
 * A filter panel made of four single-choice lists (follow state, sort condition, online state,
 * gender) with reset and confirm buttons. The constructor fills each list with FilterEntity items
 * built from enums or a fixed option, skipping each enum's ALL entry. setSelect restores a
 * previous FilterParam into the lists, and confirm gathers the current selections into a new
 * FilterParam for the registered listener.
 */
package com.telrilio.videochat.module.teacher.filter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrilio.videochat.R;
import com.telrilio.videochat.module.teacher.Gender;
import com.telrilio.videochat.module.teacher.OnlineState;
import com.dorlaria.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterView extends FrameLayout {
    @BindView(R.id.list_follow)
    SingleChoiceView list_follow;
    @BindView(R.id.list_condition)
    SingleChoiceView list_condition;
    @BindView(R.id.list_online_state)
    SingleChoiceView list_online_state;
    @BindView(R.id.list_gender)
    SingleChoiceView list_gender;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    private OnClickSubmitListener listener;

    public FilterView(@NonNull Context context) {
        this(context, null);
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before ButterKnife.bind, since binding looks up the inflated
     * child views and throws if they are missing.
     */
    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_filter, this);
        ButterKnife.bind(this);
        // The Lollipop-specific style is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            ViewUtils.applyLollipopStyle(linearLayout, Color.WHITE);
        }
        // Online-state items use the enum ordinal as their value, so their values follow the
        // declaration order of OnlineState.
        List<Filter> onlineStates = new ArrayList<>();
        for (OnlineState state : OnlineState.values()) {
            if (state == OnlineState.ALL) continue;
            onlineStates.add(new FilterEntity(state.getLabel(), state.ordinal()));
        }
        list_online_state.setItems(onlineStates);

        // Sort items use getValue, giving GOOD 1, EXPERIENCED 2 and POPULAR 3, which
        // FilterType.fromValue maps back in toParamMap.
        List<Filter> filterTypes = new ArrayList<>();
        for (FilterType type : FilterType.values()) {
            if (type == FilterType.ALL) continue;
            filterTypes.add(new FilterEntity(type.getLabel(), type.getValue()));
        }
        list_condition.setItems(filterTypes);

        // The follow group offers a single option with value 1, so it is either selected or empty.
        List<Filter> followType = new ArrayList<>();
        followType.add(new FilterEntity("已关注", 1));
        list_follow.setItems(followType);

        // As with online states, gender items take the enum ordinal as their value.
        List<Filter> genders = new ArrayList<>();
        for (Gender gender : Gender.values()) {
            if (gender == Gender.ALL) continue;
            genders.add(new FilterEntity(gender.getLabel(), gender.ordinal()));
        }
        list_gender.setItems(genders);
    }

    /**
     * Selection is matched by equals, so each restored Filter must have the same label and value
     * as a list item to highlight it; null fields clear that group, and a null filterParam throws.
     */
    public void setSelect(FilterParam filterParam) {
        list_online_state.setSelected(filterParam.onlineState);
        list_condition.setSelected(filterParam.filterType);
        list_follow.setSelected(filterParam.followState);
        list_gender.setSelected(filterParam.gender);
    }

    /**
     * Reset only notifies the listener and does not clear the lists itself; confirm sends a
     * freshly built FilterParam.
     */
    @OnClick({R.id.btn_reset, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                if (listener != null) {
                    listener.onReset();
                }
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onSubmit(collectParam());
                }
                break;
        }
    }

    /**
     * Groups with no selection stay null and are therefore omitted from toParamMap.
     */
    private FilterParam collectParam() {
        FilterParam param = new FilterParam();
        param.onlineState = list_online_state.getSelected();
        param.filterType = list_condition.getSelected();
        param.followState = list_follow.getSelected();
        param.gender = list_gender.getSelected();
        return param;
    }

    public void setOnClickSubmitListener(OnClickSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two buttons; nothing is called when no listener is set.
     */
    public interface OnClickSubmitListener {
        void onReset();

        void onSubmit(FilterParam param);
    }
}
