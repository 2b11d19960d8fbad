// Stand-in for the Smaato ad SDK (com.smaato.soma): no registry serves it, and the ad service isn't
// rebuilt.
package com.smaato.soma;

/** Who asks for an ad, and of which type. */
public class AdSettings {
    private long publisherId;
    private long adspaceId;
    private AdType adType = AdType.IMAGE;

    public long getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }

    public long getAdspaceId() {
        return adspaceId;
    }

    public void setAdspaceId(long adspaceId) {
        this.adspaceId = adspaceId;
    }

    public AdType getAdType() {
        return adType;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }
}
