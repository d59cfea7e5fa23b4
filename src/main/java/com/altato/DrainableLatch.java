/*
 * A CountDownLatch whose releaseAll counts down to zero, freeing every waiting thread at once.
 */
package com.altato;

import java.util.concurrent.CountDownLatch;

public class DrainableLatch extends CountDownLatch {
    public DrainableLatch(int count) {
        super(count);
    }

    public void releaseAll() {
        while (getCount() > 0) {
            countDown();
        }
    }
}
