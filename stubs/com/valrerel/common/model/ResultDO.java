// Stand-in for the maker's private common library class com.valrerel.common.model.ResultDO (not available here).
package com.valrerel.common.model;

/** The reply envelope of every backend call: code 0 means success. */
public class ResultDO<T> {

    private int code;
    private String message;
    private T result;
    private int count;
    private T list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    /** Total number of records on the server, not the size of this page. */
    public int getCount() {
        return count;
    }

    public T getList() {
        return list;
    }
}
