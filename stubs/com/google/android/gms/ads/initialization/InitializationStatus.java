// Stand-in for Google Mobile Ads (an ad service, not served here): a status that carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
