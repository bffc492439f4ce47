/*
 * Empty public class with no fields or methods.
 */
package com.talridex;

public class check {
}
