// Stand-in for com.baidu.location.LocationClientOption of the Baidu location SDK (not available here). The stand-in
// client reports one fixed location whatever the options say.
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setAddrType(String addrType) {
    }
}
