package com.dorrobex.layout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A style map: a JSON object whose keySet() is a live view of its keys, and whose put throws no
 * checked exception, so the mappers can fill the maps they return.
 */
public class JsonMap extends JSONObject {
	public JsonMap() {
	}

	public JsonMap(String json) throws JSONException {
		super(json);
	}

	/**
	 * A new empty map, for the keys a mapper passes on.
	 */
	public JsonMap newMap() {
		return new JsonMap();
	}

	@Override
	public JsonMap put(String name, Object value) {
		try {
			super.put(name, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return this;
	}
}
