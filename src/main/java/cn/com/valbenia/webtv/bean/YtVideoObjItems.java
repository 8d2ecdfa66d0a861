package cn.com.valbenia.webtv.bean;

import java.io.Serializable;

/**
 * One video of the web TV list: the video id played, its name, description, cover image, publish
 * time (yyyy-MM-dd HH:mm:ss) and view count; playing marks the one open on the detail screen.
 */
public class YtVideoObjItems implements Serializable {
    private String videoId;
    private String videoName;
    private String description;
    private String cover;
    private String createTime;
    private String views;
    private boolean playing;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
