/*
 * Holds the top-level entries of a JSON object in an insertion-ordered map, kept in the order
 * keys() yields them. The style mappers read, remove and pass on entries here, and newMap gives
 * them a fresh map for the keys they hand back. toString writes the current entries back out as
 * JSON text, which the tests compare.
 */
package com.dorrobex.layout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A style map: the top-level keys of a JSON object, in their order, with their values.
 */
public class JsonMap {
	/**
	 * Insertion order is kept, so keySet and toString list keys in the order they were first put.
	 */
	private final Map<String, Object> map = new LinkedHashMap<>();

	public JsonMap() {
	}

	public JsonMap(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
			String key = keys.next();
			// get is used rather than opt, so every key that keys() lists is present; a JSON null
			// is stored as the JSONObject.NULL value, not as a missing key.
			map.put(key, object.get(key));
		}
	}

	/**
	 * A new empty map, for the keys a mapper passes on.
	 */
	public JsonMap newMap() {
		return new JsonMap();
	}

	/**
	 * A live view of the keys: a key removed from the map is gone from it too.
	 */
	public Set<String> keySet() {
		return map.keySet();
	}

	public Object opt(String key) {
		return map.get(key);
	}

	public JsonMap put(String key, Object value) {
		map.put(key, value);
		return this;
	}

	public boolean has(String key) {
		return map.containsKey(key);
	}

	public String optString(String key) {
		Object value = map.get(key);
		// A missing key gives an empty text, while a JSON null read by the constructor gives
		// "null", the text of JSONObject.NULL.
		return value == null ? "" : value.toString();
	}

	public Object remove(String key) {
		return map.remove(key);
	}

	@Override
	public String toString() {
		// A new JSONObject is built from the current entries on each call, so removals made by the
		// mappers show, e.g. a rest map of {"color":"red"}.
		return new JSONObject(map).toString();
	}
}
