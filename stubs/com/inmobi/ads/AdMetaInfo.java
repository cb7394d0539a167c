package com.inmobi.ads;

/** Stand-in for the InMobi SDK's ad meta data passed with load and display events. */
public class AdMetaInfo {
}
