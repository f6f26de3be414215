// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a banner, a plain view
// of its AdSize, whose load completes on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Every load succeeds here, posted to the main looper with no network involved; the SDK
     * fetches an ad and may call onAdFailedToLoad instead.
     */
    public void loadAd(AdRequest request) {
        MobileAds.log("banner load requested " + adUnitId);
        MobileAds.complete("banner loaded " + adUnitId, adListener::onAdLoaded);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
    }
}
