// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();
    int getAmount();
}
