/*
 * Resolves a requested base state class to the class registered under the same ActivityIdTag, so
 * callers ask for a base class and receive its registered subclass. Subclasses fill the map in
 * setup through registerClass; setup is called from the constructor. Lookups fall back one level
 * to the parent. One instance is registered per process.
 */
package com.zenrino.core.ui.factory;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.IActivityState;
import com.zenrino.utils.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivityStateFactory {

	private static BaseActivityStateFactory instance;

	private final BaseActivityStateFactory parentF;
	/**
	 * As a field initializer this runs before the constructor body, so the map already exists when
	 * the constructor calls setup.
	 */
	protected final Map<String,Class<? extends IActivityState>> map = new HashMap<String,Class<? extends IActivityState>>();

	public BaseActivityStateFactory(BaseActivityStateFactory parent) {
		parentF = parent;
		setup();
	}

	/**
	 * Example: a base class tagged "login" and a subclass registered with the same tag return the
	 * subclass. The result is null when neither this map nor the parent's has the tag.
	 */
	public Class<? extends IActivityState> getStateForBaseClass(Class<? extends IActivityState> baseClass) {
		final String activityIdTag = activityIdTagFromClass(baseClass);
		Class<? extends IActivityState> ret = map.get(activityIdTag);
		if (ret == null && parentF != null) {
			ret = parentF.map.get(activityIdTag);
		}
		return ret;
	}
	
	
	/**
	 * Throws when the class carries no ActivityIdTag, so both registration and lookup require the
	 * annotation.
	 */
	protected String activityIdTagFromClass(Class<? extends IActivityState> clz) {
		final ActivityIdTag tag = ObjectUtils.getAnnotation(clz, ActivityIdTag.class);
		if (tag == null) {
			throw new RuntimeException("State clz " + clz.getSimpleName() + " doesn't provide ActivityIdTag !");
		}
		return tag.value();
	}
	
	protected void registerClass(Class<? extends IActivityState> clz) {
		// A later registration with the same tag replaces the earlier one.
		map.put(activityIdTagFromClass(clz), clz);
	}
	
	abstract public void setup();
	
	public static void registerFactory(BaseActivityStateFactory f) {
		if (instance != null) {
			throw new RuntimeException("Duplicate State factory registration");
		}
		instance = f;
	}
	
	public static BaseActivityStateFactory instance() {
		if (instance == null) {
			throw new RuntimeException("No State factory was registered yet!");
		}
		return instance;
	}

	/**
	 * The registered class is a subclass of the base class asked for (same ActivityIdTag).
	 */
	@SuppressWarnings("unchecked")
	public static <T extends IActivityState> Class<? extends T> stateForBaseClass(Class<T> clz) {
		return (Class<? extends T>) instance().getStateForBaseClass(clz);
	}
}
