/*
 * An immutable pair of hit and blow counts for one scored guess. Equality compares both counts,
 * which lets ButtonClickListener's candidate filter match scores with Intrinsics.areEqual.
 */
package app.handlers;

public final class HitBlowResult {
    public final int hit;
    public final int blow;

    public HitBlowResult(int hit, int blow) {
        this.hit = hit;
        this.blow = blow;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HitBlowResult)) {
            return false;
        } else {
            HitBlowResult result = (HitBlowResult) other;
            if (this.hit != result.hit) {
                return false;
            } else {
                return this.blow == result.blow;
            }
        }
    }

    /**
     * Equal pairs hash alike; e.g. hit 1, blow 2 gives 1*31+2 = 33.
     */
    public final int hashCode() {
        return this.hit * 31 + this.blow;
    }

    public final String toString() {
        return "ResultData(hit=" + this.hit + ", blow=" + this.blow + ")";
    }
}
