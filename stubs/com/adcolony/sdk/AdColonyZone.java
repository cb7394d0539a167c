package com.adcolony.sdk;

/**
 * Stand-in for an AdColony zone (an ad network SDK), handed to a listener when a request is not
 * filled.
 */
public class AdColonyZone {
}
