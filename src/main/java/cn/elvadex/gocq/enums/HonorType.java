/*
 * Maps honor categories to lowercase strings; getHonorType() returns "talkative" for TALKATIVE.
 */
package cn.elvadex.gocq.enums;

public enum HonorType {
    TALKATIVE("talkative"),
    PERFORMER("performer"),
    EMOTION("emotion");

    private final String honorType;

    HonorType(String honorType) {
        this.honorType = honorType;
    }

    public String getHonorType() {
        return honorType;
    }
}
