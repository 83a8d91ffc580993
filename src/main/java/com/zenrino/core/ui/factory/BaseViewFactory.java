/*
 * Maps string view ids to values of type T, with a one-level fallback to the parent factory and a
 * single registered instance. BaseActivityContainer reads the values as Integer resource ids.
 */
package com.zenrino.core.ui.factory;

import java.util.HashMap;

public abstract class BaseViewFactory<T> {

	private static BaseViewFactory instance;
	
	protected final BaseViewFactory parentF;
	protected final HashMap<String, T>  viewMap;
	
	public BaseViewFactory(BaseViewFactory parent) {
		parentF = parent;
		viewMap = new HashMap<String, T>();
		setup();
	}
	
	abstract public void setup();
	
	public static void registerFactory(BaseViewFactory f) {
		if (instance != null) {
			throw new RuntimeException("Duplicate View factory registration");
		}
		instance = f;
	}
	
	public static BaseViewFactory instance() {
		if (instance == null) {
			throw new RuntimeException("No View factory was registered yet!");
		}
		return instance;
	}	

	@SuppressWarnings("unchecked")
	public <T> T viewById(String id) {
		T ret = (T)viewMap.get(id);
		if ((ret == null) && (parentF != null)) {
			ret = (T)parentF.viewMap.get(id);
		}
		return ret;
	}
	
}
