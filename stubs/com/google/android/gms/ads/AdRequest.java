/*
 * Stand-in for the Google Mobile Ads request; an ad service is not rebuilt here.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final List<String> mTestDevices;

    private AdRequest(List<String> testDevices) {
        mTestDevices = testDevices;
    }

    public static class Builder {

        private final List<String> mTestDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            mTestDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(mTestDevices);
        }
    }
}
