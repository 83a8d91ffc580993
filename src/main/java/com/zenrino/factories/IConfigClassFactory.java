package com.zenrino.factories;

import java.lang.reflect.Type;

/**
 * Names the brand's config classes, so the generic readers parse into them.
 */
public interface IConfigClassFactory {
    /**
     * Class of the start-up config read from the app's assets.
     */
    Type startUpConfigType();

    /**
     * Class of the remote app config ("dynacon") downloaded at start.
     */
    Type remoteConfigType();
}
