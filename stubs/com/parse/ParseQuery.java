package com.parse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Parse SDK's query (see ParseObject), answered from the objects saved in this
 * process: equality, matching another query's results, or, limit and order.
 */
public class ParseQuery<T extends ParseObject> {

	/**
	 * Cache policies. The store is both cache and network here, so every policy gives one answer.
	 */
	public enum CachePolicy {
		CACHE_THEN_NETWORK
	}

	/**
	 * Set by a test's own call: every find then fails, as the SDK's do without a connection.
	 */
	public static boolean offline;

	private final Class<T> type;
	private final List<ParseQuery<T>> alternatives;
	private final Map<String, Object> conditions = new LinkedHashMap<String, Object>();
	private int limit = -1;
	private String orderKey;
	private boolean descending;

	private ParseQuery(Class<T> type, List<ParseQuery<T>> alternatives) {
		this.type = type;
		this.alternatives = alternatives;
	}

	public static <T extends ParseObject> ParseQuery<T> getQuery(Class<T> type) {
		return new ParseQuery<T>(type, new ArrayList<ParseQuery<T>>());
	}

	/**
	 * The objects that any of the queries finds.
	 */
	public static <T extends ParseObject> ParseQuery<T> or(List<ParseQuery<T>> queries) {
		return new ParseQuery<T>(queries.get(0).type, new ArrayList<ParseQuery<T>>(queries));
	}

	/**
	 * The key's value must equal the value.
	 */
	public ParseQuery<T> whereEqualTo(String key, Object value) {
		conditions.put(key, value);
		return this;
	}

	/**
	 * The key's value must be among the query's results.
	 */
	public ParseQuery<T> whereMatchesQuery(String key, ParseQuery<?> query) {
		conditions.put(key, query);
		return this;
	}

	public ParseQuery<T> setLimit(int limit) {
		this.limit = limit;
		return this;
	}

	/**
	 * Orders by the key, ascending.
	 */
	public ParseQuery<T> orderByAscending(String key) {
		orderKey = key;
		descending = false;
		return this;
	}

	/**
	 * Orders by the key, descending.
	 */
	public ParseQuery<T> orderByDescending(String key) {
		orderKey = key;
		descending = true;
		return this;
	}

	/**
	 * Includes the objects that the key points to; saved objects hold them already.
	 */
	public ParseQuery<T> include(String key) {
		return this;
	}

	public ParseQuery<T> setCachePolicy(CachePolicy cachePolicy) {
		return this;
	}

	/**
	 * Finds in the background; the callback gets the results on the main thread.
	 */
	public void findInBackground(final FindCallback<T> callback) {
		final boolean failed = offline;
		final List<T> results = failed ? null : find();
		ParseObject.post(new Runnable() {
			@Override
			public void run() {
				callback.done(results, failed ? new ParseException() : null);
			}
		});
	}

	@SuppressWarnings("unchecked")
	List<T> find() {
		final List<ParseObject> candidates = new ArrayList<ParseObject>();
		if (alternatives.isEmpty()) {
			candidates.addAll(ParseObject.saved(type));
		} else {
			for (ParseQuery<T> query : alternatives) {
				for (T object : query.find()) {
					if (!contains(candidates, object)) {
						candidates.add(object);
					}
				}
			}
		}
		final List<T> results = new ArrayList<T>();
		for (ParseObject object : candidates) {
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

	private boolean matches(ParseObject object) {
		for (Map.Entry<String, Object> condition : conditions.entrySet()) {
			final Object value = object.get(condition.getKey());
			final Object wanted = condition.getValue();
			if (wanted instanceof ParseQuery) {
				if (!contains(((ParseQuery<?>) wanted).find(), value)) {
					return false;
				}
			} else if (!same(value, wanted)) {
				return false;
			}
		}
		return true;
	}

	private static boolean contains(List<? extends ParseObject> objects, Object value) {
		for (ParseObject object : objects) {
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
		if (first instanceof ParseObject && second instanceof ParseObject
				&& ((ParseObject) first).getObjectId() != null) {
			return ((ParseObject) first).getObjectId().equals(((ParseObject) second).getObjectId());
		}
		return first == null ? second == null : first.equals(second);
	}
}
