package com.zenrino.dynaimages.backgrounds.config;

import java.util.List;

/**
 * The dynamic backgrounds JSON served at the config's dyna_backgrounds_url:
 * {"images": ["http://.../a.png", ...], "rotationTime": 3600}, the rotation time in seconds.
 */
public class DynamicBackgroundsConfig {
    List<String> images;
    long rotationTime;

    public List<String> getImages() {
        return images;
    }

    public long getRotationTime() {
        return rotationTime;
    }
}
