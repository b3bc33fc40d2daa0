/*
 * Checks that Invoke with a null callback does nothing, and with a lambda set runs it exactly
 * once.
 */
package com.lb.cb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CallbackHolderTest {
    private int runs;

    @Test
    public void invokeRunsTheSetCallbackOnly() {
        CallbackHolder.s_callback = null;
        CallbackHolder.Invoke();
        CallbackHolder.s_callback = () -> runs++;
        CallbackHolder.Invoke();
        assertEquals(1, runs);
    }
}
