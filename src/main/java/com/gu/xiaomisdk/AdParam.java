/*
 * Request settings read from MiSDK.mParam; adBean carries the ad id and may be null.
 */
package com.gu.xiaomisdk;

public class AdParam {
    public int autoDo;
    public int reqTick;
    public int isTop;
    public AdBean adBean;

    public AdBean getADBean() {
        return adBean;
    }

    public static class AdBean {
        public String adId;
    }
}
