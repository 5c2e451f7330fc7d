/*
 * Serializable, so it can travel between screens; a reply without state leaves it 0, which differs
 * from the open value 1.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;

/**
 * Limited-time offer state (3006 reply): state 1 = offer open, with its due time in ms.
 */
public class CouponInfo implements Serializable {

    private int state;
    private long limitActivitiesDueTime;

    public int getState() {
        return state;
    }

    public long getLimitActivitiesDueTime() {
        return limitActivitiesDueTime;
    }
}
