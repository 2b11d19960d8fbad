// Stand-in for the Smaato ad SDK (com.smaato.soma): no registry serves it, and the ad service isn't
// rebuilt.
package com.smaato.soma;

/** What loads ads and tells its listeners; a BannerView here. */
public interface AdDownloaderInterface {
}
