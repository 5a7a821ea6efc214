// Stand-in for the Google Mobile Ads SDK: a request that no ad server answers.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    // Answers later on the main looper, to the listener set by then.
    void answer(Supplier<String> unitId, Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = unitId.get();
            // Any non-empty unit ID loads here, while the SDK asks a server and can report network
            // or no-fill errors.
            if (id == null || id.isEmpty()) {
                listener.get().onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            } else {
                listener.get().onAdLoaded();
            }
        });
    }
}
