// Stand-in for the Audience Network SDK (not served here): the banner sizes the screens ask for.
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
