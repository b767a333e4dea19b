/*
 * Holds the MIPUSH_RECEIVE permission name as a string constant.
 */
package com.cyvabex.cloud;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.cyvabex.cloud.sample.android.permission.MIPUSH_RECEIVE";
    }
}
