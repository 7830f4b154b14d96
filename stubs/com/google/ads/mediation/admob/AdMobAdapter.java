// Stand-in for the AdMob SDK (not served here): the key class of AdMob's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
