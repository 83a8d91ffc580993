/*
 * Looks up an ActivityOption by id in the map given at construction and falls back to a default
 * option. One instance is registered per process, with the same duplicate and missing checks as
 * the other factories.
 */
package com.zenrino.core.ui.factory;

import com.zenrino.ui.state.ActivityOption;

import java.util.Map;

public class BaseActivityOptionsFactory {

	private static BaseActivityOptionsFactory instance;

	protected final Map<String,ActivityOption> options;
	protected final ActivityOption defaultOption;

	public static void registerFactory(BaseActivityOptionsFactory f) {
		if (instance != null) {
			throw new RuntimeException("Duplicate ActivityOption factory registration");
		}
		instance = f;
	}
	
	public static BaseActivityOptionsFactory instance() {
		if (instance == null) {
			throw new RuntimeException("No ActivityOption factory was registered yet!");
		}
		return instance;
	}

	public BaseActivityOptionsFactory(Map<String,ActivityOption> options, ActivityOption defaultOption) {
		this.defaultOption = defaultOption;
		this.options = options;
	}
	
	/**
	 * An unknown id, or an id mapped to null, returns defaultOption, which may itself be null.
	 */
	public ActivityOption optionById(String id) {
		ActivityOption ret = options.get(id);
		return (ret == null ? defaultOption : ret);
	}

	public ActivityOption defaultOption() {
		// Can return null !
		return this.defaultOption;
	}

}
