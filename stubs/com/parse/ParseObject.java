package com.parse;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Parse SDK's object (Parse, a game backend and sign-in service, can't be had
 * here). There is no server: a save keeps the object in a store in this process, and ParseQuery answers
 * queries from that store. Callbacks come on the main thread, as the SDK's do.
 */
public class ParseObject {

	private static final Map<Class<?>, List<ParseObject>> store = new HashMap<Class<?>, List<ParseObject>>();

	private final Map<String, Object> values = new HashMap<String, Object>();
	private String objectId;

	/**
	 * The SDK makes registered subclasses from server data; the store keeps the objects
	 * themselves, so there is nothing to make.
	 */
	public static void registerSubclass(Class<? extends ParseObject> subclass) {
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public Object get(String key) {
		return values.get(key);
	}

	public int getInt(String key) {
		final Object value = values.get(key);
		return (value instanceof Number) ? ((Number) value).intValue() : 0;
	}

	public String getString(String key) {
		final Object value = values.get(key);
		return (value instanceof String) ? (String) value : null;
	}

	/**
	 * The id, given by the first save.
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * Saves in the background: the first save gives the object its id and puts it in the store.
	 * The callback may be null.
	 */
	public void saveInBackground(final SaveCallback callback) {
		synchronized (store) {
			if (objectId == null) {
				objectId = UUID.randomUUID().toString().substring(0, 10);
				List<ParseObject> objects = store.get(getClass());
				if (objects == null) {
					objects = new ArrayList<ParseObject>();
					store.put(getClass(), objects);
				}
				objects.add(this);
			}
		}
		if (callback != null) {
			post(new Runnable() {
				@Override
				public void run() {
					callback.done(null);
				}
			});
		}
	}

	static List<ParseObject> saved(Class<?> type) {
		synchronized (store) {
			final List<ParseObject> objects = store.get(type);
			return (objects == null) ? new ArrayList<ParseObject>() : new ArrayList<ParseObject>(objects);
		}
	}

	static void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
