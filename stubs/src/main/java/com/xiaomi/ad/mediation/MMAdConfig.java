// Stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt): a load's settings.
package com.xiaomi.ad.mediation;

public class MMAdConfig {
    public int imageWidth;
    public int imageHeight;
    public int adCount;
}
