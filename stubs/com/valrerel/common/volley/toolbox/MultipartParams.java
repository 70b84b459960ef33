// Stand-in for the maker's private common library class com.valrerel.common.volley.toolbox.MultipartParams (not
// available here).
package com.valrerel.common.volley.toolbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The file parts of a MultipartRequest, in the order put. */
public class MultipartParams {

    final List<String> names = new ArrayList<>();
    final List<File> files = new ArrayList<>();

    public void put(String name, File file) {
        names.add(name);
        files.add(file);
    }
}
