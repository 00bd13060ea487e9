/*
 * Maps meta kinds to lowercase strings, LIFECYCLE to "lifecycle" and HEARTBEAT to "heartbeat".
 */
package cn.elvadex.gocq.enums;

public enum MetaType {
    LIFECYCLE("lifecycle"),
    HEARTBEAT("heartbeat");

    private final String metaType;

    MetaType(String metaType) {
        this.metaType = metaType;
    }

    public String getMetaType() {
        return metaType;
    }
}
