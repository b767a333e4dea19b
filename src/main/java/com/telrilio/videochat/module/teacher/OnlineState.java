/*
 * Status filter choices, each with a display label. value stays 0 until setValue runs, and both
 * setters change the single shared constant for all code that uses it.
 */
package com.telrilio.videochat.module.teacher;

public enum OnlineState {
    ALL("不限"),
    ONLINE("在线"),
    BUSY("忙碌"),
    OFFLINE("离线");
    private String label;
    private int value;

    OnlineState(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
