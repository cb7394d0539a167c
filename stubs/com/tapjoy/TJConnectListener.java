package com.tapjoy;

/**
 * Stand-in for Tapjoy's connect listener (an ad network SDK).
 */
public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
