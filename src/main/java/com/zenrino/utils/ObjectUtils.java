package com.zenrino.utils;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Reflection and JSON helpers.
 */
public class ObjectUtils {

    /**
     * The annotation on clazz or, failing that, on its nearest superclass that has it; null if none.
     */
    public static <A extends Annotation> A getAnnotation(Class<?> clazz, Class<A> annotationClass) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            A a = c.getAnnotation(annotationClass);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    /**
     * The first candidate whose ordinal indexes a non-null entry of values, or null.
     */
    public static <E extends Enum<E>> E findFirstEnumEntry(E[] candidates, Object[] values) {
        if (candidates == null || values == null) {
            return null;
        }
        for (E e : candidates) {
            if (e.ordinal() < values.length && values[e.ordinal()] != null) {
                return e;
            }
        }
        return null;
    }

    /**
     * Parses JSON into the given type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Type type) {
        return (T) new Gson().fromJson(json, type);
    }

    /**
     * A new instance made by the no-argument constructor, or null if that fails.
     */
    public static <T> T instantiateObject(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            LoggerD.e("instantiateObject " + clazz + ": " + e);
            return null;
        }
    }

    /**
     * Copies every non-static field of source whose value is not null onto target (both of the
     * same class or target a subclass), so target keeps its own values where source has none.
     */
    public static void copyFields(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object value = f.get(source);
                    if (value != null && !Modifier.isFinal(f.getModifiers())) {
                        f.set(target, value);
                    }
                } catch (Exception e) {
                    LoggerD.e("copyFields " + f + ": " + e);
                }
            }
        }
    }
}
