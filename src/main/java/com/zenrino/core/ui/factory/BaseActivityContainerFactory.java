/*
 * Maps ActivityIdTag values to container activity classes so that a state can find the activity
 * that shows it. A subclass fills the map in setup, which the constructor calls. One process-wide
 * instance is registered once. Lookups fall back to the parent factory's map.
 */
package com.zenrino.core.ui.factory;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.IActivityContainer;
import com.zenrino.core.ui.state.IActivityState;
import com.zenrino.utils.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivityContainerFactory {

	private static BaseActivityContainerFactory instance;
	
	/**
	 * May be null, in which case there is no fallback.
	 */
	final private BaseActivityContainerFactory parentF;
	protected final Map<String,Class<? extends IActivityContainer>> map;

	public BaseActivityContainerFactory(BaseActivityContainerFactory parent) {
		parentF = parent;
		map = new HashMap<String,Class<? extends IActivityContainer>>();
		// setup runs from this constructor before any subclass constructor body, so the map must
		// be assigned before it.
		setup();
	}
	
	abstract public void setup();
	
	/**
	 * Throws when the state class has no ActivityIdTag. Returns null when neither this map nor the
	 * parent's holds the tag.
	 */
	public Class<? extends IActivityContainer> getContainerForState(IActivityState state) {
		final ActivityIdTag tag = ObjectUtils.getAnnotation(state.getClass(), ActivityIdTag.class);
		if (tag == null) {
			throw new RuntimeException("State " + state.getClass().getSimpleName() + " doesn't provide ActivityIdTag !");
		}
		Class<? extends IActivityContainer> result = map.get(tag.value());
		if (result == null && parentF != null) {
			// Reads only the parent's own map, not the maps of the parent's ancestors.
			result = parentF.map.get(tag.value());
		}
		return result;
	}
	
	/**
	 * A second registration throws, and there is no way to unregister.
	 */
	public static void registerFactory(BaseActivityContainerFactory f) {
		if (instance != null) {
			throw new RuntimeException("Duplicate State Container factory registration");
		}
		instance = f;
	}
	
	public static BaseActivityContainerFactory instance() {
		if (instance == null) {
			throw new RuntimeException("No State Container factory was registered yet!");
		}
		return instance;
	}

	public static Class<? extends IActivityContainer> containerForState(IActivityState state) {
		return instance().getContainerForState(state);
	}

}
