/*
 * Checks AdsEngineExtension's createContext against what the AIR host expects: a reused
 * AdsEngineContext with an empty function map.
 */
package com.dorvorio.extensions.ads4air;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREContext;

import org.junit.Test;

public class AdsEngineExtensionTest {

    @Test
    public void createContextGivesOneSharedContextForEveryId() {
        AdsEngineExtension extension = new AdsEngineExtension();
        FREContext context = extension.createContext("one");
        assertTrue(context instanceof AdsEngineContext);
        // The same object comes back for a second ID, so IDs do not select contexts.
        assertSame(context, extension.createContext("two"));
        assertTrue(context.getFunctions().isEmpty());
    }
}
