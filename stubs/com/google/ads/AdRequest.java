// Stand-in for the old AdMob SDK's AdRequest, which the game names only for its error codes.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
    }
}
