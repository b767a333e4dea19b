/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.telrilio.videochat.fragment;

class InviteWebFragmentClosure {
}
