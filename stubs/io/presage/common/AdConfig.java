// Stand-in for the Ogury (Presage) SDK (not served here): an ad unit.
package io.presage.common;

public class AdConfig {
    public final String adUnitId;

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
