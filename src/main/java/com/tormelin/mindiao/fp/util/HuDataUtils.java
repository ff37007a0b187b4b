/*
 * Declares an empty public class with no fields or methods.
 */
package com.tormelin.mindiao.fp.util;

public class HuDataUtils {
}
