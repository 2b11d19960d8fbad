// Stand-in for the AIR runtime's extension API (com.adobe.fre), which can't be had outside AIR.
package com.adobe.fre;

public class FRENoSuchNameException extends Exception {
    public FRENoSuchNameException(String message) {
        super(message);
    }
}
