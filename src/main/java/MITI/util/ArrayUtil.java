/*
 * Static helpers that join, grow, shrink, search and convert object arrays. Each builds a new
 * array through reflection at the needed length, so the result keeps the requested element type.
 * Removal works either by identity or by equals. Both removal methods shift the kept elements of
 * the given array in place before copying out its prefix, so the input's contents are changed.
 */
package MITI.util;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 *
 *         This class provides some basic operation on arrays
 */
public class ArrayUtil {


	/**
	 * If one side is null, the other array itself is returned rather than a copy, and if both are
	 * null the result is null. The result takes its component type from first: for example,
	 * joining String arrays of lengths 2 and 3 gives a String[5].
	 */
	public static <T> T[] concat(T[] first, T[] second) {
	 	int alen = (first==null)? 0 : first.length;
	 	int blen = (second==null)? 0: second.length;
	 	
	 	if (first==null){
	 		return second;
	 	}
	 	
	 	if (second==null){
	 		return first;
	 	}
	  
	  @SuppressWarnings("unchecked")
	  T[] result = (T[]) Array.newInstance(first.getClass().getComponentType(), alen + blen);
	  System.arraycopy(first, 0, result, 0, alen);
	  System.arraycopy(second, 0, result, alen, blen);
	  return result;
	}	

	/**
	 * Returns a new array one longer than list, or of length 1 when list is null, with obj in the
	 * last slot. The passed array is not changed.
	 */
	public static <T> T[] addObject(T[] list, T obj, Class<T> theClass) {

		if (list == null) {

			list = (T[]) Array.newInstance(theClass, 1);
			list[0] = obj;
		} else {

			T[] old = list;
			list = (T[]) Array.newInstance(theClass, old.length + 1);
			System.arraycopy(old, 0, list, 0, old.length);
			list[list.length - 1] = obj;

		}

		return list;

	}

	public static <T> T[] removeObjects(T[] list, T obj, Class<T> theClass) {

		if (list == null) {
			return null;
		}

		int removedCount = 0;
		// Each kept element moves left by the number of identity matches seen so far. For
		// [a,x,b,x,c] without x, b moves to slot 1 and c to slot 2, and the first 3 slots are
		// copied into the result.
		for (int i = 0; i < list.length; i++) {
			if (list[i] == obj) {
				removedCount++;
			}

			else if ((removedCount > 0) && i > 0) {
				list[i - removedCount] = list[i];
			}

		}

		T[] old = list;
		list = (T[]) Array.newInstance(theClass, old.length - removedCount);
		System.arraycopy(old, 0, list, 0, list.length);

		return list;

	}

	
	public static <B,T extends B> T[] removeEqualObjects(T[] list, B obj, Class<T> theClass) {

		if (list == null) {
			return null;
		}
		
		// A null obj removes nothing and returns the same array, not a copy.
		if (obj == null) {
			return list;
		}

		int removedCount = 0;
		for (int i = 0; i < list.length; i++) {
			// Matches by equals, and null elements are never removed.
			if ((list[i]!=null) && list[i].equals (obj)) {
				removedCount++;
			}

			else if ((removedCount > 0) && i > 0) {
				list[i - removedCount] = list[i];
			}

		}

		T[] old = list;
		list = (T[]) Array.newInstance(theClass, old.length - removedCount);
		System.arraycopy(old, 0, list, 0, list.length);

		return list;

	}


	
	public static <T> boolean containsEqualObject(T[] list, T obj) {

		if (list == null) {
			return false;
		}
		
		if (obj == null) {
			return false;
		}

		for (int i = 0; i < list.length; i++) {
			if ((list[i]!=null) && list[i].equals(obj)) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Compares by identity, so a null obj finds a null element.
	 */
	public static <T> boolean containsObject(T[] list, T obj) {

		if (list == null) {
			return false;
		}

		for (int i = 0; i < list.length; i++) {
			if (list[i] == obj) {
				return true;
			}
		}
		return false;

	}

	public static boolean containsObject(short[] list, short obj) {

		if (list == null) {
			return false;
		}

		for (int i = 0; i < list.length; i++) {
			if (list[i] == obj) {
				return true;
			}
		}
		return false;

	}

	public static <T> T[] toArray(Collection<T> ret,Class<T> theClass)
	{
		// Passing an array of exact size and type lets toArray fill and return it, so the result's
		// runtime type is theClass[].
		T[] r = (T[]) Array.newInstance(theClass, ret.size());
		return ret.toArray(r);
	}	

}
