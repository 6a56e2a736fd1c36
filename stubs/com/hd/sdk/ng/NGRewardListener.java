// Stand-in for the ad SDK's rewarded-video listener (the SDK is not available here).
package com.hd.sdk.ng;

public interface NGRewardListener {

    void onFailed(String s, int i);

    void onClosed(boolean isEnd);
}
