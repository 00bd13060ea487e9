/*
 * Maps lifecycle kinds to lowercase strings, each the lowercased constant name, so CONNECT gives
 * "connect".
 */
package cn.elvadex.gocq.enums;

public enum LifecycleType {
    ENABLE("enable"),
    DISABLE("disable"),
    CONNECT("connect");

    private final String lifecycleType;

    LifecycleType(String lifecycleType) {
        this.lifecycleType = lifecycleType;
    }

    public String getLifecycleType() {
        return lifecycleType;
    }
}
