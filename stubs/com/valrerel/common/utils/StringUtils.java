// Stand-in for the maker's private common library class com.valrerel.common.utils.StringUtils (not available here).
package com.valrerel.common.utils;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {

    /** Joins the items with "," (an empty list gives ""). */
    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }
}
