// Stand-in for the app maker's SDK ad position bean (what XCM.getPositionDetailBean returns and XV takes).
package com.dorvonix.base.bean;

public class XPositionBean {
    private final String positionId;

    public XPositionBean(String positionId) {
        this.positionId = positionId;
    }
}
