/*
 * Lists the sort conditions the filter screen offers, each with a display label and the integer
 * value carried in a Filter.
 */
package com.telrilio.videochat.module.teacher.filter;

public enum FilterType {
    ALL("不限",0), GOOD("好评",1), EXPERIENCED("经验",2), POPULAR("人气",3);
    private String label;
    private int value;

    FilterType(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value other than 1, 2 or 3, including 0 and negatives, maps to ALL.
     */
    public static FilterType fromValue(int value) {
        FilterType type = ALL;
        switch (value) {
            case 1:
                type = GOOD;
                break;
            case 2:
                type = EXPERIENCED;
                break;
            case 3:
                type = POPULAR;
                break;
        }
        return type;
    }
}
