// Stand-in for the Google Mobile Ads SDK: a grey banner that fills its place.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private String unitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Shows no ad content, while in the SDK a loaded ad renders inside this view.
     */
    public void loadAd(AdRequest request) {
        request.answer(() -> unitId, () -> listener);
    }
}
