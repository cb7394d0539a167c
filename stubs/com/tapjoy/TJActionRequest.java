package com.tapjoy;

/**
 * Stand-in for a Tapjoy action request (an ad network SDK).
 */
public interface TJActionRequest {
}
