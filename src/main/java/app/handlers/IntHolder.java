/*
 * Wraps one int, fixed at construction, as a Tagged object.
 */
package app.handlers;

import tags.Tagged;

public final class IntHolder implements Tagged {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
