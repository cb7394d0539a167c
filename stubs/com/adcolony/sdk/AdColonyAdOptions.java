package com.adcolony.sdk;

/**
 * Stand-in for AdColony's per-request options (an ad network SDK).
 */
public class AdColonyAdOptions {
}
