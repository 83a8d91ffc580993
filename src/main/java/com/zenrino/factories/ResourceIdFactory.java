/*
 * Keeps one process-wide source of default background and table-felt resource ids, registered once
 * through registerFactory and read through instance(). The ids are typed Object, leaving their
 * concrete type to the subclass, and the felt ids depend on the TableFeltGameMode.
 */
package com.zenrino.factories;

import com.zenrino.dynaimages.felts.vo.TableFeltGameMode;

public abstract class ResourceIdFactory {
    static ResourceIdFactory instance;

    static public void registerFactory(ResourceIdFactory factory) {
        // A second registration throws rather than replacing the stored factory.
        if (instance != null) {
            throw new RuntimeException(
                "Duplicate ResourceIdFactory factory registration");
        }
        instance = factory;
    }

    static public ResourceIdFactory instance() {
        if (instance == null) {
            throw new RuntimeException(
                    "ResourceIdFactory is not registered yet !");
        }
        return instance;
    }

    public abstract Object defaultBackgroundImageId();

    public abstract Object defaultTableFeltId(TableFeltGameMode tableMode);

    public abstract Object defaultBackgroundTableFeltId(TableFeltGameMode tableMode);
}
