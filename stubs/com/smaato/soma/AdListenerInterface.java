// Stand-in for the Smaato ad SDK (com.smaato.soma): no registry serves it, and the ad service isn't
// rebuilt.
package com.smaato.soma;

public interface AdListenerInterface {
    void onReceiveAd(AdDownloaderInterface sender, ReceivedBannerInterface newAd);
}
