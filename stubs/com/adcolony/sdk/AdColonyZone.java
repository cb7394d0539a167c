// Stand-in for the AdColony SDK's zone (only passed along).
package com.adcolony.sdk;

public class AdColonyZone {
}
