/*
 * Wraps a List of MyPackageInfo entries in a single lists field.
 */
package com.telrilio.biz.pojo;

import java.util.List;

public class MyPackageInfoList {
    public List<MyPackageInfo> lists;
}
