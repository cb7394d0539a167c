package com.appodeal.ads;

import java.nio.charset.StandardCharsets;

/** Stand-in for the mediation SDK's HTTP request types: the method and the JSON body encoder. */
public class NetworkRequest {
    public enum Method {
        Post
    }

    /** Encodes a request body; the mode says which way it goes. */
    public static class a_2<T> {
        public enum a_3 {
            In
        }

        public final a_3 mode;

        public a_2(a_3 mode) {
            this.mode = mode;
        }

        public byte[] encode(T data) {
            return String.valueOf(data).getBytes(StandardCharsets.UTF_8);
        }
    }
}
