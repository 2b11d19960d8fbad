// Stand-in for the AIR runtime's extension API (com.adobe.fre), which can't be had outside AIR.
package com.adobe.fre;

/** What the host loads: it calls initialize, then createContext, and dispose when it is done. */
public interface FREExtension {
    void initialize();

    FREContext createContext(String extensionID);

    void dispose();
}
