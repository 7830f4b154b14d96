// Stand-in for the StartApp SDK (not served here): the ad a load reports on.
package com.startapp.sdk.adsbase;

public class Ad {
}
