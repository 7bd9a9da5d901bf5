/*
 * Generic base for the item managers that tracks the active items in its own Array beside the
 * libGDX Pool. removeAll and removeThis take items off that list and free them to the pool.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class Manager<T> extends Pool<T> {
	private Array<T> items = new Array<T>();
	/**
	 * Static, so one sprite is shared by every manager subclass and is reassigned inside each
	 * render call.
	 */
	public static Sprite sprite;

	public Manager(int capacity) {
		super(capacity);
	}

	public void add(T object) {
		if (items == null) {
			items = new Array<T>();
		}
		items.add(object);
	}

	public void removeAll() {
		freeAll(items);
		items.clear();
	}

	public void removeThis(T object) {
		free(object);
		items.removeValue(object, true);
	}

	@Override
	protected T newObject() {
		return null;
	}

	public T get(int i) {
		return items.get(i);
	}

	public int getSize() {
		return items.size;
	}

}
