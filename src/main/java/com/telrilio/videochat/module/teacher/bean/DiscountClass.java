/*
 * An empty public class that declares no fields or methods.
 */
package com.telrilio.videochat.module.teacher.bean;

public class DiscountClass {
}
