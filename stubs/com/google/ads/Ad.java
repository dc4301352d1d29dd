// Stand-in for the old AdMob SDK's Ad: what an ad listener is told about (here, the AdView).
package com.google.ads;

public interface Ad {
}
