/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.telrilio.biz.pojo;

public class Rvatar {
}
