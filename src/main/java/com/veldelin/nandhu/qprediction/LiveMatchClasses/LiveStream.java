/*
 * Plain data holder for one stream entry as decoded by Gson. Each field is bound to the JSON key
 * named in its annotation, and the getters and setters only read and write that field.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes each element of streamCountriesList, so that
 * element type must be serializable whenever the list is non-null.
 */
public class LiveStream implements Serializable {

    /**
     * Expose matters only when Gson is built to exclude fields lacking it; SerializedName alone
     * fixes the JSON key.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;
    @SerializedName("channelName")
    @Expose
    private String channelName;
    @SerializedName("channelLogoUrl")
    @Expose
    private String channelLogoUrl;
    /**
     * Boxed types here and for isStreamShowTime let an absent JSON key stay null instead of
     * becoming 0 or false.
     */
    @SerializedName("channel")
    @Expose
    private Integer channel;
    @SerializedName("streamStartTime")
    @Expose
    private String streamStartTime;
    @SerializedName("streamEndTime")
    @Expose
    private String streamEndTime;
    @SerializedName("isStreamShowTime")
    @Expose
    private Boolean isStreamShowTime;
    /**
     * Left null when the key is missing from the JSON, so callers must check before iterating.
     */
    @SerializedName("streamCountriesList")
    @Expose
    private List<StreamCountriesList> streamCountriesList = null;

    @SerializedName("streamName")
    @Expose
    private String streamName;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelLogoUrl() {
        return channelLogoUrl;
    }

    public void setChannelLogoUrl(String channelLogoUrl) {
        this.channelLogoUrl = channelLogoUrl;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public String getStreamStartTime() {
        return streamStartTime;
    }

    public void setStreamStartTime(String streamStartTime) {
        this.streamStartTime = streamStartTime;
    }

    public String getStreamEndTime() {
        return streamEndTime;
    }

    public void setStreamEndTime(String streamEndTime) {
        this.streamEndTime = streamEndTime;
    }

    /**
     * Returns the boxed value, so unboxing it in a condition throws NullPointerException when the
     * key was absent.
     */
    public Boolean getIsStreamShowTime() {
        return isStreamShowTime;
    }

    public void setIsStreamShowTime(Boolean isStreamShowTime) {
        this.isStreamShowTime = isStreamShowTime;
    }

    public List<StreamCountriesList> getStreamCountriesList() {
        return streamCountriesList;
    }

    public void setStreamCountriesList(List<StreamCountriesList> streamCountriesList) {
        this.streamCountriesList = streamCountriesList;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

}
