package com.parse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Parse SDK's query (see ce), answered from the objects saved in this process:
 * equality, a query as a value (the value must be among its results), or, limit and order.
 */
public class cq<T extends ce> {

	/**
	 * Cache policies. The store is both cache and network here, so every policy gives one answer.
	 */
	public enum a {
		CACHE_THEN_NETWORK
	}

	/**
	 * Set by a test's own call: every find then fails, as the SDK's do without a connection.
	 */
	public static boolean offline;

	private final Class<T> type;
	private final List<cq<T>> alternatives;
	private final Map<String, Object> conditions = new LinkedHashMap<String, Object>();
	private int limit = -1;
	private String orderKey;
	private boolean descending;

	private cq(Class<T> type, List<cq<T>> alternatives) {
		this.type = type;
		this.alternatives = alternatives;
	}

	public static <T extends ce> cq<T> a(Class<T> type) {
		return new cq<T>(type, new ArrayList<cq<T>>());
	}

	/**
	 * The objects that any of the queries finds.
	 */
	public static <T extends ce> cq<T> a(List<cq<T>> queries) {
		return new cq<T>(queries.get(0).type, new ArrayList<cq<T>>(queries));
	}

	/**
	 * The key's value must equal the value, or, where the value is a query, be among its results.
	 */
	public cq<T> a(String key, Object value) {
		conditions.put(key, value);
		return this;
	}

	public cq<T> a(int limit) {
		this.limit = limit;
		return this;
	}

	/**
	 * Orders by the key, ascending.
	 */
	public cq<T> d(String key) {
		orderKey = key;
		descending = false;
		return this;
	}

	/**
	 * Orders by the key, descending.
	 */
	public cq<T> f(String key) {
		orderKey = key;
		descending = true;
		return this;
	}

	/**
	 * Includes the objects that the key points to; saved objects hold them already.
	 */
	public cq<T> c(String key) {
		return this;
	}

	public cq<T> a(a cachePolicy) {
		return this;
	}

	/**
	 * Finds in the background; the callback gets the results on the main thread.
	 */
	public void a(final j<T> callback) {
		final boolean failed = offline;
		final List<T> results = failed ? null : find();
		ce.post(new Runnable() {
			@Override
			public void run() {
				callback.a(results, failed ? new ParseException() : null);
			}
		});
	}

	@SuppressWarnings("unchecked")
	List<T> find() {
		final List<ce> candidates = new ArrayList<ce>();
		if (alternatives.isEmpty()) {
			candidates.addAll(ce.saved(type));
		} else {
			for (cq<T> query : alternatives) {
				for (T object : query.find()) {
					if (!contains(candidates, object)) {
						candidates.add(object);
					}
				}
			}
		}
		final List<T> results = new ArrayList<T>();
		for (ce object : candidates) {
			if (matches(object)) {
				results.add((T) object);
			}
		}
		if (orderKey != null) {
			Collections.sort(results, new Comparator<T>() {
				@Override
				@SuppressWarnings({"rawtypes", "unchecked"})
				public int compare(T first, T second) {
					final Comparable x = (Comparable) first.get(orderKey);
					final Comparable y = (Comparable) second.get(orderKey);
					if (x == null || y == null) {
						// objects without the key come last
						return (x == null ? 1 : 0) - (y == null ? 1 : 0);
					}
					final int order = x.compareTo(y);
					return descending ? -order : order;
				}
			});
		}
		return (limit >= 0 && results.size() > limit) ? results.subList(0, limit) : results;
	}

	private boolean matches(ce object) {
		for (Map.Entry<String, Object> condition : conditions.entrySet()) {
			final Object value = object.get(condition.getKey());
			final Object wanted = condition.getValue();
			if (wanted instanceof cq) {
				if (!contains(((cq<?>) wanted).find(), value)) {
					return false;
				}
			} else if (!same(value, wanted)) {
				return false;
			}
		}
		return true;
	}

	private static boolean contains(List<? extends ce> objects, Object value) {
		for (ce object : objects) {
			if (same(object, value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Saved objects are the same when their ids are.
	 */
	private static boolean same(Object first, Object second) {
		if (first instanceof ce && second instanceof ce && ((ce) first).t() != null) {
			return ((ce) first).t().equals(((ce) second).t());
		}
		return first == null ? second == null : first.equals(second);
	}
}
