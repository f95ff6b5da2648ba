// Stand-in for the ViseLog logcat tree (com.vise.a.c.a), written from this app's callers:
// the tree the app plants; nothing here sends it messages.
package com.vise.a.c;

public class a {
}
