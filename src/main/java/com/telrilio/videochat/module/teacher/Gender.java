/*
 * Three filter choices, each holding a fixed display label that getLabel returns.
 */
package com.telrilio.videochat.module.teacher;

public enum Gender {
    ALL("不限"), ONLINE("男"), BUSY("女");
    private String label;

    Gender(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
