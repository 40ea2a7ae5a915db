package com.prilelix.charge;

/**
 * One change of the credit: its description, its type ("1" increase, "0" decrease) and its time
 * in seconds since the epoch.
 */
public class ValueEntry {
    public String description;
    public String type;
    public long timestamp;

    public ValueEntry(String description, String type, long timestamp) {
        this.description = description;
        this.type = type;
        this.timestamp = timestamp;
    }
}
