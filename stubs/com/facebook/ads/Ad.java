// Stand-in for the Audience Network SDK (not served here): the ad object the listeners receive.
package com.facebook.ads;

public interface Ad {
}
