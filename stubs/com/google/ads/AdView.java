// Stand-in for the old AdMob SDK's AdView: a plain view that shows nothing and fetches nothing.
// When its layout asks it to load on create (ads:loadAdOnCreate="true"), it tells its listener
// once, in a message posted after it is attached to a window, that an ad was received.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements Ad {
    private static final String ADS_NAMESPACE = "http://schemas.android.com/apk/lib/com.google.ads";

    private final boolean loadAdOnCreate;
    private boolean adReceived;
    private AdListener adListener;

    public AdView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        loadAdOnCreate = pAttrs != null
                && "true".equals(pAttrs.getAttributeValue(ADS_NAMESPACE, "loadAdOnCreate"));
    }

    public void setAdListener(AdListener pAdListener) {
        adListener = pAdListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loadAdOnCreate) {
            post(() -> {
                if (!adReceived && adListener != null) {
                    adReceived = true;
                    adListener.onReceiveAd(this);
                }
            });
        }
    }
}
