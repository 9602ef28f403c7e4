/*
 * Holds a series id and name that Gson fills from the JSON keys "id" and "name". Because it is
 * Serializable, it can travel inside an Intent extra.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Series implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
