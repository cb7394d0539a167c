package com.appodeal.ads;

/** Stand-in for the Appodeal mediation SDK's holder of the user data an ad request may carry. */
public class RestrictedData {
}
