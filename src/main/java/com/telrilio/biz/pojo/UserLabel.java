package com.telrilio.biz.pojo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention: these are compile-time int constants only.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UserLabel {
    /**
     * 常数代表等级
     */
    int NO = 0; // 无标签, 仅老师
    /**
     * Values 0-4; 0 is for teachers only and 2 and 4 are for students.
     */
    int CROWN = 1; // 皇冠
    int POPULAR = 2; // 超受欢迎 学生
    int GOOD = 3; // 特别好评
    int NEW = 4; // 新生 学生
}
