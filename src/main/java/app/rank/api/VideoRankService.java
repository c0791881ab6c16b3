package app.rank.api;

import l.n.d;

import p.i0.f_2;

public interface VideoRankService {
    /**
     * Suspend-style signature, so the String result arrives through the continuation.
     */
    @f_2("videoRank")
    Object getVideoRank(d<? super String> continuation);
}
