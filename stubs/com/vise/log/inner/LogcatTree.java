// Stand-in for the ViseLog logcat tree (com.vise.log.inner.LogcatTree), written from this app's callers:
// the tree the app plants; nothing here sends it messages.
package com.vise.log.inner;

public class LogcatTree {
}
