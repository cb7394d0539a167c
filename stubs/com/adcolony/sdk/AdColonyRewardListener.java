package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK's reward listener (an ad network SDK).
 */
public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
