package com.telrilio.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * An on/off switch that reports each change of state to one listener; setOn changes the state in
 * code (the listener hears that too, unless it is unset first).
 */
public class SwitchButton extends Switch {

    private OnSwitchStateChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onSwitchStateChange(isChecked);
                }
            }
        });
    }

    public void setOn(boolean on) {
        setChecked(on);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isChecked);
    }
}
