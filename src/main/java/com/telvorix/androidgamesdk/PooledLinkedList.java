/*
 * Doubly linked circular list around a sentinel header, whose entries are taken from an ObjectPool
 * when added and handed back when unlinked. Elements are appended at the tail and removed from the
 * head or by value; size is kept in a counter rather than counted.
 */
package com.telvorix.androidgamesdk;

import com.telvorix.androidgamesdk.util.objectpool.ObjectPool;
import com.telvorix.androidgamesdk.util.objectpool.PoolObject;
import com.telvorix.androidgamesdk.util.objectpool.PoolObjectFactory;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

@SuppressWarnings("hiding")
public class PooledLinkedList<E>
	extends
		AbstractSequentialList<E>
	implements
		Serializable {

	private static class EntryPoolFactory<E>
		implements
			PoolObjectFactory,
			Serializable {

		@Override
		public PoolObject create() {
			return new Entry<E>(null, null, null);
		}

	}

	private int size = 0;
	private final Entry<E> header = new Entry<E>(null, null, null);
	/**
	 * newEntry obtains entries from this pool and unlink releases them into it.
	 */
	private final ObjectPool pool = new ObjectPool(new EntryPoolFactory<E>(), 200);

	public PooledLinkedList() {
		// An empty list is the header linked to itself, so splicing needs no null checks at either
		// end.
		header.previous = header.next = header;
	}

	/**
	 * Removes and returns the first element, or null if the list is empty.
	 */
	public E poll() {
		// Checking size avoids the NoSuchElementException that unlink throws when header.next is
		// the header itself.
		return (size == 0) ? null : removeHead();
	}

	public E removeHead() {
		return unlink(header.next);
	}

	private E unlink(final Entry<E> entry) {
		if (entry == header) {
			throw new NoSuchElementException();
		}
		final E result = entry.value;
		entry.previous.next = entry.next;
		entry.next.previous = entry.previous;

		// Detaches the entry fully before release, so a recycled entry holds no stale links or
		// element.
		entry.previous = null;
		entry.next = null;
		entry.value = null;
		size--;
		modCount++;
		pool.release(entry);
		return result;
	}

	@Override
	public boolean remove(final Object o) {
		// Null is matched by identity so equals is never called on null; only the first match is
		// removed.
		if (o == null) {
			for (Entry<E> e = header.next; e != header; e = e.next) {
				if (e.value == null) {
					unlink(e);
					return true;
				}
			}
		}
		else {
			for (Entry<E> e = header.next; e != header; e = e.next) {
				if (o.equals(e.value)) {
					unlink(e);
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean add(final E element) {
		// Inserting before the header puts the element last: adding a then b gives header, a, b.
		addBefore(element, header);
		return true;
	}

	private Entry<E> addBefore(final E element, final Entry<E> entry) {
		// newEntry takes next before previous; the two lines below then point the neighbours at
		// the new node.
		final Entry<E> newEntry = newEntry(element, entry, entry.previous);
		newEntry.previous.next = newEntry;
		newEntry.next.previous = newEntry;
		size++;
		modCount++;
		return newEntry;
	}

	@SuppressWarnings("unchecked")
	private Entry<E> newEntry(final E element, final Entry<E> next, final Entry<E> previous) {
		final Entry<E> result = (Entry<E>) pool.obtain();
		result.value = element;
		result.next = next;
		result.previous = previous;
		return result;
	}

	@Override
	public void clear() {
		Entry<E> e = header.next;
		while (e != header) {
			final Entry<E> next = e.next;
			e.previous = null;
			e.next = null;
			e.value = null;
			e = next;
		}
		header.next = header.previous = header;
		size = 0;
		modCount++;
	}

	@Override
	public ListIterator<E> listIterator(final int index) {
		throw new UnsupportedOperationException("Not Implemented!");
	}

	@Override
	public int size() {
		return size;
	}

	private static class Entry<E>
		implements
			PoolObject,
			Serializable {

		E value;
		Entry<E> next;
		Entry<E> previous;

		Entry(final E element, final Entry<E> next, final Entry<E> previous) {
			this.value = element;
			this.next = next;
			this.previous = previous;
		}

		@Override
		public void init() {
		}

		@Override
		public void reset() {
		}

	}
}
