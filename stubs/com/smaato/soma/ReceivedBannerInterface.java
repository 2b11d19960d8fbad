// Stand-in for the Smaato ad SDK (com.smaato.soma): no registry serves it, and the ad service isn't
// rebuilt.
package com.smaato.soma;

/** The outcome of one ad request. */
public interface ReceivedBannerInterface {
    ErrorCode getErrorCode();

    BannerStatus getStatus();

    String getErrorMessage();

    String getClickUrl();
}
