// Stand-in for the old AdMob SDK's AdListener: the events of an ad view.
package com.google.ads;

public interface AdListener {
    void onReceiveAd(Ad pAd);

    void onFailedToReceiveAd(Ad pAd, AdRequest.ErrorCode pError);

    void onPresentScreen(Ad pAd);

    void onDismissScreen(Ad pAd);

    void onLeaveApplication(Ad pAd);
}
