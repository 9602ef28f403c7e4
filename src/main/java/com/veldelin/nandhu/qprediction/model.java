package com.veldelin.nandhu.qprediction;

/** The Id of a stored match or contest, read to find the last one. */
public class model {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
