package com.zenrino.dynaimages.backgrounds.vo;

import com.zenrino.dynaimages.backgrounds.config.DynamicBackgroundsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Dynamic backgrounds state kept in AppSettings: the image list and rotation time of the last
 * downloaded config, the shown image's position and the rotation and download times.
 */
public class DynamicBackgroundsVo {
    private List<String> imageUrlList;
    private long rotationTime;
    private int listId;
    private long lastUpdateTS = -1;
    private long lastImageRotationTS;
    private boolean configDownloaded;

    /** A new state holding config's image list and rotation time. */
    public static DynamicBackgroundsVo build(DynamicBackgroundsConfig config) {
        DynamicBackgroundsVo vo = new DynamicBackgroundsVo();
        vo.imageUrlList = new ArrayList<String>();
        if (config.getImages() != null) {
            vo.imageUrlList.addAll(config.getImages());
        }
        vo.rotationTime = config.getRotationTime();
        return vo;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    /** Seconds each image is shown before the next one. */
    public long getRotationTime() {
        return rotationTime;
    }

    public int getListId() {
        return listId;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public long getLastUpdateTS() {
        return lastUpdateTS;
    }

    public void setLastUpdateTS(long lastUpdateTS) {
        this.lastUpdateTS = lastUpdateTS;
    }

    public long getLastImageRotationTS() {
        return lastImageRotationTS;
    }

    public void setLastImageRotationTS(long lastImageRotationTS) {
        this.lastImageRotationTS = lastImageRotationTS;
    }

    public boolean isConfigDownloaded() {
        return configDownloaded;
    }

    public void setConfigDownloaded(boolean configDownloaded) {
        this.configDownloaded = configDownloaded;
    }
}
