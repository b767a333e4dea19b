/*
 * Source-retained int constants naming banner modules; BannerModel passes MODULE_HOME and
 * MODULE_TEACHER as its fourth listing argument.
 */
package com.telrilio.videochat.module.banner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BannerModule {
    int MODULE_NONE = 0;
    int MODULE_HOME = 1;
    int MODULE_DISCOVER = 2;
    int MODULE_TEACHER = 3;
}
