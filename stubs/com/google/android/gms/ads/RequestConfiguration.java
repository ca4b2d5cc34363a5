// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) { this.testDeviceIds = testDeviceIds; }

    @NonNull
    public List<String> getTestDeviceIds() { return new ArrayList<>(testDeviceIds); }

    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        @NonNull
        public Builder setTestDeviceIds(@NonNull List<String> ids) {
            testDeviceIds.clear();
            testDeviceIds.addAll(ids);
            return this;
        }

        @NonNull
        public RequestConfiguration build() { return new RequestConfiguration(testDeviceIds); }
    }
}
