/*
 * Maps dialog presenters to the container classes that display them. In setup, which the
 * constructor calls, a subclass fills map with id-to-class entries. createDialogInstanceForClass
 * then reads the presenter's DialogIdTag, looks up the class and instantiates it reflectively. One
 * factory is registered process-wide, and containerForPresenter routes every request through it.
 */
package com.zenrino.factories.impl;

import com.zenrino.ui.dialog.IDialogContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.utils.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDialogContainerFactory {

    private static BaseDialogContainerFactory instance;

    /**
     * Dialog id to container class. It is filled only by the subclass's setup, and a duplicate id
     * keeps the last class put.
     */
    protected final Map<String, Class<? extends IDialogContainer>> map = new HashMap<String, Class<? extends IDialogContainer>>();

    public BaseDialogContainerFactory() {
        // setup runs inside the base constructor before any subclass field initializers run, so
        // setup may rely on map but not on the subclass's own fields.
        setup();
    }

    public <T extends IDialogContainer> T createDialogInstanceForClass(IDialogPresenter presenter) {
        String classKey = getClassKeyFromPresenter(presenter);
        Class<? extends IDialogContainer> containerClass = getClassForKey(classKey);
        if (containerClass == null) {
            // The key is recomputed only for the message. An unregistered id fails here instead of
            // returning null.
            throw new RuntimeException("No container class registered for presenter " + presenter.getClass().getSimpleName()+", id = "+getClassKeyFromPresenter(presenter));
        }
        return (T) ObjectUtils.instantiateObject(containerClass);
    }

    protected String getClassKeyFromPresenter(IDialogPresenter presenter) {
        Class<? extends IDialogPresenter> presenterClass = presenter.getClass();
        DialogIdTag tag = ObjectUtils.getAnnotation(presenterClass, DialogIdTag.class);
        // A presenter without the annotation cannot be matched, so the lookup fails early and
        // names its class.
        if (tag == null || tag.value() == null) {
            throw new RuntimeException("Dialog " + presenterClass.getSimpleName() + " doesn't provide DialogIdTag !");
        }
        return tag.value();
    }

    abstract public void setup();

    protected Class<? extends IDialogContainer> getClassForKey(String classKey) {
        return map.get(classKey);
    }

    static public void registerFactory(BaseDialogContainerFactory factory) {
        if (instance != null) {
            throw new RuntimeException(
                    "Duplicate Dialog Container factory registration");
        }
        instance = factory;
    }

    static public BaseDialogContainerFactory instance() {
        if (instance == null) {
            throw new RuntimeException(
                    "No Dialog Container factory was registered yet!");
        }
        return instance;
    }

    public static IDialogContainer containerForPresenter(IDialogPresenter dialogPresenter) {
        return instance().createDialogInstanceForClass(dialogPresenter);
    }
}
