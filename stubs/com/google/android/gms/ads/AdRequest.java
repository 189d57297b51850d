// Stand-in for Google's Mobile Ads SDK, which no registry reachable here serves.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
