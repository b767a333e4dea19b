/*
 * Source-retained int constants for two banner types; BannerModel passes TYPE_SECONDARY when
 * listing banners for the search screen.
 */
package com.telrilio.videochat.module.banner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BannerType {
    int TYPE_PRIMARY = 1;
    int TYPE_SECONDARY = 2;
}
